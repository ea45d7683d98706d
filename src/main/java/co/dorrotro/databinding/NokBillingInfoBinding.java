/*
 * Binds the nok_billing_info form, a LinearLayout root holding a title, company-name and VAT
 * EditTexts, a confirm Button, a cancel TextView and a RelativeLayout container. bind looks up the
 * six children in order and throws a NullPointerException naming the first one that is missing.
 * Both inflate overloads end in bind, and getRoot and getRoot_2 return the same root.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class NokBillingInfoBinding {
    public final TextView cancelButton;
    public final EditText companyNameField;
    public final Button confirmButton;
    public final RelativeLayout layout;
    private final LinearLayout rootView;
    public final TextView titleText;
    public final EditText vatField;

    /**
     * Two TextView and two EditText parameters sit side by side, so only the argument order in
     * bind decides which view lands in which field.
     */
    private NokBillingInfoBinding(LinearLayout linearLayout, TextView textView, EditText editText, Button button, RelativeLayout relativeLayout, TextView textView2, EditText editText2) {
        this.rootView = linearLayout;
        this.cancelButton = textView;
        this.companyNameField = editText;
        this.confirmButton = button;
        this.layout = relativeLayout;
        this.titleText = textView2;
        this.vatField = editText2;
    }

    public static NokBillingInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    public static NokBillingInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, and the root joins viewGroup through addView only when z is
        // true. That case needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.nok_billing_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static NokBillingInfoBinding bind(View view) {
        // i is updated before each lookup. If every other child exists but vatField does not, i
        // ends as R.id.vatField and the message names it.
        int i = R.id.cancelButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cancelButton);
        if (textView != null) {
            i = R.id.companyNameField;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.companyNameField);
            if (editText != null) {
                i = R.id.confirmButton;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.confirmButton);
                if (button != null) {
                    i = R.id.layout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout);
                    if (relativeLayout != null) {
                        i = R.id.titleText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                        if (textView2 != null) {
                            i = R.id.vatField;
                            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.vatField);
                            if (editText2 != null) {
                                // The root is cast to LinearLayout, which throws
                                // ClassCastException for any other root type.
                                return new NokBillingInfoBinding((LinearLayout) view, textView, editText, button, relativeLayout, textView2, editText2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup, since every path where all lookups succeed returns
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
