/*
 * Opens the URL fixed at construction through a VIEW intent started from the settings activity, so
 * any app that handles the link can show it.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.dorrotro.activities.SettingsActivity;

public final class UrlClickListener implements View.OnClickListener {
    public final String url;
    public final SettingsActivity activity;

    public UrlClickListener(String str, SettingsActivity settingsActivity) {
        url = str;
        activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = SettingsActivity.INIT_FLAG;
        // The string is parsed again on each click.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        activity.startActivity(intent);
    }
}
