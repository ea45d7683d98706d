/*
 * Opens the terms URL from the settings screen's ServicesModel through a VIEW intent, handled by
 * any app that can show it.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.dorrotro.activities.SettingsActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public TermsClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = SettingsActivity.INIT_FLAG;
        SettingsActivity settingsActivity = activity;
        // The URL is read at click time, so any change to termsUrl after the listener is set is
        // picked up.
        Uri uri = Uri.parse(settingsActivity.servicesModel.termsUrl);
        settingsActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
