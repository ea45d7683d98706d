/*
 * Handles four click actions chosen by kind, with target cast to the screen or dialog that kind
 * expects. The actions are: asking to confirm logout in settings, opening settings from the
 * profile, starting a new address from the address popup, and closing the gift game dialog. A
 * target of the wrong type for its kind fails the cast.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.actions.ConfirmAction;
import giftgame.GiftGameDialog;
import giftgame.GiftGameState;

import co.dorrotro.R;
import co.dorrotro.activities.SettingsActivity;
import co.dorrotro.fragments.ProfileFragment;
import co.dorrotro.libs.alertdialog.AddressPopupDialog;
import co.dorrotro.ui.model.ViewRouter;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (kind) {
            case 0:
                int i = SettingsActivity.INIT_FLAG;
                ViewRouter companion = ViewRouter.Companion.getInstance();
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                // The click only asks for confirmation; the ConfirmAction of kind 1 is passed
                // along to run when the user agrees.
                companion.warnConfirm(settingsActivity, R.string.log_out_warn_message, new ConfirmAction(settingsActivity, 1));
                return;
            case 1:
                ProfileFragment profileFragment = (ProfileFragment) obj;
                FragmentActivity activity = profileFragment.getActivity();
                // If the fragment is not attached to an activity, the click is ignored.
                if (activity != null) {
                    activity.startActivity(new Intent(profileFragment.getContext(), SettingsActivity.class));
                    return;
                }
                return;
            case 2:
                AddressPopupDialog addressPopupDialog = (AddressPopupDialog) obj;
                // The popup is hidden before the router is notified, and it is hidden even when no
                // router is set.
                addressPopupDialog.hide();
                AddressPopupDialog.AddressSelectionListener addressSelectionListener = addressPopupDialog.router;
                if (addressSelectionListener != null) {
                    addressSelectionListener.onNewAddressButtonClicked();
                    return;
                }
                return;
            default:
                androidx.lifecycle.MutableLiveData current = GiftGameState.HomeUiState.current;
                // Setting the live data to its own current value makes active observers receive
                // the state again, before the dialog closes.
                current.setValue(current.getValue());
                ((GiftGameDialog) obj).hide();
                return;
        }
    }
}
