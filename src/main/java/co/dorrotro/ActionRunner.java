/*
 * Runs one of three deferred actions, chosen by kind, when invoked as a Kotlin Function0; target
 * holds the object that action works on. Kind 0 shows the telephone-call message dialog on a
 * MainActivity. Kind 1 opens a search index through a SearchFragment's client and returns it. Any
 * other kind marks a VoiceNoteRecorder's recording as stopped. The target's runtime type must
 * match kind, or the cast throws ClassCastException.
 */
package co.dorrotro;

import co.dorrotro.fragments.SearchFragment;
import co.dorrotro.utils.CountryManager;
import co.dorrotro.voicenote.VoiceNoteController;
import co.dorrotro.voicenote.VoiceNoteRecorder;

import com.algolia.search.model.IndexName;

import logging.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivity.showMessageDialog(mainActivity, mainActivity, mainActivity.getString(R.string.telephone_call_item));
                return Unit.INSTANCE;
            case 1:
                // Only isLebanon() decides the name: true gives the first index name, and every
                // other selected country gets the second.
                String indexName = CountryManager.SelectedCountryHelper.isLebanon() ? "dorrotroProducts-eee" : "dorrotroProducts-ghana";
                return ((SearchFragment) this.target).searchClient.initIndex(new IndexName(indexName));
            default:
                VoiceNoteController.RecorderListener recorderListener = ((VoiceNoteRecorder) this.target).listener;
                ErrorLogger.log("Voice recording stopped.");
                VoiceNoteController voiceNoteController = recorderListener.controller;
                voiceNoteController.recorderStateData.postValue(VoiceNoteController.RecorderState.RECORDING_STOPPED);
                // onDismissed may be null. The stopped state is posted before this check, so
                // observers see it even when no callback is set.
                Function0<Unit> onDismissed = voiceNoteController.onDismissed;
                if (onDismissed != null) {
                    onDismissed.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
