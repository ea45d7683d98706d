/*
 * A press on the button starts a MediaRecorder writing to a cache file, and a release or cancel
 * stops it and switches the dialog over to playback. The dialog's isRecording flag links the two
 * halves: a release only acts after a press that really started recording.
 */
package support

import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.view.MotionEvent
import android.view.View
import co.dorrotro.components.OrderVoiceAndImageDialog
import java.io.File

/** Record button: records while held, and offers the recording for playback when let go. */
class RecordTouchListener(private val dialog: OrderVoiceAndImageDialog) : View.OnTouchListener {
    /**
     * Set between a successful press and its release, null otherwise.
     */
    private var recorder: MediaRecorder? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The name never changes, so each new recording overwrites the previous file.
                val file = File(v.context.cacheDir, "order_voice_note.3gp")
                dialog.recordingFile = file
                try {
                    // The setter order follows MediaRecorder's state machine: source, format,
                    // encoder and file, then prepare and start. Any other order throws
                    // IllegalStateException.
                    recorder = MediaRecorder().apply {
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        setOutputFile(file.path)
                        prepare()
                        start()
                    }
                    dialog.isRecording = true
                    dialog.progressBar?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    // A failed start leaves isRecording false, so the release that follows returns
                    // early.
                    e.printStackTrace()
                    recorder = null
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dialog.isRecording) return true
                dialog.isRecording = false
                // stop throws when no valid audio was captured, for example after a very short
                // press. The recorder is still released below.
                try {
                    recorder?.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                recorder?.release()
                recorder = null
                dialog.audioSource = dialog.recordingFile?.path
                dialog.recordButton?.visibility = View.GONE
                dialog.recordingLabel?.visibility = View.GONE
                dialog.saveButton?.visibility = View.VISIBLE
                dialog.showPlaybackControls()
            }
        }
        // Every event is consumed, so the button gets no click events.
        return true
    }
}
