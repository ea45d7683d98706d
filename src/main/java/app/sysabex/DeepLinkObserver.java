/*
 * Runs one of four unrelated UI actions in a no-argument Kotlin function, picked by kind, with
 * target cast to whatever that branch needs. Kind 0 shows a WorkerDialog unless it was cancelled.
 * Kind 1 shows a failed-location message on a MainActivity. Kind 2 reports a CHRISTMAS_DONATION
 * dismissal to a dialog dismiss listener. Any other kind logs that voice recording started and
 * posts the RECORDING state to the recorder's controller.
 */
package app.sysabex;

import androidx.lifecycle.MutableLiveData;

import logging.ErrorLogger;

import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.utils.CollectionDialogCheckHelper;
import co.dorrotro.voicenote.VoiceNoteController;
import co.dorrotro.voicenote.VoiceNoteRecorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeepLinkObserver implements Function0 {
    public final int kind;
    public final Object target;

    public DeepLinkObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        Object thiz = this.target;

        switch (kind) {
            case 0:
                {
                    WorkerDialog workerDialog = (WorkerDialog) thiz;
                    // A dialog cancelled before this task runs stays hidden; pending is set to
                    // true only on the path that shows the dialog.
                    if (!workerDialog.cancelled.get()) {
                        workerDialog.show();
                        workerDialog.pending.set(true);
                    }
                    break;
                }
            case 1:
                {
                    // static read; the value is unused
                    MutableLiveData<String> liveData = MainActivity.Companion.getOrderLiveData();
                    MainActivity activity = (MainActivity) thiz;
                    // The same activity fills both of the first two parameters of
                    // showMessageDialog.
                    MainActivity.showMessageDialog(
                            activity,
                            activity,
                            activity.getString(R.string.message_failed_getting_location));
                    break;
                }
            case 2:
                {
                    CollectionDialogCheckHelper.CollectionClickDialogType type =
                            CollectionDialogCheckHelper.CollectionClickDialogType.CHRISTMAS_DONATION;
                    ((CollectionDialogCheckHelper.DialogDismissListener) thiz).onDialogDismissed(type);
                    break;
                }
            default:
                {
                    VoiceNoteController.RecorderListener recorderListener = ((VoiceNoteRecorder) thiz).listener;
                    ErrorLogger.INSTANCE.log("Voice recording started.");
                    // postValue can be called from any thread; LiveData delivers the value to
                    // observers on the main thread, and a later post before delivery replaces it.
                    recorderListener.controller.recorderStateData.postValue(
                            VoiceNoteController.RecorderState.RECORDING);
                    break;
                }
        }

        return Unit.INSTANCE;
    }
}
