/*
 * Binds layout_dialog_with_no_bg_for_title. bind locates six descendants of a LinearLayout root (a
 * Button, three TextViews, a CardView and a LinearLayoutCompat) and constructs the binding only
 * once all are found. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then call bind. Every instance therefore comes from bind, and every
 * field is non-null.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.dorrotro.R;

public final class LayoutDialogWithNoBgForTitleBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView dialogHeaderMessage;
    @NonNull
    public final CardView listParentCard;
    /**
     * radiosRootView is typed LinearLayoutCompat; bind casts to that class, so a different widget
     * under this id causes ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat radiosRootView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleMessageTv;

    /**
     * Assigns fields only; validation is done entirely by bind, its sole caller.
     */
    private LayoutDialogWithNoBgForTitleBinding(@NonNull LinearLayout rootView2, @NonNull Button actionButton2, @NonNull TextView cancelButton2, @NonNull TextView dialogHeaderMessage2, @NonNull CardView listParentCard2, @NonNull LinearLayoutCompat radiosRootView2, @NonNull TextView titleMessageTv2) {
        this.rootView = rootView2;
        this.actionButton = actionButton2;
        this.cancelButton = cancelButton2;
        this.dialogHeaderMessage = dialogHeaderMessage2;
        this.listParentCard = listParentCard2;
        this.radiosRootView = radiosRootView2;
        this.titleMessageTv = titleMessageTv2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDialogWithNoBgForTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static LayoutDialogWithNoBgForTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_with_no_bg_for_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root itself, not parent, because attaching was done
        // separately above.
        return bind(root);
    }

    @NonNull
    public static LayoutDialogWithNoBgForTitleBinding bind(@NonNull View rootView2) {
        // Order of checks: actionButton, cancelButton, dialogHeaderMessage, listParentCard,
        // radiosRootView, titleMessageTv; id is overwritten before each so it names the one under
        // test.
        int id = R.id.actionButton;
        Button actionButton2 = (Button) ViewBindings.findChildViewById(rootView2, id);
        if (actionButton2 != null) {
            id = R.id.cancelButton;
            TextView cancelButton2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (cancelButton2 != null) {
                id = R.id.dialogHeaderMessage;
                TextView dialogHeaderMessage2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (dialogHeaderMessage2 != null) {
                    id = R.id.listParentCard;
                    CardView listParentCard2 = (CardView) ViewBindings.findChildViewById(rootView2, id);
                    if (listParentCard2 != null) {
                        id = R.id.radiosRootView;
                        LinearLayoutCompat radiosRootView2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView2, id);
                        if (radiosRootView2 != null) {
                            id = R.id.titleMessageTv;
                            TextView titleMessageTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                            if (titleMessageTv2 != null) {
                                // The root is cast to LinearLayout only here, after all six
                                // lookups have succeeded.
                                LayoutDialogWithNoBgForTitleBinding layoutDialogWithNoBgForTitleBinding = new LayoutDialogWithNoBgForTitleBinding((LinearLayout) rootView2, actionButton2, cancelButton2, dialogHeaderMessage2, listParentCard2, radiosRootView2, titleMessageTv2);
                                return layoutDialogWithNoBgForTitleBinding;
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported. For example, with titleMessageTv absent, every
        // earlier lookup succeeded and the message gives the resource name of R.id.titleMessageTv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
