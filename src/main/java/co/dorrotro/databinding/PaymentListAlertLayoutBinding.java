/*
 * Binds a dialog layout with a LinearLayout root holding two TextViews, a footer LinearLayout with
 * its text, a MyRecyclerView list and an included line layout. bind resolves the six children by
 * ID in order and wraps the included view in a CompLineBinding. The first absent view stops the
 * chain and raises NullPointerException with its resource name; otherwise the root and all
 * children are stored.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dorrotro.R;
import co.dorrotro.ui.components.MyRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class PaymentListAlertLayoutBinding {
    public final TextView cancelButton;
    public final TextView dialogTitle;
    public final LinearLayout footerLayout;
    /**
     * A nested binding for the included layout rather than a View, so its inner views are reached
     * through it.
     */
    public final CompLineBinding line;
    public final MyRecyclerView list;
    private final LinearLayout rootView;
    public final TextView textFooter;

    private PaymentListAlertLayoutBinding(LinearLayout rootView, TextView cancelButton, TextView dialogTitle, LinearLayout footerLayout, CompLineBinding line, MyRecyclerView list, TextView textFooter) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dialogTitle = dialogTitle;
        this.footerLayout = footerLayout;
        this.line = line;
        this.list = list;
        this.textFooter = textFooter;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static PaymentListAlertLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PaymentListAlertLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_list_alert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentListAlertLayoutBinding bind(View rootView) {
        int missingId;
        // Order of lookups: cancelButton, dialogTitle, footerLayout, line, list, textFooter. A
        // missing earlier view means later ones are never checked.
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, 2131427581);
        if (cancelButton == null) {
            missingId = 2131427581;
        } else {
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131427836);
            if (dialogTitle == null) {
                missingId = 2131427836;
            } else {
                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131428013);
                if (footerLayout == null) {
                    missingId = 2131428013;
                } else {
                    // The included layout is found by its ID as a plain View and only then
                    // wrapped.
                    View line = ViewBindings.findChildViewById(rootView, 2131428350);
                    if (line != null) {
                        // The wrap runs before list is looked up, so CompLineBinding.bind executes
                        // even when a later lookup fails.
                        CompLineBinding lineBinding = CompLineBinding.bind(line);
                        MyRecyclerView list = (MyRecyclerView) ViewBindings.findChildViewById(rootView, 2131428355);
                        if (list == null) {
                            missingId = 2131428355;
                        } else {
                            TextView textFooter = (TextView) ViewBindings.findChildViewById(rootView, 2131429036);
                            if (textFooter != null) {
                                return new PaymentListAlertLayoutBinding((LinearLayout) rootView, cancelButton, dialogTitle, footerLayout, lineBinding, list, textFooter);
                            }
                            missingId = 2131429036;
                        }
                    } else {
                        // The line case sets its ID in this else branch because its success branch
                        // holds the later lookups.
                        missingId = 2131428350;
                    }
                }
            }
        }
        // Example: if footerLayout is absent, missingId holds its ID and this throws with that
        // resource name; line, list and textFooter are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
