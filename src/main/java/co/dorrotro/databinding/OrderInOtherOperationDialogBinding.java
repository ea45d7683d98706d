/*
 * Gives typed, final access to six child views of an inflated dialog layout whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind looks up each required
 * child by ID in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. An instance is built only when all six are present, so every public field
 * is non-null.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class OrderInOtherOperationDialogBinding {
    public final Button actionButton;
    public final TextView cancelButton;
    public final TextView dialogHeaderMessage;
    public final TextView dialogTitle;
    public final CardView listParentCard;
    public final LinearLayoutCompat radiosRootView;
    /**
     * Private. getRootLayout returns it typed as LinearLayout and getRoot returns the same object
     * as a plain View.
     */
    private final LinearLayout rootView;

    private OrderInOtherOperationDialogBinding(LinearLayout rootView, Button actionButton, TextView cancelButton, TextView dialogHeaderMessage, TextView dialogTitle, CardView listParentCard, LinearLayoutCompat radiosRootView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.dialogHeaderMessage = dialogHeaderMessage;
        this.dialogTitle = dialogTitle;
        this.listParentCard = listParentCard;
        this.radiosRootView = radiosRootView;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static OrderInOtherOperationDialogBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from a container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static OrderInOtherOperationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params. Attachment
        // happens below under this method's control, and a true attachToParent with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.order_in_other_operation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderInOtherOperationDialogBinding bind(View rootView) {
        int missingId;
        // Each lookup runs only if the previous view was found. Example: if the cancel button's ID
        // is absent, missingId takes that ID, the remaining four IDs are never searched, and the
        // exception names only the cancel button's resource.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, 2131427393);
        if (actionButton == null) {
            missingId = 2131427393;
        } else {
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, 2131427581);
            if (cancelButton == null) {
                missingId = 2131427581;
            } else {
                TextView dialogHeaderMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131427831);
                if (dialogHeaderMessage == null) {
                    missingId = 2131427831;
                } else {
                    TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131427836);
                    if (dialogTitle == null) {
                        missingId = 2131427836;
                    } else {
                        CardView listParentCard = (CardView) ViewBindings.findChildViewById(rootView, 2131428357);
                        if (listParentCard == null) {
                            missingId = 2131428357;
                        } else {
                            LinearLayoutCompat radiosRootView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131428732);
                            if (radiosRootView != null) {
                                // The cast requires the root itself to be a LinearLayout. Any
                                // other root type throws ClassCastException here even when all
                                // children exist.
                                return new OrderInOtherOperationDialogBinding((LinearLayout) rootView, actionButton, cancelButton, dialogHeaderMessage, dialogTitle, listParentCard, radiosRootView);
                            }
                            missingId = 2131428732;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
