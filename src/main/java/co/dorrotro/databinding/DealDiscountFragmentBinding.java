/*
 * Abstract data-binding base for a layout with a ConstraintLayout root, a RecyclerView, a
 * TabHandler inside a CardView, and several TextViews and image views. The static inflate and bind
 * methods pass through to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * resource, and the concrete binding those return is cast to this type. This type declares no
 * binding variables, so it has no setters, and its subclass only tracks rebinding state.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.dealdiscounts.TabHandler;

public abstract class DealDiscountFragmentBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final TextView infoTv;
    public final TextView noActiveDealsTv;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    /**
     * Typed as TabHandler, so the view placed in this slot must be that class or a subclass of it.
     */
    public final TabHandler strip;
    public final CardView stripRoot;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    public final CardView upperInfoView;
    public final AppCompatImageView view34;

    /**
     * Receives views that are already located and stores each in a final field, handing the
     * component, root and local field count to ViewDataBinding.
     */
    public DealDiscountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton2, TextView infoTv2, TextView noActiveDealsTv2, RecyclerView recyclerView2, ConstraintLayout rootLayout2, TabHandler strip2, CardView stripRoot2, RelativeLayout titleLayout2, TextView titleText2, CardView upperInfoView2, AppCompatImageView view342) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton2;
        this.infoTv = infoTv2;
        this.noActiveDealsTv = noActiveDealsTv2;
        this.recyclerView = recyclerView2;
        this.rootLayout = rootLayout2;
        this.strip = strip2;
        this.stripRoot = stripRoot2;
        this.titleLayout = titleLayout2;
        this.titleText = titleText2;
        this.upperInfoView = upperInfoView2;
        this.view34 = view342;
    }

    /**
     * The non-deprecated entry points add a null component and, where they are omitted, a null
     * parent with attachToRoot false.
     */
    public static DealDiscountFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = null;
        return inflate(inflater, root, attachToRoot, null);
    }

    public static DealDiscountFragmentBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = null;
        return inflate(inflater, null);
    }

    public static DealDiscountFragmentBinding bind(View view) {
        DataBinderMapperImpl mapper = null;
        return bind(view, null);
    }

    @Deprecated
    public static DealDiscountFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot is forwarded unchanged, so with true the inflater itself attaches the view
        // to root.
        return (DealDiscountFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131624068, root, attachToRoot, component);
    }

    @Deprecated
    public static DealDiscountFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (DealDiscountFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131624068, null, false, component);
    }

    @Deprecated
    public static DealDiscountFragmentBinding bind(View view, Object component) {
        // Wraps an existing view tree using the same layout resource as the inflate methods.
        return (DealDiscountFragmentBinding) ViewDataBinding.bind(component, view, 2131624068);
    }
}
