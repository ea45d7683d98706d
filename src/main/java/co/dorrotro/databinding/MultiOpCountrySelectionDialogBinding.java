/*
 * Binds the multi_op_country_selection_dialog layout, a LinearLayout root holding a content
 * container, a title TextView and a CardView, and exposes them as final fields. inflate builds the
 * view and passes it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing id.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class MultiOpCountrySelectionDialogBinding {
    public final LinearLayoutCompat contentView;
    public final TextView dialogTitle;
    public final CardView listParentCard;
    private final LinearLayout rootView;

    private MultiOpCountrySelectionDialogBinding(LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat, TextView textView, CardView cardView) {
        this.rootView = linearLayout;
        this.contentView = linearLayoutCompat;
        this.dialogTitle = textView;
        this.listParentCard = cardView;
    }

    public static MultiOpCountrySelectionDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        // Returns the same root as getRoot_2, typed as View for callers that need only the generic
        // type.
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    public static MultiOpCountrySelectionDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when a parent is given. When z is true the root is added to
        // viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.multi_op_country_selection_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MultiOpCountrySelectionDialogBinding bind(View view) {
        // Tracks the id being searched so the exception can name it. If content_view is missing,
        // the message reports content_view and dialogTitle is never looked up.
        int i = R.id.content_view;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.content_view);
        if (linearLayoutCompat != null) {
            i = R.id.dialogTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dialogTitle);
            if (textView != null) {
                i = R.id.listParentCard;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.listParentCard);
                if (cardView != null) {
                    return new MultiOpCountrySelectionDialogBinding((LinearLayout) view, linearLayoutCompat, textView, cardView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
