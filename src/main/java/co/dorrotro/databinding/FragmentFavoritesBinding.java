/*
 * Abstract data-binding holder for a favourites screen: an empty-state layout with a heart image,
 * a header, a ViewPager, and a SlidingTabLayout with its container. It declares three bindable
 * variables, the FavoritesFragment callback, a Context and a ServicesModel. Each is written
 * through an abstract setter that a concrete binding implements and read back through a plain
 * getter. The inflate and bind overloads pass the literal 2131624063 where the other bindings pass
 * an R.layout constant, using DataBindingUtil's default component unless one is given.
 */
package co.dorrotro.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.dorrotro.fragments.FavoritesFragment;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.view.SlidingTabLayout;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout favoritesEmpty;

  @NonNull
  public final ViewPager favoritesPager;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final RelativeLayout slidingTabsLayout;

  /**
   * Each of these fields holds whatever its setter last received and stays null until set, so the
   * getters can return null.
   */
  @Bindable
  protected FavoritesFragment mCallback;

  @Bindable
  protected Context mContext;

  @Bindable
  protected ServicesModel mModel;

  public FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout favoritesEmpty, ViewPager favoritesPager, TextView header, ImageView heart,
      SlidingTabLayout slidingTabs, RelativeLayout slidingTabsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesEmpty = favoritesEmpty;
    this.favoritesPager = favoritesPager;
    this.header = header;
    this.heart = heart;
    this.slidingTabs = slidingTabs;
    this.slidingTabsLayout = slidingTabsLayout;
  }

  public abstract void setCallback(@Nullable FavoritesFragment callback);

  @Nullable
  public FavoritesFragment getCallback() {
    return mCallback;
  }

  /**
   * Implementations must store into mContext for getContext to see the value; the same holds for
   * setCallback and setModel with their own fields.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This literal must match the one in the other inflate overload and in bind; changing only one
    // would make them disagree.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, 2131624063, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, 2131624063, null, false, component);
  }

  public static FragmentFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavoritesBinding)bind(component, view, 2131624063);
  }
}
