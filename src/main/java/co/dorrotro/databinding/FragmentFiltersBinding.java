/*
 * Declares the typed view fields and bindable variables of the filters layout, and the static ways
 * to obtain an instance. A concrete subclass supplies the three setters. The getters return the
 * protected fields as they stand. inflate builds new views from R.layout.fragment_filters, while
 * bind wraps a view that already holds that layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.fragments.FiltersFragment;
import co.dorrotro.pojos.Cuisine;
import co.dorrotro.ui.model.ServicesModel;

import java.util.List;

/**
 * Every view field is final and set once in the constructor, so a binding always refers to the
 * views it was created with.
 */
public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutCost;

  @NonNull
  public final LinearLayout layoutCuisines;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerViewCuisines;

  @NonNull
  public final RelativeLayout skipLayout;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TextView textViewCost;

  @NonNull
  public final TextView textViewCuisines;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The getters below return these three fields directly, and each is null until a value has been
   * stored.
   */
  @Bindable
  protected ServicesModel mModel;

  @Bindable
  protected FiltersFragment mCallback;

  @Bindable
  protected List<Cuisine> mSelectedCuisinesList;

  /**
   * _localFieldCount goes straight to the base class; the view arguments must come in this order,
   * and passing two of the same type swapped would compile but bind the wrong views.
   */
  public FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottomBar, LinearLayout layoutCost, LinearLayout layoutCuisines,
      LinearLayout layoutRating, View line, RecyclerView recyclerViewCuisines,
      RelativeLayout skipLayout, RelativeLayout submitLayout, TextView textViewCost,
      TextView textViewCuisines, RelativeLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCost = layoutCost;
    this.layoutCuisines = layoutCuisines;
    this.layoutRating = layoutRating;
    this.line = line;
    this.recyclerViewCuisines = recyclerViewCuisines;
    this.skipLayout = skipLayout;
    this.submitLayout = submitLayout;
    this.textViewCost = textViewCost;
    this.textViewCuisines = textViewCuisines;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * Left to the subclass, which decides how a new model is stored and when the views refresh.
   */
  public abstract void setModel(@Nullable ServicesModel Model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  public abstract void setCallback(@Nullable FiltersFragment Callback);

  @Nullable
  public FiltersFragment getCallback() {
    return mCallback;
  }

  public abstract void setSelectedCuisinesList(@Nullable List<Cuisine> SelectedCuisinesList);

  @Nullable
  public List<Cuisine> getSelectedCuisinesList() {
    // Returns the stored list reference itself, not a copy, so changes made through it are seen by
    // anything else holding the list.
    return mSelectedCuisinesList;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = null;
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; when attachToRoot is true the new views are added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = null;
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned views come back unattached, and the caller must add them
    // somewhere.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, null, false, component);
  }

  public static FragmentFiltersBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = null;
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view is expected to come from; the
    // result is cast to this type.
    return (FragmentFiltersBinding)bind(component, view, R.layout.fragment_filters);
  }
}
