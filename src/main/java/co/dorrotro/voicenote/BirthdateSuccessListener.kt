package co.dorrotro.voicenote

import android.media.MediaRecorder

/** The media recorder of [recorder] reached its maximum duration or file size: the recording is stopped. */
class BirthdateSuccessListener(private val recorder: VoiceNoteRecorder) : MediaRecorder.OnInfoListener {

    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
        // Other info codes are ignored; only reaching a set limit ends the recording.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED ||
            what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            recorder.stopRecording()
        }
    }
}
