/*
 * Abstract data-binding holder for the fragment_cuisines layout, exposing its clear text, cuisines
 * RecyclerView and title views plus one bindable variable, the CuisinesFragment callback. Views
 * are stored through the constructor; the callback is written through the abstract setCallback,
 * which a concrete binding implements, and read back through getCallback. The inflate and bind
 * overloads all go into ViewDataBinding with the fragment_cuisines layout and, unless one is
 * given, the default binding component.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.fragments.CuisinesFragment;

public abstract class FragmentCuisinesBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final RecyclerView recyclerViewCuisines;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CuisinesFragment mCallback;

  public FragmentCuisinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear, RecyclerView recyclerViewCuisines, RelativeLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.recyclerViewCuisines = recyclerViewCuisines;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * Implementations must store the value in mCallback for getCallback to return it.
   */
  public abstract void setCallback(@Nullable CuisinesFragment callback);

  @Nullable
  public CuisinesFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCuisinesBinding>inflateInternal(inflater, R.layout.fragment_cuisines, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCuisinesBinding>inflateInternal(inflater, R.layout.fragment_cuisines, null, false, component);
  }

  public static FragmentCuisinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCuisinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding ViewDataBinding builds for the view; the cast assumes it
    // is this type.
    return (FragmentCuisinesBinding)bind(component, view, R.layout.fragment_cuisines);
  }
}
