/*
 * Binds the multi_op_default_locations_item layout, a FrameLayout root with a CardView child and a
 * TextView child. Both children are required. bind looks up the CardView first, then the TextView,
 * and throws a NullPointerException naming whichever id is missing first.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class MultiOpDefaultLocationsItemBinding {
    public final CardView rootItemTv;
    private final FrameLayout rootView;
    public final TextView titleTv;

    private MultiOpDefaultLocationsItemBinding(FrameLayout frameLayout, CardView cardView, TextView textView) {
        this.rootView = frameLayout;
        this.rootItemTv = cardView;
        this.titleTv = textView;
    }

    public static MultiOpDefaultLocationsItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return this.rootView;
    }

    public static MultiOpDefaultLocationsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The root is inflated detached and added to viewGroup only when z is true, which then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.multi_op_default_locations_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MultiOpDefaultLocationsItemBinding bind(View view) {
        // Set before each lookup so the failure message names the id that was not found, for
        // example titleTv when only rootItemTv exists.
        int i = R.id.rootItemTv;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.rootItemTv);
        if (cardView != null) {
            i = R.id.titleTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTv);
            if (textView != null) {
                // Casting the root throws ClassCastException if it is not a FrameLayout.
                return new MultiOpDefaultLocationsItemBinding((FrameLayout) view, cardView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
