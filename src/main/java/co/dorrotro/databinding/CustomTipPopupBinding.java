/*
 * Builds a view-binding holder for a dialog layout whose root is a LinearLayout. inflate creates
 * the view tree without attaching, adds it to the parent on request, and calls bind. bind looks up
 * five required children in a fixed order and fails on the first one that is missing.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

public final class CustomTipPopupBinding {
    public final TextView cancelButton;
    public final Button confirmButton;
    public final TextView dialogTitle;
    public final EditText editTextTips;
    private final LinearLayout rootView;
    public final TextView textTipCurrency;

    private CustomTipPopupBinding(LinearLayout rootView2, TextView cancelButton2, Button confirmButton2, TextView dialogTitle2, EditText editTextTips2, TextView textTipCurrency2) {
        this.rootView = rootView2;
        this.cancelButton = cancelButton2;
        this.confirmButton = confirmButton2;
        this.dialogTitle = dialogTitle2;
        this.editTextTips = editTextTips2;
        this.textTipCurrency = textTipCurrency2;
    }

    public static CustomTipPopupBinding bind(View rootView2) {
        // i always holds the id of the lookup about to run, so when a lookup returns null the
        // exception below names that same id.
        int i = 2131427581;
        TextView cancelButton2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.cancel_button);
        if (cancelButton2 != null) {
            i = 2131427699;
            // The lookups are nested, so each runs only if the previous one succeeded; a found
            // view of the wrong type throws ClassCastException instead of reaching the null check.
            Button confirmButton2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.confirm_button);
            if (confirmButton2 != null) {
                i = 2131427836;
                TextView dialogTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.dialog_title);
                if (dialogTitle2 != null) {
                    i = 2131427901;
                    EditText editTextTips2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.editText_tips);
                    if (editTextTips2 != null) {
                        i = 2131429042;
                        TextView textTipCurrency2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textTipCurrency);
                        if (textTipCurrency2 != null) {
                            // The root itself is cast only here, so a root that is not a
                            // LinearLayout throws even after every child was found.
                            return new CustomTipPopupBinding((LinearLayout) rootView2, cancelButton2, confirmButton2, dialogTitle2, editTextTips2, textTipCurrency2);
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null, and getResourceName turns the
        // id held in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    public static CustomTipPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static CustomTipPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624035, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
