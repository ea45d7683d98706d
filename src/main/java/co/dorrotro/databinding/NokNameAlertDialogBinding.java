/*
 * Gives typed, final references to the views of the nok_name_alert_dialog layout. The inflate
 * overloads build the tree from the layout resource, optionally attach it, and pass the root to
 * bind. bind resolves eight required children by id in a fixed order and throws, naming the first
 * missing id, if any lookup fails. The root must be a LinearLayout, which bind casts on success.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class NokNameAlertDialogBinding {
  /**
   * Private; getRoot and getRootLayout both return this same object.
   */
  private final LinearLayout rootView;

  public final TextView closeButton;

  public final Button confirmButton;

  public final TextView dialogTitle;

  /**
   * Field names drop the et_ prefix of their ids: firstName comes from et_firstName and lastName
   * from et_lastName, while the tv_ labels keep it.
   */
  public final EditText firstName;

  /**
   * Bound to id et_firstName_layout; bind gets no matching container for the last name field.
   */
  public final ConstraintLayout firstNameLayout;

  public final EditText lastName;

  public final TextView tvFirstName;

  public final TextView tvLastName;

  private NokNameAlertDialogBinding(LinearLayout rootView, TextView closeButton,
      Button confirmButton, TextView dialogTitle, EditText firstName,
      ConstraintLayout firstNameLayout, EditText lastName, TextView tvFirstName,
      TextView tvLastName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.dialogTitle = dialogTitle;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static NokNameAlertDialogBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied during inflation.
    return inflate(inflater, null, false);
  }

  public static NokNameAlertDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false here; the view is added only
    // if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.nok_name_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers binding an already inflated view must pass this layout's root; any missing id throws
   * NullPointerException and any type mismatch throws ClassCastException.
   */
  public static NokNameAlertDialogBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast to EditText fails if the layout puts a plain TextView under this id, since
      // EditText is the subclass.
      id = R.id.et_firstName;
      EditText firstName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_firstName);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.et_firstName_layout;
      ConstraintLayout firstNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.et_firstName_layout);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.et_lastName;
      EditText lastName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_lastName);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.tv_firstName;
      TextView tvFirstName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_firstName);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_lastName;
      TextView tvLastName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_lastName);
      if (tvLastName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so no field of the result is null.
      return new NokNameAlertDialogBinding((LinearLayout) rootView, closeButton, confirmButton,
          dialogTitle, firstName, firstNameLayout, lastName, tvFirstName, tvLastName);
    }
    // e.g. if et_lastName is absent, the first five lookups pass, id holds R.id.et_lastName, and
    // the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
