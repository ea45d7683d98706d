/*
 * Click handler picked by type. Type 0 opens the notification history screen from the profile
 * fragment. Any other type saves the promo won in a dialog to the user's profile through the API,
 * using a save callback bound to that dialog.
 */
package co.dorrotro.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.dorrotro.activities.NotificationHistoryActivity;
import co.dorrotro.api.Api;

import promo.SavePromoCallback;
import promo.WonPromoDialog;

public final class NotificationOrWonPromoClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public NotificationOrWonPromoClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Fragment profileFragment = (ProfileFragment) this.target;
                // The context is taken from the fragment when the click happens, when the fragment
                // should be attached.
                profileFragment.startActivity(new Intent(profileFragment.getContext(), NotificationHistoryActivity.class));
                return;
            default:
                Api instance = Api.Companion.getInstance();
                WonPromoDialog dialog = (WonPromoDialog) this.target;
                Context windowContext = dialog.getWindowContext();
                SavePromoCallback callback = new SavePromoCallback(dialog);
                // Both boolean flags are passed as true; what they control is decided inside
                // saveWonPromoToUserProfile.
                instance.saveWonPromoToUserProfile(windowContext, dialog.promoCode, dialog.promoId, true, true, callback);
                return;
        }
    }
}
