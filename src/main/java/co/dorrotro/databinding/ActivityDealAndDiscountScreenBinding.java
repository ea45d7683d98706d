/*
 * Exposes the views of the deal-and-discount screen as public final fields. These include a title
 * bar, a strip of type TabHandler inside a card, an info card, a list and an empty-state text.
 * Instances are created only by the static factories, which inflate or bind
 * activity_deal_and_discount_screen through ViewDataBinding. The factories without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. The concrete subclass
 * supplies every view, already cast, in a single constructor call.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.dealdiscounts.TabHandler;

public abstract class ActivityDealAndDiscountScreenBinding extends ViewDataBinding {
    public final ImageView homeUpImageView;
    public final TextView infoTv;
    public final TextView noActiveDealsTv;
    public final RecyclerView recyclerView;
    /**
     * Holds the layout's top-level ConstraintLayout, which the concrete subclass takes from slot 0
     * of its mapped array.
     */
    public final ConstraintLayout root;
    /**
     * Typed as the project's TabHandler view class, so the layout must declare that class for this
     * ID.
     */
    public final TabHandler strip;
    /**
     * The CardView that wraps strip.
     */
    public final CardView stripRoot;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    public final CardView upperInfoView;
    /**
     * Kept under its layout ID view34.
     */
    public final AppCompatImageView view34;

    /**
     * Views arrive in field-name order. The root2 argument is stored in the root field, which is
     * separate from the View passed as _root to the base class, although both refer to the same
     * top-level view.
     */
    public ActivityDealAndDiscountScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView homeUpImageView2, TextView infoTv2, TextView noActiveDealsTv2, RecyclerView recyclerView2, ConstraintLayout root2, TabHandler strip2, CardView stripRoot2, RelativeLayout titleLayout2, TextView titleText2, CardView upperInfoView2, AppCompatImageView view342) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeUpImageView = homeUpImageView2;
        this.infoTv = infoTv2;
        this.noActiveDealsTv = noActiveDealsTv2;
        this.recyclerView = recyclerView2;
        this.root = root2;
        this.strip = strip2;
        this.stripRoot = stripRoot2;
        this.titleLayout = titleLayout2;
        this.titleText = titleText2;
        this.upperInfoView = upperInfoView2;
        this.view34 = view342;
    }

    public static ActivityDealAndDiscountScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDealAndDiscountScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated ConstraintLayout is added to root.
        return (ActivityDealAndDiscountScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deal_and_discount_screen, root, attachToRoot, component);
    }

    public static ActivityDealAndDiscountScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDealAndDiscountScreenBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching.
        return (ActivityDealAndDiscountScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deal_and_discount_screen, null, false, component);
    }

    public static ActivityDealAndDiscountScreenBinding bind(View view) {
        // The view must be the top-level view of an activity_deal_and_discount_screen layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDealAndDiscountScreenBinding bind(View view, Object component) {
        // Casts the binding the library returns for this layout ID.
        return (ActivityDealAndDiscountScreenBinding) ViewDataBinding.bind(component, view, R.layout.activity_deal_and_discount_screen);
    }
}
