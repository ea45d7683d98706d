/*
 * Gives typed, non-null access to the views of the dialog_otp_activation layout: an activation
 * code field, back and confirm buttons, timer and title texts, and two plain views. Callers either
 * inflate the layout, which then passes the new root to bind, or call bind on a root they already
 * have. bind looks up each required child in turn and builds the holder only if all eight are
 * found; otherwise it throws.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

public final class DialogOtpActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText activationCode;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaterialButton confirmOtpBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timerResendTv;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View view;

  @NonNull
  public final View view4;

  private DialogOtpActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText activationCode, @NonNull ImageView backBtn,
      @NonNull MaterialButton confirmOtpBtn, @NonNull TextView textView2,
      @NonNull TextView timerResendTv, @NonNull TextView titleLabel, @NonNull View view,
      @NonNull View view4) {
    this.rootView = rootView;
    this.activationCode = activationCode;
    this.backBtn = backBtn;
    this.confirmOtpBtn = confirmOtpBtn;
    this.textView2 = textView2;
    this.timerResendTv = timerResendTv;
    this.titleLabel = titleLabel;
    this.view = view;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, so the returned root is
    // the layout's own ConstraintLayout rather than the parent; the parent is still used to build
    // layout params.
    View root = inflater.inflate(R.layout.dialog_otp_activation, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpActivationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor to the throw
    // below, with id still set to the view that was missing; for example, if back_btn is absent,
    // the checks stop there and the message names back_btn rather than a later view.
    missingId: {
      id = R.id.activation_code;
      EditText activationCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (activationCode == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_otp_btn;
      MaterialButton confirmOtpBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmOtpBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.timer_resend_tv;
      TextView timerResendTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerResendTv == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogOtpActivationBinding((ConstraintLayout) rootView, activationCode, backBtn,
          confirmOtpBtn, textView2, timerResendTv, titleLabel, view, view4);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
