/*
 * Binds the views of the user_win_in_dorrotro_win_dialog layout to final fields by looking each
 * one up under the root, with no variables or rebinds. Both inflate forms inflate the layout and
 * then call bind. bind checks seven child ids in a fixed order and either returns a fully
 * populated binding or throws an exception naming the first id it could not find.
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

/**
 * Final with a private constructor, so bind is the only way to get an instance, and only when
 * every view is present.
 */
public final class UserWinInDorrotroWinDialogBinding {

    public final Button actionButton;

    public final TextView closeButton;

    public final LinearLayoutCompat dealsRootView;

    public final CardView listParentCard;

    public final TextView msg1;

    public final TextView msg2;

    public final TextView msg3;

    /**
     * Exposed through getRoot; it is the inflated view itself, never the parent passed to inflate.
     */
    private final LinearLayout rootView;

    private UserWinInDorrotroWinDialogBinding(LinearLayout rootView, Button actionButton, TextView closeButton, LinearLayoutCompat dealsRootView, CardView listParentCard, TextView msg1, TextView msg2, TextView msg3) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.dealsRootView = dealsRootView;
        this.listParentCard = listParentCard;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.msg3 = msg3;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static UserWinInDorrotroWinDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the view gets no layout parameters from one and is not attached.
        return inflate(inflater, null, false);
    }

    public static UserWinInDorrotroWinDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because LayoutInflater would otherwise return
        // the parent instead of the new view, and bind needs the new view. Attaching is done by
        // hand instead, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.user_win_in_dorrotro_win_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserWinInDorrotroWinDialogBinding bind(View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            // Order matters only for the error. If several views are absent, the message names the
            // earliest one in this sequence, e.g. actionButton before closeButton.
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dealsRootView;
            LinearLayoutCompat dealsRootView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (dealsRootView == null) {
                break missingId;
            }

            id = R.id.listParentCard;
            CardView listParentCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (listParentCard == null) {
                break missingId;
            }

            id = R.id.msg1;
            TextView msg1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msg1 == null) {
                break missingId;
            }

            id = R.id.msg2;
            TextView msg2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msg2 == null) {
                break missingId;
            }

            id = R.id.msg3;
            TextView msg3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msg3 == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast requires the root itself to be
            // a LinearLayout, or a ClassCastException is thrown here.
            return new UserWinInDorrotroWinDialogBinding((LinearLayout) rootView, actionButton,
                    closeButton, dealsRootView, listParentCard, msg1, msg2, msg3);
        }
        // getResourceName turns the numeric id left in id into its full resource name, so the
        // message shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
