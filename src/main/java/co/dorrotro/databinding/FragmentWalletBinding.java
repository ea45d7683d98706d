/*
 * Gives typed access to the eleven views of R.layout.fragment_wallet and holds three bindable
 * variables: the model, a WalletFragment callback and a context. Subclasses implement the setters.
 * Each getter returns its field as stored, which is null until set. inflate creates new views,
 * while bind wraps views already built from the same layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;
import co.dorrotro.fragments.WalletFragment;
import co.dorrotro.ui.model.ServicesModel;

/**
 * Every view reference is final and set once in the constructor, so it always refers to the views
 * the binding was created with.
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView labelCurrency;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final RelativeLayout promoLayout;

  @NonNull
  public final ImageView shareAppImage;

  @NonNull
  public final RelativeLayout shareAppLayout;

  @NonNull
  public final TextView symbolCurrency;

  @NonNull
  public final TextView valueTotal;

  /**
   * The getters return these fields as stored, with no null check.
   */
  @Bindable
  protected ServicesModel mModel;

  @Bindable
  protected WalletFragment mCallback;

  @Bindable
  protected Context mContext;

  /**
   * The views arrive in parameter order and are assigned to matching fields; with five TextViews
   * and two ImageViews among them, passing two of the same type swapped would compile but bind the
   * wrong views.
   */
  public FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView header, TextView labelCurrency,
      TextView labelTotal, TextView name, ImageView promoImage, RelativeLayout promoLayout,
      ImageView shareAppImage, RelativeLayout shareAppLayout, TextView symbolCurrency,
      TextView valueTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.labelCurrency = labelCurrency;
    this.labelTotal = labelTotal;
    this.name = name;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    this.shareAppImage = shareAppImage;
    this.shareAppLayout = shareAppLayout;
    this.symbolCurrency = symbolCurrency;
    this.valueTotal = valueTotal;
  }

  public abstract void setModel(@Nullable ServicesModel Model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  public abstract void setCallback(@Nullable WalletFragment Callback);

  @Nullable
  public WalletFragment getCallback() {
    return mCallback;
  }

  /**
   * Left to the subclass, like the other two setters.
   */
  public abstract void setContext(@Nullable Context Context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = null;
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the views are added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = null;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned views come back unattached.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  public static FragmentWalletBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = null;
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; the layout id tells the base class which layout the view
    // belongs to.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
