/*
 * Abstract data binding type for R.layout.pick_drop_activity that exposes seventeen views as final
 * fields: three ImageViews, seven TextViews, six RelativeLayouts and a Switch. Callers get an
 * instance through inflate or bind. Each overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout ID, and the mapper supplies the concrete subclass, which
 * passes in the views it has already found.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

public abstract class PickDropActivityBinding extends ViewDataBinding {
    public final ImageView arrowRight;
    public final RelativeLayout bottomTextLayout;
    public final RelativeLayout confirmButton;
    public final TextView deliveryChargePrice;
    public final RelativeLayout deliveryDetails;
    public final TextView deliveryLocation;
    public final ImageView dropOffPin;
    public final TextView etaLabel;
    public final TextView etaTime;
    public final RelativeLayout mapView;
    public final RelativeLayout pickupDetails;
    public final TextView pickupLocation;
    public final ImageView pickupPin;
    public final TextView surgePrice;
    public final TextView title;
    public final Switch tripType;
    public final RelativeLayout tripTypeLayout;

    /**
     * All fields are final and set only here. The subclass chooses which mapped view fills each
     * parameter, so this parameter order must stay in step with its super call.
     */
    public PickDropActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowRight, RelativeLayout bottomTextLayout, RelativeLayout confirmButton, TextView deliveryChargePrice, RelativeLayout deliveryDetails, TextView deliveryLocation, ImageView dropOffPin, TextView etaLabel, TextView etaTime, RelativeLayout mapView, RelativeLayout pickupDetails, TextView pickupLocation, ImageView pickupPin, TextView surgePrice, TextView title, Switch tripType, RelativeLayout tripTypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowRight = arrowRight;
        this.bottomTextLayout = bottomTextLayout;
        this.confirmButton = confirmButton;
        this.deliveryChargePrice = deliveryChargePrice;
        this.deliveryDetails = deliveryDetails;
        this.deliveryLocation = deliveryLocation;
        this.dropOffPin = dropOffPin;
        this.etaLabel = etaLabel;
        this.etaTime = etaTime;
        this.mapView = mapView;
        this.pickupDetails = pickupDetails;
        this.pickupLocation = pickupLocation;
        this.pickupPin = pickupPin;
        this.surgePrice = surgePrice;
        this.title = title;
        this.tripType = tripType;
        this.tripTypeLayout = tripTypeLayout;
    }

    public static PickDropActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        Object mapper = DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PickDropActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root supplies layout params, and attachToRoot decides whether the inflated tree is added
        // to it. The cast assumes the mapper returns this binding type for the layout ID.
        return (PickDropActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_activity, root, attachToRoot, component);
    }

    public static PickDropActivityBinding inflate(LayoutInflater inflater) {
        Object mapper = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment, the same as the four-argument form with null
        // and false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static PickDropActivityBinding inflate(LayoutInflater inflater, Object component) {
        return (PickDropActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pick_drop_activity, (ViewGroup) null, false, component);
    }

    public static PickDropActivityBinding bind(View view) {
        Object mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PickDropActivityBinding bind(View view, Object component) {
        // Attaches a binding to an existing view tree under the pick_drop_activity layout ID
        // instead of inflating a new one. The result is cast to this type.
        return (PickDropActivityBinding) ViewDataBinding.bind(component, view, R.layout.pick_drop_activity);
    }
}
