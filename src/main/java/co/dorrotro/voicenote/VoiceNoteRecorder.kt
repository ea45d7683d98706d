/*
 * Holds the state of a voice recording: the output path, the active MediaRecorder, a recording
 * flag, a lock and an error dialog. It registers itself on the given lifecycle and queues a stop
 * when the owner stops or is destroyed. Start and stop run as closures launched on a worker built
 * from the same lifecycle. Callers read the output file under the lock through runSynchronized or
 * hasRecordedVoiceNote.
 */
package co.dorrotro.voicenote

import android.content.Context
import android.media.MediaRecorder
import android.util.SparseArray
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.dorrotro.R
import co.dorrotro.utils.Worker
import dialogs.AlertDialogBuilder
import java.io.File
import kotlinx.coroutines.launch

class VoiceNoteRecorder (
        val context: Context,
        lifeCycle: Lifecycle,
        voiceNoteListener: VoiceNoteController.RecorderListener
) : DefaultLifecycleObserver {

    @JvmField
    var outputPath: String? = null
    @JvmField val listener: VoiceNoteController.RecorderListener = voiceNoteListener
    val worker = Worker(lifeCycle)
    /**
     * Both runSynchronized and hasRecordedVoiceNote hold this lock while they run.
     */
    val lock = Any()
    val dialog = AlertDialogBuilder(context, 4, false).apply {
        setTitleText(context.getString(R.string.unable_to_record_1))
    }

    var recording = false
    var recorder : MediaRecorder? = null

    init {
        SparseArray<Any>()
        lifeCycle.addObserver(this)
    }

    fun getOutputFile() : File {
        // Throws NullPointerException when outputPath is unset, so setOutputPath must be called
        // first.
        return File(outputPath!!)
    }

    fun hasRecordedVoiceNote(): Boolean = synchronized(lock) {
        // Returns false when no path is set or the file is missing, a directory or empty. The null
        // check comes first, so getOutputFile cannot throw here.
        outputPath != null && getOutputFile().let { it.isFile && it.length() > 0L }
    }

    fun setOutputPath(outputPath: String?) {
        // If output path for recording is not passed in then
        // use a timestamp as file name, for keeping it unique.
        if (outputPath == null) {
            // For example, a nanoTime of 81234567 gives a file named 81234567_dk.mk inside
            // filesDir.
            val timeStamp = System.nanoTime().toString() + "_dk.mk"
            val outputFile = File(context.filesDir, timeStamp)
            this.outputPath = outputFile.absolutePath
        } else {
            this.outputPath = outputPath
        }
    }

    fun runSynchronized(task: () -> Unit) = synchronized(lock) {
        task()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Both onStop and onDestroy call this, and each call launches its own stop closure.
        stopRecording()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopRecording()
    }

    fun stopRecording(callback: (() -> Unit)? = null) {
        // The optional callback goes to the stop closure together with this recorder, and the
        // closure runs on the worker.
        worker.launch(block = VoiceNoteRecorderStopRecordingClosure(this, callback))
    }
}
