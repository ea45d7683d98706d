/*
 * Gives typed access to the views of the activity_settings layout and static factories that either
 * inflate that layout or wrap a view hierarchy already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_settings, and every bind overload
 * ends in the base class bind with that same id. The runtime returns a concrete subclass, which
 * locates the views and passes them to this constructor, which fills the public fields once.
 * Overloads that take no component supply DataBindingUtil.getDefaultComponent() instead.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract so the data binding runtime can hand back a concrete subclass; callers keep this type
 * and read the final view fields directly.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView billingImage;

  @NonNull
  public final RelativeLayout billingView;

  @NonNull
  public final TextView birthdateField;

  @NonNull
  public final RelativeLayout deactivate;

  @NonNull
  public final RelativeLayout deleteAccount;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final RelativeLayout faqCell;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final TextView genderField;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final TextView operationTextView;

  @NonNull
  public final RelativeLayout operationView;

  @NonNull
  public final RelativeLayout paymentsLayout;

  @NonNull
  public final ImageView personalImage;

  @NonNull
  public final RelativeLayout personalInfo;

  @NonNull
  public final LinearLayout personalInfoLayout;

  @NonNull
  public final EditText phoneNumberField;

  @NonNull
  public final RelativeLayout privacyCell;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout termsCell;

  @NonNull
  public final TextView titleSettings;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final Button updateLocalUrlBtn;

  @NonNull
  public final TextInputEditText urlEditBox;

  @NonNull
  public final LinearLayout urlLocalLayout;

  @NonNull
  public final TextView version;

  /**
   * The subclass passes views in exactly this parameter order. Many parameters share a type
   * (RelativeLayout, TextView, EditText), so a reordering here not matched in the caller would
   * still compile but put views in the wrong fields.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView billingImage, RelativeLayout billingView, TextView birthdateField,
      RelativeLayout deactivate, RelativeLayout deleteAccount, EditText emailField,
      RelativeLayout faqCell, ImageView flagImageView, TextView genderField, RelativeLayout language,
      EditText nameField, TextView operationTextView, RelativeLayout operationView,
      RelativeLayout paymentsLayout, ImageView personalImage, RelativeLayout personalInfo,
      LinearLayout personalInfoLayout, EditText phoneNumberField, RelativeLayout privacyCell,
      RelativeLayout root, RelativeLayout termsCell, TextView titleSettings, TextView tv1,
      Button updateLocalUrlBtn, TextInputEditText urlEditBox, LinearLayout urlLocalLayout,
      TextView version) {
    // The local field count tells the base class how many observable fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.billingImage = billingImage;
    this.billingView = billingView;
    this.birthdateField = birthdateField;
    this.deactivate = deactivate;
    this.deleteAccount = deleteAccount;
    this.emailField = emailField;
    this.faqCell = faqCell;
    this.flagImageView = flagImageView;
    this.genderField = genderField;
    this.language = language;
    this.nameField = nameField;
    this.operationTextView = operationTextView;
    this.operationView = operationView;
    this.paymentsLayout = paymentsLayout;
    this.personalImage = personalImage;
    this.personalInfo = personalInfo;
    this.personalInfoLayout = personalInfoLayout;
    this.phoneNumberField = phoneNumberField;
    this.privacyCell = privacyCell;
    this.root = root;
    this.termsCell = termsCell;
    this.titleSettings = titleSettings;
    this.tv1 = tv1;
    this.updateLocalUrlBtn = updateLocalUrlBtn;
    this.urlEditBox = urlEditBox;
    this.urlLocalLayout = urlLocalLayout;
    this.version = version;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, parent is expected to be non-null, since the inflated root is
   * added to it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the layout id is fixed, so the result always belongs to the
   * activity_settings layout.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, parent, attachToParent, component);
  }

  /**
   * Same as the form above with a null parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_settings, using the default component.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it; the view passed in
    // is expected to be the root of an activity_settings layout.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
