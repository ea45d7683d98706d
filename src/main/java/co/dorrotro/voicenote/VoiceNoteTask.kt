/*
 * Runs one of two jobs picked by kind, casting target to the type that job needs. For kind 0,
 * target is a VoiceNoteRecorder. If it is not already recording, a MediaRecorder is built and
 * started on its output file, then one of two callbacks is posted to the main thread depending on
 * whether recording is on. Any other kind treats target as a Context and looks up the current
 * Freshchat user through FreshChatService, with a FreshchatSupportHandler as the result callback.
 * A target of the wrong type throws ClassCastException.
 */
package co.dorrotro.voicenote

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import app.callbacks.DialogClickCallback
import co.dorrotro.api.FreshChatService
import com.freshchat.consumer.sdk.Freshchat
import app.home.FreshchatSupportHandler
import app.sysabex.MultiActionThunk

class VoiceNoteTask(
        val target: Any,
        val kind: Int
) : () -> Unit {

    override fun invoke() {
        when(kind) {
            0 -> {
                val recorder = target as VoiceNoteRecorder
                // When already recording, creation is skipped but the recording-true callback
                // below is still posted.
                if (!recorder.recording) {
                    // Instantiate MediaRecorder
                    recorder.recorder = try {
                        (if (Build.VERSION.SDK_INT >= 31) {
                            MediaRecorder(recorder.context)
                        } else {
                            @Suppress("DEPRECATION")
                            MediaRecorder()
                        }).apply {
                            // MediaRecorder needs this order: source, then format, then encoder
                            // and file, then prepare before start. Calling them out of order
                            // throws IllegalStateException, which the catch below turns into a
                            // failed start.
                            setAudioSource(MediaRecorder.AudioSource.MIC)
                            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                            setOutputFile(recorder.getOutputFile().absolutePath)
                            prepare()
                            setOnErrorListener(MenuListAdapter(recorder))
                            setOnInfoListener(BirthdateSuccessListener(recorder))
                            start()
                            // This is set only after start returns, so the flag stays false if any
                            // earlier step throws.
                            recorder.recording = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        recorder.recording = false
                        null
                    }
                }
                // The outcome picks the callback posted to the main thread: MultiActionThunk with
                // 3 on success, or DialogClickCallback with 2 on failure.
                when (recorder.recording) {
                    true -> recorder.worker.executeInMainThread(
                            MultiActionThunk(recorder, 3)
                    )
                    false -> recorder.worker.executeInMainThread(
                            DialogClickCallback(recorder, 2)
                    )
                }
            }
            else -> {
                val context = target as Context
                // instance of freshchat
                val freshchat = Freshchat.getInstance(context)
                val freshchatUserId = freshchat.freshchatUserId
                val freshChatService = FreshChatService(context)
                // The user id must be non-null here. A null id throws NullPointerException before
                // getUserById is called.
                freshChatService.getUserById(freshchatUserId!!,
                        FreshchatSupportHandler(context)::invoke)
            }
        }
    }
}
