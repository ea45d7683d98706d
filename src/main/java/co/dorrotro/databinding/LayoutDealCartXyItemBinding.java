/*
 * Binds the layout_deal_cart_xy_item layout. bind finds six descendants of a RelativeLayout root
 * by id (a SimpleDraweeView, three TextViews, a LinearLayout and a plain View) and hands them to a
 * private constructor that only stores them. Either inflate method inflates the layout and then
 * calls bind, so every path to an instance shares the same checks and the same
 * NullPointerException when a view is missing.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class LayoutDealCartXyItemBinding {
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final TextView itemCounterText;
    @NonNull
    public final LinearLayout itemCounterViewRoot;
    @NonNull
    public final TextView label;
    /**
     * line is held as a plain View, so no cast is applied and any view type with this id is
     * accepted.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView priceText;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutDealCartXyItemBinding(@NonNull RelativeLayout rootView2, @NonNull SimpleDraweeView image2, @NonNull TextView itemCounterText2, @NonNull LinearLayout itemCounterViewRoot2, @NonNull TextView label2, @NonNull View line2, @NonNull TextView priceText2) {
        this.rootView = rootView2;
        this.image = image2;
        this.itemCounterText = itemCounterText2;
        this.itemCounterViewRoot = itemCounterViewRoot2;
        this.label = label2;
        this.line = line2;
        this.priceText = priceText2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDealCartXyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at parent.addView; the inflate call itself
     * never attaches, so bind always receives the inflated RelativeLayout root.
     */
    @NonNull
    public static LayoutDealCartXyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_deal_cart_xy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDealCartXyItemBinding bind(@NonNull View rootView2) {
        // Lookups run image, itemCounterText, itemCounterViewRoot, label, line, priceText, and id
        // always names the one currently being checked.
        int id = R.id.image;
        SimpleDraweeView image2 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView2, id);
        if (image2 != null) {
            id = R.id.itemCounterText;
            TextView itemCounterText2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (itemCounterText2 != null) {
                id = R.id.itemCounterViewRoot;
                LinearLayout itemCounterViewRoot2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                if (itemCounterViewRoot2 != null) {
                    id = R.id.label;
                    TextView label2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (label2 != null) {
                        id = R.id.line;
                        View line2 = ViewBindings.findChildViewById(rootView2, id);
                        if (line2 != null) {
                            id = R.id.priceText;
                            TextView priceText2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                            if (priceText2 != null) {
                                // The RelativeLayout cast on the root runs only after all six
                                // children were found, so a root of the wrong type shows up here
                                // as ClassCastException.
                                LayoutDealCartXyItemBinding layoutDealCartXyItemBinding = new LayoutDealCartXyItemBinding((RelativeLayout) rootView2, image2, itemCounterText2, itemCounterViewRoot2, label2, line2, priceText2);
                                return layoutDealCartXyItemBinding;
                            }
                        }
                    }
                }
            }
        }
        // Example: if label is missing, id was last set to R.id.label, so the message names that
        // resource, and line and priceText are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
