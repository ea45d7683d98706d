/*
 * Gives typed access to the single PhotoDraweeView of the activity_shared_element_launched layout.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id and each bind
 * overload ends in the base bind with it, so the concrete subclass created by the runtime finds
 * the view and passes it to the constructor. Overloads with no component use
 * DataBindingUtil.getDefaultComponent().
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

import me.relex.photodraweeview.PhotoDraweeView;

public abstract class ActivitySharedElementLaunchedBinding extends ViewDataBinding {
  @NonNull
  public final PhotoDraweeView photoDraweeView;

  /**
   * The subclass supplies the view it found; the field is final and set only here.
   */
  public ActivitySharedElementLaunchedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoDraweeView photoDraweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoDraweeView = photoDraweeView;
  }

  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, parent is expected to be non-null.
   */
  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the fixed layout id means the result always matches this class.
   */
  @Deprecated
  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySharedElementLaunchedBinding>inflateInternal(inflater, R.layout.activity_shared_element_launched, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySharedElementLaunchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySharedElementLaunchedBinding>inflateInternal(inflater, R.layout.activity_shared_element_launched, null, false, component);
  }

  public static ActivitySharedElementLaunchedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base result; the view is expected to be the root of this layout.
   */
  @Deprecated
  public static ActivitySharedElementLaunchedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySharedElementLaunchedBinding)bind(component, view, R.layout.activity_shared_element_launched);
  }
}
