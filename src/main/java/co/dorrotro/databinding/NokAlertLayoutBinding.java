/*
 * Binds the nok_alert_layout dialog, a LinearLayout root with title and message TextViews, an
 * ImageView, a confirm Button and a cancel control typed as TextView, not Button. bind finds the
 * five children in a fixed order and throws a NullPointerException naming the first absent id.
 * Both inflate overloads hand their view to bind.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class NokAlertLayoutBinding {
    /**
     * Typed as TextView, so only TextView members are available through this field, though any
     * View still accepts a click listener.
     */
    public final TextView cancelButton;
    public final Button confirmButton;
    public final TextView dialogMessage;
    public final TextView dialogTitle;
    public final ImageView image;
    private final LinearLayout rootView;

    private NokAlertLayoutBinding(LinearLayout linearLayout, TextView textView, Button button, TextView textView2, TextView textView3, ImageView imageView) {
        this.rootView = linearLayout;
        this.cancelButton = textView;
        this.confirmButton = button;
        this.dialogMessage = textView2;
        this.dialogTitle = textView3;
        this.image = imageView;
    }

    public static NokAlertLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    public static NokAlertLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached; addView runs only when z is true, which requires viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.nok_alert_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static NokAlertLayoutBinding bind(View view) {
        // i follows the lookup order cancelButton, confirmButton, dialogMessage, dialogTitle,
        // image. If dialogMessage is missing, the message names it and the last two are never
        // searched.
        int i = R.id.cancelButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cancelButton);
        if (textView != null) {
            i = R.id.confirmButton;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.confirmButton);
            if (button != null) {
                i = R.id.dialogMessage;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.dialogMessage);
                if (textView2 != null) {
                    i = R.id.dialogTitle;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.dialogTitle);
                    if (textView3 != null) {
                        i = R.id.image;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                        if (imageView != null) {
                            // The root cast throws ClassCastException if the view is not a
                            // LinearLayout.
                            return new NokAlertLayoutBinding((LinearLayout) view, textView, button, textView2, textView3, imageView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
