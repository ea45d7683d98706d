/*
 * Holds the views of one multi_op_country_selection_dialog_item row: a title TextView, two
 * AppCompatImageViews and the RelativeLayout root. bind resolves the three children in order and
 * throws a NullPointerException naming the first absent id. Both inflate overloads end in bind.
 * The root is stored twice, as rootView and as selectedRootAddress.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class MultiOpCountrySelectionDialogItemBinding {
    public final TextView countryTitleTvAddress;
    public final AppCompatImageView extraIconImv;
    public final AppCompatImageView flagImgV;
    private final RelativeLayout rootView;
    /**
     * Not looked up by id; bind fills it with the root view itself.
     */
    public final RelativeLayout selectedRootAddress;

    private MultiOpCountrySelectionDialogItemBinding(RelativeLayout relativeLayout, TextView textView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.countryTitleTvAddress = textView;
        this.extraIconImv = appCompatImageView;
        this.flagImgV = appCompatImageView2;
        this.selectedRootAddress = relativeLayout2;
    }

    public static MultiOpCountrySelectionDialogItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    /**
     * When z is true the row is added to viewGroup with addView after inflation, so a null
     * viewGroup is only valid with z false.
     */
    public static MultiOpCountrySelectionDialogItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.multi_op_country_selection_dialog_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MultiOpCountrySelectionDialogItemBinding bind(View view) {
        // Holds the id of the lookup in progress. A missing flagImgV, for instance, leaves i at
        // R.id.flagImgV when the throw below runs.
        int i = R.id.countryTitleTvAddress;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.countryTitleTvAddress);
        if (textView != null) {
            i = R.id.extraIconImv;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.extraIconImv);
            if (appCompatImageView != null) {
                i = R.id.flagImgV;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.flagImgV);
                if (appCompatImageView2 != null) {
                    // The first and last arguments are both the root cast to RelativeLayout, so a
                    // root of another type raises ClassCastException here.
                    return new MultiOpCountrySelectionDialogItemBinding((RelativeLayout) view, textView, appCompatImageView, appCompatImageView2, (RelativeLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
