/*
 * Handles four click actions chosen by kind, with target cast to the type that kind expects. The
 * actions are: the address screen's action button, the privacy link in settings, the profile's
 * wallet info dialog, and closing a payment option dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.activities.SettingsActivity;
import co.dorrotro.fragments.ProfileFragment;
import co.dorrotro.libs.alertdialog.BaseDialog2;
import co.dorrotro.libs.alertdialog.PaymentOptionDialog2;

public final class ViewActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewActionListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (kind) {
            case 0:
                CreateEddressActivity createEddressActivity = (CreateEddressActivity) obj;
                int i = CreateEddressActivity.INIT_FLAG;
                createEddressActivity.onActionButtonClicked();
                return;
            case 1:
                int i2 = SettingsActivity.INIT_FLAG;
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                // The privacy URL is read from ServicesModel when clicked, the same way the terms
                // link is handled.
                Uri uri = Uri.parse(settingsActivity.servicesModel.privacyUrl);
                settingsActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            case 2:
                ProfileFragment profileFragment = (ProfileFragment) obj;
                BaseDialog2 baseDialog2 = profileFragment.walletInfoDialog;
                // The wallet dialog may not have been created, and then the click does nothing.
                if (baseDialog2 != null) {
                    baseDialog2.show();
                    return;
                }
                return;
            default:
                ((PaymentOptionDialog2) obj).hide();
                return;
        }
    }
}
