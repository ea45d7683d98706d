/*
 * Binds the nok_alert_progress_layout layout, a RelativeLayout root with one required
 * dialogMessage TextView. bind fails with a NullPointerException naming dialogMessage when that
 * view is absent. Both inflate overloads pass through bind.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class NokAlertProgressLayoutBinding {
    public final TextView dialogMessage;
    private final RelativeLayout rootView;

    private NokAlertProgressLayoutBinding(RelativeLayout relativeLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.dialogMessage = textView;
    }

    public static NokAlertProgressLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    public static NokAlertProgressLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The root is inflated without attaching and added to viewGroup only when z is true, so z
        // true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.nok_alert_progress_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static NokAlertProgressLayoutBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dialogMessage);
        if (textView != null) {
            // Reached only after the TextView was found; casting a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new NokAlertProgressLayoutBinding((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.dialogMessage)));
    }
}
