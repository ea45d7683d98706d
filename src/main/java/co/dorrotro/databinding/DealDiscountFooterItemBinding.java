/*
 * Wraps a RelativeLayout footer row that must contain one TextView. inflate builds the layout
 * without attaching, adds it to the parent if asked, and bind either returns the holder or throws.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

public final class DealDiscountFooterItemBinding {
    private final RelativeLayout rootView;
    public final TextView seeAllTv;

    private DealDiscountFooterItemBinding(RelativeLayout rootView2, TextView seeAllTv2) {
        this.rootView = rootView2;
        this.seeAllTv = seeAllTv2;
    }

    public static DealDiscountFooterItemBinding bind(View rootView2) {
        // There is only one required child, so the failing id is a constant instead of being
        // tracked in a variable.
        TextView seeAllTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.see_all_tv);
        if (seeAllTv2 != null) {
            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new DealDiscountFooterItemBinding((RelativeLayout) rootView2, seeAllTv2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(2131428878)));
    }

    public static DealDiscountFooterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static DealDiscountFooterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent is accepted here, because parent is dereferenced only when attachToParent
        // is true.
        View root = inflater.inflate(2131624038, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
