/*
 * Binds layout_discounted_items_dialog to a LinearLayout root and eight typed descendants, among
 * them a MyRecyclerView and a CardView. Each inflate overload inflates without attaching, adds the
 * view to parent only on request, and calls bind. bind checks the ids one by one in field order,
 * casting each found view, and only a complete set reaches the private constructor. A missing view
 * ends the walk with a NullPointerException that names the id, so a partial binding is never
 * returned.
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
import co.dorrotro.ui.components.MyRecyclerView;

/**
 * Every view field is public and final and is set once by the constructor; the root stays private
 * behind getRoot.
 */
public final class LayoutDiscountedItemsDialogBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView dealTitleText;
    @NonNull
    public final LinearLayoutCompat dealsRootView;
    /**
     * discardButton is declared TextView, so bind casts to TextView; a Button under this id would
     * also pass, since Button extends TextView.
     */
    @NonNull
    public final TextView discardButton;
    @NonNull
    public final TextView discountedItemsCount;
    @NonNull
    public final TextView discountedItemsText;
    @NonNull
    public final CardView listParentCard;
    @NonNull
    public final MyRecyclerView recyclerViewProducts;
    @NonNull
    private final LinearLayout rootView;

    private LayoutDiscountedItemsDialogBinding(@NonNull LinearLayout rootView2, @NonNull Button actionButton2, @NonNull TextView dealTitleText2, @NonNull LinearLayoutCompat dealsRootView2, @NonNull TextView discardButton2, @NonNull TextView discountedItemsCount2, @NonNull TextView discountedItemsText2, @NonNull CardView listParentCard2, @NonNull MyRecyclerView recyclerViewProducts2) {
        this.rootView = rootView2;
        this.actionButton = actionButton2;
        this.dealTitleText = dealTitleText2;
        this.dealsRootView = dealsRootView2;
        this.discardButton = discardButton2;
        this.discountedItemsCount = discountedItemsCount2;
        this.discountedItemsText = discountedItemsText2;
        this.listParentCard = listParentCard2;
        this.recyclerViewProducts = recyclerViewProducts2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attachment, leaving the caller to attach the returned root.
     */
    @NonNull
    public static LayoutDiscountedItemsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDiscountedItemsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout's own root for bind;
        // parent, if given, still supplies the LayoutParams.
        View root = inflater.inflate(R.layout.layout_discounted_items_dialog, parent, false);
        // This branch requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDiscountedItemsDialogBinding bind(@NonNull View rootView2) {
        // Lookup order follows field declaration order, and id is updated before each lookup so
        // the throw at the end can name the one that failed.
        int id = R.id.actionButton;
        Button actionButton2 = (Button) ViewBindings.findChildViewById(rootView2, id);
        if (actionButton2 != null) {
            id = R.id.dealTitleText;
            TextView dealTitleText2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (dealTitleText2 != null) {
                id = R.id.dealsRootView;
                LinearLayoutCompat dealsRootView2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView2, id);
                if (dealsRootView2 != null) {
                    id = R.id.discardButton;
                    TextView discardButton2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (discardButton2 != null) {
                        id = R.id.discountedItemsCount;
                        TextView discountedItemsCount2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                        if (discountedItemsCount2 != null) {
                            id = R.id.discountedItemsText;
                            TextView discountedItemsText2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                            if (discountedItemsText2 != null) {
                                id = R.id.listParentCard;
                                CardView listParentCard2 = (CardView) ViewBindings.findChildViewById(rootView2, id);
                                if (listParentCard2 != null) {
                                    id = R.id.recyclerViewProducts;
                                    MyRecyclerView recyclerViewProducts2 = (MyRecyclerView) ViewBindings.findChildViewById(rootView2, id);
                                    if (recyclerViewProducts2 != null) {
                                        // The root is cast to LinearLayout here, after all eight
                                        // children were found.
                                        LayoutDiscountedItemsDialogBinding layoutDiscountedItemsDialogBinding = new LayoutDiscountedItemsDialogBinding((LinearLayout) rootView2, actionButton2, dealTitleText2, dealsRootView2, discardButton2, discountedItemsCount2, discountedItemsText2, listParentCard2, recyclerViewProducts2);
                                        return layoutDiscountedItemsDialogBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the first six views present and listParentCard missing, id is
        // R.id.listParentCard, so the message names it, and recyclerViewProducts is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
