/*
 * Cleanup action picked by type. Type 0 hides the progress indicator for the home screen. Any
 * other type stops and releases a voice note recorder's MediaRecorder, but only if one exists and
 * is recording.
 */
package co.dorrotro.fragments;

import android.media.MediaRecorder;

import androidx.lifecycle.MutableLiveData;

import co.dorrotro.utils.Utilities;
import co.dorrotro.voicenote.VoiceNoteRecorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeCleanupFunction implements Function0 {
    public final Object target;
    public final int type;

    public HomeCleanupFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                MutableLiveData<Boolean> liveData = HomeFragment.stateLiveData;
                ((HomeFragment) obj).getClass();
                Utilities.hideProgress();
                break;
            default:
                VoiceNoteRecorder voiceNoteRecorder = (VoiceNoteRecorder) obj;
                MediaRecorder mediaRecorder = voiceNoteRecorder.getRecorder();
                // Both checks guard stop(), since MediaRecorder.stop throws IllegalStateException
                // when it is called outside the recording state.
                if (mediaRecorder != null && voiceNoteRecorder.getRecording()) {
                    try {
                        mediaRecorder.stop();
                        mediaRecorder.release();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
        }
        return Unit.INSTANCE;
    }
}
