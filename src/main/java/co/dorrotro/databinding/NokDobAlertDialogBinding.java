/*
 * Gives typed, final references to the views of the nok_dob_alert_dialog layout. Either inflate
 * overload builds the tree from the layout resource, optionally attaches it to a parent, then
 * hands the root to bind. bind finds nine required children by id and either returns a fully
 * populated binding or throws naming the first id it could not find. The root must be a
 * LinearLayout, because bind casts it on success.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class NokDobAlertDialogBinding {
  /**
   * Kept private and exposed through getRoot and getRootLayout, which return this same object.
   */
  private final LinearLayout rootView;

  public final CheckBox agreeConsentInformation;

  /**
   * Bound to id birthDateFieldLayout, while the text view below uses birthdateField; the two ids
   * differ in case and must not be swapped.
   */
  public final ConstraintLayout birthDateFieldLayout;

  public final TextView birthdateField;

  public final TextView closeButton;

  public final Button confirmButton;

  public final TextView consentInformationError;

  public final TextView dialogMessage;

  public final TextView dialogTitle;

  public final ImageView image;

  private NokDobAlertDialogBinding(LinearLayout rootView,
      CheckBox agreeConsentInformation, ConstraintLayout birthDateFieldLayout,
      TextView birthdateField, TextView closeButton, Button confirmButton,
      TextView consentInformationError, TextView dialogMessage,
      TextView dialogTitle, ImageView image) {
    this.rootView = rootView;
    this.agreeConsentInformation = agreeConsentInformation;
    this.birthDateFieldLayout = birthDateFieldLayout;
    this.birthdateField = birthdateField;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.consentInformationError = consentInformationError;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.image = image;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static NokDobAlertDialogBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root's XML layout parameters are not applied; callers that
    // add it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  public static NokDobAlertDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can still supply layout params; when
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.nok_dob_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A NullPointerException from here means the layout lacks one of the nine ids; a view of the
   * wrong type gives ClassCastException at its cast.
   */
  public static NokDobAlertDialogBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, which reports whatever id
    // was stored last.
    missingId: {
      id = R.id.agree_consent_information;
      // Lookups run in a fixed order, so only the first missing view is reported even if several
      // are absent.
      CheckBox agreeConsentInformation = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.agree_consent_information);
      if (agreeConsentInformation == null) {
        break missingId;
      }

      id = R.id.birthDateFieldLayout;
      ConstraintLayout birthDateFieldLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.birthDateFieldLayout);
      if (birthDateFieldLayout == null) {
        break missingId;
      }

      id = R.id.birthdateField;
      TextView birthdateField = (TextView) ViewBindings.findChildViewById(rootView, R.id.birthdateField);
      if (birthdateField == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.consent_information_error;
      TextView consentInformationError = (TextView) ViewBindings.findChildViewById(rootView, R.id.consent_information_error);
      if (consentInformationError == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_message);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // Casting the root happens only after all nine lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new NokDobAlertDialogBinding((LinearLayout) rootView, agreeConsentInformation,
          birthDateFieldLayout, birthdateField, closeButton, confirmButton, consentInformationError,
          dialogMessage, dialogTitle, image);
    }
    // e.g. if confirm_button is missing, the first four lookups pass, id holds
    // R.id.confirm_button, and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
