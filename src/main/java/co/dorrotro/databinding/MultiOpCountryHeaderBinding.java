/*
 * Wraps the multi_op_country_header layout in one object, so callers reach each child through a
 * final field and no repeated id lookups are needed. Both inflate overloads build the layout and
 * pass it to bind. bind resolves the children once and throws a NullPointerException naming the
 * first id it cannot find. The root RelativeLayout is stored twice, as rootView and as
 * selectedRoot.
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

public final class MultiOpCountryHeaderBinding {
    public final AppCompatImageView arrowDownImv;
    public final AppCompatImageView arrowUpImv;
    public final TextView countryTitleTv;
    public final AppCompatImageView flagImv;
    private final RelativeLayout rootView;
    /**
     * Same object as rootView, because bind passes the root for both constructor slots.
     */
    public final RelativeLayout selectedRoot;
    public final TextView selectedTv;

    private MultiOpCountryHeaderBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, AppCompatImageView appCompatImageView3, RelativeLayout relativeLayout2, TextView textView2) {
        this.rootView = relativeLayout;
        this.arrowDownImv = appCompatImageView;
        this.arrowUpImv = appCompatImageView2;
        this.countryTitleTv = textView;
        this.flagImv = appCompatImageView3;
        this.selectedRoot = relativeLayout2;
        this.selectedTv = textView2;
    }

    public static MultiOpCountryHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    public static MultiOpCountryHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches here, so the parent only supplies layout params and the attach
        // is done by hand below. Passing z as true with a null parent therefore fails on addView.
        View inflate = layoutInflater.inflate(R.layout.multi_op_country_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MultiOpCountryHeaderBinding bind(View view) {
        // i always holds the id being looked up, so a null result makes the throw below report
        // that id. If arrow_down_imv is found but arrow_up_imv is not, i is R.id.arrow_up_imv and
        // no later lookups run.
        int i = R.id.arrow_down_imv;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow_down_imv);
        if (appCompatImageView != null) {
            i = R.id.arrow_up_imv;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow_up_imv);
            if (appCompatImageView2 != null) {
                i = R.id.countryTitleTv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.countryTitleTv);
                if (textView != null) {
                    i = R.id.flagImv;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.flagImv);
                    if (appCompatImageView3 != null) {
                        // The root itself is cast, so a view that is not a RelativeLayout throws
                        // ClassCastException instead of the missing-view error.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        i = R.id.selectedTv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.selectedTv);
                        if (textView2 != null) {
                            return new MultiOpCountryHeaderBinding(relativeLayout, appCompatImageView, appCompatImageView2, textView, appCompatImageView3, relativeLayout, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
