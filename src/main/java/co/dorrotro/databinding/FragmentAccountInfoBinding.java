/*
 * Declares the fifteen views of the fragment_account_info layout that a data-binding holder
 * exposes, such as the name, email and phone fields, the country code picker, and the confirm and
 * update buttons. The class is abstract: every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout and a binding component, and bind goes through
 * ViewDataBinding.bind. Both return a concrete binding that is cast to this type. The overloads
 * without a component use DataBindingUtil's default one.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import co.dorrotro.R;

public abstract class FragmentAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdateField;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final ImageView error;

  @NonNull
  public final TextView genderField;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final RelativeLayout phoneField;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneNumberField;

  @NonNull
  public final TextView textViewFullName;

  @NonNull
  public final TextView textViewMobile;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton updateButton;

  /**
   * Called by subclasses; _localFieldCount tells the base class how many observable fields to
   * track, and the view arguments must come in this parameter order, not layout order.
   */
  public FragmentAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthdateField, CountryCodePicker ccp, Button confirmButton, EditText emailField,
      ImageView error, TextView genderField, EditText nameField, RelativeLayout phoneField,
      LinearLayout phoneLayout, EditText phoneNumberField, TextView textViewFullName,
      TextView textViewMobile, RelativeLayout titleLayout, TextView titleText,
      AppCompatButton updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdateField = birthdateField;
    this.ccp = ccp;
    this.confirmButton = confirmButton;
    this.emailField = emailField;
    this.error = error;
    this.genderField = genderField;
    this.nameField = nameField;
    this.phoneField = phoneField;
    this.phoneLayout = phoneLayout;
    this.phoneNumberField = phoneNumberField;
    this.textViewFullName = textViewFullName;
    this.textViewMobile = textViewMobile;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.updateButton = updateButton;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and so never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_account_info with the given root and attach choice and
    // returns the binding built for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, null, false, component);
  }

  public static FragmentAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast assumes
    // the view came from fragment_account_info.
    return (FragmentAccountInfoBinding)bind(component, view, R.layout.fragment_account_info);
  }
}
