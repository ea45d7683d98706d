/*
 * Uses two untyped slots in two ways. For a chat message it treats them as a home loader and
 * message dialog; for a Boolean result it treats them as a model and item selection callback
 * passed to ServicesModel.onItemSelectionResult.
 */
package co.dorrotro.ui.model;

import co.dorrotro.utils.HomeLoader;
import co.dorrotro.utils.Utilities;

import network.ChatMessageWrapper;
import chat.CountryResultCallback;
import app.home.ItemSelectionCallback;
import app.home.MessageDialog;

public final class ServicesResultHandler implements ServicesModel.ResultCallback, CountryResultCallback.DialogCallback {
    public final Object first;
    public final Object second;

    public ServicesResultHandler(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onReceived(ChatMessageWrapper chatMessageWrapper) {
        HomeLoader homeLoader = (HomeLoader) this.first;
        MessageDialog messageDialog = (MessageDialog) this.second;
        // A null dialog is simply skipped.
        if (messageDialog != null) {
            messageDialog.hide();
        }
        // The dialog and the shared loader are both hidden before the load listener, if set, hears
        // that loading finished.
        Utilities.hideLoader();
        HomeLoader.HomeLoadListener homeLoadListener = homeLoader.loadListener;
        if (homeLoadListener != null) {
            homeLoadListener.onLoadFinished(chatMessageWrapper);
        }
    }

    @Override
    public final void onResult(Object obj) {
        ServicesModel.onItemSelectionResult((ServicesModel) this.first, (ItemSelectionCallback) this.second, (Boolean) obj);
    }
}
