/*
 * Describes the sheet layout R.layout.oos_sheet: a ProductListView, a notify TextView, and four
 * bindable variables for a callback, one item, a list of items and the model. Subclasses implement
 * the setters. Each getter returns its stored field, which is null until set. The static inflate
 * and bind methods produce an instance from new views or from existing ones.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;
import co.dorrotro.fragments.FiltersFragment;
import co.dorrotro.ui.components.ProductListView;
import co.dorrotro.ui.model.IListItem;
import co.dorrotro.ui.model.ServicesModel;

import java.util.List;

public abstract class FragmentOosSheetBinding extends ViewDataBinding {
  @NonNull
  public final ProductListView alternative;

  @NonNull
  public final TextView notifyButton;

  /**
   * Typed as FiltersFragment, so only that fragment type can be bound as this sheet's callback.
   */
  @Bindable
  protected FiltersFragment mCallback;

  @Bindable
  protected IListItem mItem;

  @Bindable
  protected List<IListItem> mItems;

  @Bindable
  protected ServicesModel mModel;

  /**
   * The two views must be passed in this order: alternative first, then notifyButton.
   */
  public FragmentOosSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductListView alternative, TextView notifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternative = alternative;
    this.notifyButton = notifyButton;
  }

  public abstract void setCallback(@Nullable FiltersFragment Callback);

  @Nullable
  public FiltersFragment getCallback() {
    return mCallback;
  }

  public abstract void setItem(@Nullable IListItem item);

  @Nullable
  public IListItem getItem() {
    return mItem;
  }

  public abstract void setItems(@Nullable List<IListItem> items);

  @Nullable
  public List<IListItem> getItems() {
    // Returns the stored reference, or null if no list has been stored.
    return mItems;
  }

  public abstract void setModel(@Nullable ServicesModel Model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = null;
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the sheet is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentOosSheetBinding>inflateInternal(inflater, R.layout.oos_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = null;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOosSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the sheet comes back unattached.
    return ViewDataBinding.<FragmentOosSheetBinding>inflateInternal(inflater, R.layout.oos_sheet, null, false, component);
  }

  public static FragmentOosSheetBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = null;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOosSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already built from R.layout.oos_sheet and casts the result to this type.
    return (FragmentOosSheetBinding)bind(component, view, R.layout.oos_sheet);
  }
}
