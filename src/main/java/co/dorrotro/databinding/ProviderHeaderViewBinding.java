/*
 * Abstract data-binding class for the provider_header_view layout. It declares seventeen final
 * view fields that a concrete subclass fills from its mapped view array. The public bind and
 * inflate methods pass a null component on to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.provider_header_view, or the inherited bind with
 * that layout id, and cast the result to this type.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;

import co.dorrotro.R;

public abstract class ProviderHeaderViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView details;

    @NonNull
    public final ImageView distanceImage;

    @NonNull
    public final RelativeLayout distanceLayout;

    @NonNull
    public final TextView distanceTextView;

    @NonNull
    public final TextView etaLabel;

    @NonNull
    public final ImageView favoriteBox;

    @NonNull
    public final RelativeLayout imageBox;

    @NonNull
    public final RelativeLayout layoutRating;

    @NonNull
    public final TextView providerNameTextView;

    @NonNull
    public final RelativeLayout providerTitle;

    @NonNull
    public final ScaleRatingBar ratingBar;

    @NonNull
    public final ImageView searchBox;

    @NonNull
    public final SimpleDraweeView serviceImage;

    @NonNull
    public final TextView storeTagsTextView;

    @NonNull
    public final RelativeLayout textBox;

    @NonNull
    public final TextView textViewReviews;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order. A
     * subclass must pass views in exactly this order, because several parameters share a type and
     * a swapped pair would still compile.
     */
    public ProviderHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description, TextView details, ImageView distanceImage,
            RelativeLayout distanceLayout, TextView distanceTextView, TextView etaLabel,
            ImageView favoriteBox, RelativeLayout imageBox, RelativeLayout layoutRating,
            TextView providerNameTextView, RelativeLayout providerTitle, ScaleRatingBar ratingBar,
            ImageView searchBox, SimpleDraweeView serviceImage, TextView storeTagsTextView,
            RelativeLayout textBox, TextView textViewReviews) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.details = details;
        this.distanceImage = distanceImage;
        this.distanceLayout = distanceLayout;
        this.distanceTextView = distanceTextView;
        this.etaLabel = etaLabel;
        this.favoriteBox = favoriteBox;
        this.imageBox = imageBox;
        this.layoutRating = layoutRating;
        this.providerNameTextView = providerNameTextView;
        this.providerTitle = providerTitle;
        this.ratingBar = ratingBar;
        this.searchBox = searchBox;
        this.serviceImage = serviceImage;
        this.storeTagsTextView = storeTagsTextView;
        this.textBox = textBox;
        this.textViewReviews = textViewReviews;
    }

    @NonNull
    public static ProviderHeaderViewBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialised first
        DataBinderMapperImpl mapper = null;
        // A null component makes this the same as calling the deprecated overload directly.
        return bind(view, null);
    }

    @NonNull
    public static ProviderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialised first
        DataBinderMapperImpl mapper = null;
        // Forwards attachToRoot unchanged, so the library inflation performs the attach.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ProviderHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialised first
        DataBinderMapperImpl mapper = null;
        // Uses the two-argument deprecated overload, which inflates with no root and without
        // attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ProviderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates provider_header_view and returns the binding the library
        // creates for it, typed by the explicit type argument.
        return ViewDataBinding.<ProviderHeaderViewBinding>inflateInternal(inflater, R.layout.provider_header_view, root, attachToRoot, component);
    }

    @Deprecated
    public static ProviderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProviderHeaderViewBinding>inflateInternal(inflater, R.layout.provider_header_view, null, false, component);
    }

    @Deprecated
    public static ProviderHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from provider_header_view.
        return (ProviderHeaderViewBinding)bind(component, view, R.layout.provider_header_view);
    }
}
