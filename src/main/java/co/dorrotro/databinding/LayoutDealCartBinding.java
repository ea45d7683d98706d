/*
 * Holds typed references to the views of the layout_deal_cart layout. A LayoutDealCartBinding
 * comes from one of the two inflate methods, both of which end in bind, or from calling bind
 * directly on a root that was already inflated. bind looks up sixteen descendant views by id in a
 * fixed order. Only when every one is found does it pass them, with the root, to the private
 * constructor. The first one missing ends the lookup with a NullPointerException naming its id.
 * Every field is final, so the references never change after construction.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.dorrotro.R;

/**
 * Instances exist only through bind, since the constructor is private; each pairs a root
 * ConstraintLayout with its sixteen looked-up descendants.
 */
public final class LayoutDealCartBinding {
    @NonNull
    public final AppCompatImageView bellIconImv;
    @NonNull
    public final TextView bottomExtraMessageTv;
    @NonNull
    public final TextView dealTitleModifier;
    /**
     * Typed as plain View, so bind stores whatever view carries this id without a cast, and any
     * view type satisfies it.
     */
    @NonNull
    public final View dummy;
    @NonNull
    public final LinearLayout editXButtonLayout;
    @NonNull
    public final TextView editXTv;
    @NonNull
    public final LinearLayout editYButtonLayout;
    @NonNull
    public final TextView editYTv;
    @NonNull
    public final LinearLayout freeDelieveryLayout;
    @NonNull
    public final AppCompatImageView iconEditXAImv;
    @NonNull
    public final AppCompatImageView iconEditYAImv;
    @NonNull
    public final RecyclerView recyclerViewXProducts;
    @NonNull
    public final RecyclerView recyclerViewYProducts;
    @NonNull
    public final LinearLayout removeButtonLayout;
    /**
     * Kept private and exposed only through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView xProductsRootCardView;
    @NonNull
    public final CardView yProductsRootCardView;

    /**
     * Only stores its arguments; all null checks happen in bind before this is reached, so every
     * field is non-null once built.
     */
    private LayoutDealCartBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView bellIconImv2, @NonNull TextView bottomExtraMessageTv2, @NonNull TextView dealTitleModifier2, @NonNull View dummy2, @NonNull LinearLayout editXButtonLayout2, @NonNull TextView editXTv2, @NonNull LinearLayout editYButtonLayout2, @NonNull TextView editYTv2, @NonNull LinearLayout freeDelieveryLayout2, @NonNull AppCompatImageView iconEditXAImv2, @NonNull AppCompatImageView iconEditYAImv2, @NonNull RecyclerView recyclerViewXProducts2, @NonNull RecyclerView recyclerViewYProducts2, @NonNull LinearLayout removeButtonLayout2, @NonNull CardView xProductsRootCardView2, @NonNull CardView yProductsRootCardView2) {
        this.rootView = rootView2;
        this.bellIconImv = bellIconImv2;
        this.bottomExtraMessageTv = bottomExtraMessageTv2;
        this.dealTitleModifier = dealTitleModifier2;
        this.dummy = dummy2;
        this.editXButtonLayout = editXButtonLayout2;
        this.editXTv = editXTv2;
        this.editYButtonLayout = editYButtonLayout2;
        this.editYTv = editYTv2;
        this.freeDelieveryLayout = freeDelieveryLayout2;
        this.iconEditXAImv = iconEditXAImv2;
        this.iconEditYAImv = iconEditYAImv2;
        this.recyclerViewXProducts = recyclerViewXProducts2;
        this.recyclerViewYProducts = recyclerViewYProducts2;
        this.removeButtonLayout = removeButtonLayout2;
        this.xProductsRootCardView = xProductsRootCardView2;
        this.yProductsRootCardView = yProductsRootCardView2;
    }

    /**
     * Returns the exact view that was passed to bind, which is the top of the bound hierarchy;
     * every other field is a descendant of it.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout's root layout_ attributes have no parent to build
     * LayoutParams from, and the caller must attach the view itself.
     */
    @NonNull
    public static LayoutDealCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; with
     * false, a non-null parent only supplies the LayoutParams for the root.
     */
    @NonNull
    public static LayoutDealCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches. Attachment is done by hand below so
        // that bind runs on the layout's own root rather than on parent, which is what inflate
        // returns when it attaches.
        View root = inflater.inflate(R.layout.layout_deal_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids in a fixed order, casting each found view to its field's type; because the
     * checks are nested, one missing view skips every later lookup and drops to the throw at the
     * end.
     */
    @NonNull
    public static LayoutDealCartBinding bind(@NonNull View rootView2) {
        // id is reassigned before every lookup so that, when the throw is reached, it still holds
        // the id of the first view that was not found.
        int id = R.id.bellIconImv;
        // A view found under the right id but of a different class fails this cast, or any later
        // one, with ClassCastException instead of reaching the NullPointerException below.
        AppCompatImageView bellIconImv2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        if (bellIconImv2 != null) {
            id = R.id.bottomExtraMessageTv;
            TextView bottomExtraMessageTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (bottomExtraMessageTv2 != null) {
                id = R.id.dealTitleModifier;
                TextView dealTitleModifier2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (dealTitleModifier2 != null) {
                    id = R.id.dummy;
                    View dummy2 = ViewBindings.findChildViewById(rootView2, id);
                    if (dummy2 != null) {
                        id = R.id.editXButtonLayout;
                        LinearLayout editXButtonLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (editXButtonLayout2 != null) {
                            id = R.id.editXTv;
                            TextView editXTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                            if (editXTv2 != null) {
                                id = R.id.editYButtonLayout;
                                LinearLayout editYButtonLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                if (editYButtonLayout2 != null) {
                                    id = R.id.editYTv;
                                    TextView editYTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                    if (editYTv2 != null) {
                                        id = R.id.freeDelieveryLayout;
                                        LinearLayout freeDelieveryLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                        if (freeDelieveryLayout2 != null) {
                                            id = R.id.iconEditXAImv;
                                            AppCompatImageView iconEditXAImv2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                            if (iconEditXAImv2 != null) {
                                                id = R.id.iconEditYAImv;
                                                AppCompatImageView iconEditYAImv2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                                if (iconEditYAImv2 != null) {
                                                    id = R.id.recyclerViewXProducts;
                                                    RecyclerView recyclerViewXProducts2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (recyclerViewXProducts2 != null) {
                                                        id = R.id.recyclerViewYProducts;
                                                        RecyclerView recyclerViewYProducts2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (recyclerViewYProducts2 != null) {
                                                            id = R.id.removeButtonLayout;
                                                            LinearLayout removeButtonLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                            if (removeButtonLayout2 != null) {
                                                                id = R.id.xProductsRootCardView;
                                                                CardView xProductsRootCardView2 = (CardView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (xProductsRootCardView2 != null) {
                                                                    id = R.id.yProductsRootCardView;
                                                                    CardView yProductsRootCardView2 = (CardView) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (yProductsRootCardView2 != null) {
                                                                        // The root is cast to ConstraintLayout only here, so
                                                                        // a root of another type fails only after all
                                                                        // sixteen children were found.
                                                                        LayoutDealCartBinding layoutDealCartBinding = new LayoutDealCartBinding((ConstraintLayout) rootView2, bellIconImv2, bottomExtraMessageTv2, dealTitleModifier2, dummy2, editXButtonLayout2, editXTv2, editYButtonLayout2, editYTv2, freeDelieveryLayout2, iconEditXAImv2, iconEditYAImv2, recyclerViewXProducts2, recyclerViewYProducts2, removeButtonLayout2, xProductsRootCardView2, yProductsRootCardView2);
                                                                        return layoutDealCartBinding;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if every view up to dummy is found
        // but dummy is absent, id equals R.id.dummy and the message ends with its resource name,
        // in the form package:id/dummy; views after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
