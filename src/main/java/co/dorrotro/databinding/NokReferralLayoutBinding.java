/*
 * Gives typed, final references to the five required views of the nok_referral_layout layout and
 * to its LinearLayout root. inflate builds the view tree, optionally attaches it, and delegates to
 * bind, which finds each child by id in a fixed order and either returns a binding or throws
 * naming the first absent id.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class NokReferralLayoutBinding {
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final Button confirmButton;

  public final TextView dialogMessage;

  public final TextView dialogTitle;

  /**
   * Bound to id link and typed only as TextView; bind performs no other check on it.
   */
  public final TextView link;

  private NokReferralLayoutBinding(LinearLayout rootView, TextView cancelButton,
      Button confirmButton, TextView dialogMessage, TextView dialogTitle,
      TextView link) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.link = link;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static NokReferralLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  public static NokReferralLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.nok_referral_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NokReferralLayoutBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, so no partly bound instance is ever
    // created.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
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

      // This is the last lookup; if it fails, id holds R.id.link and the message names link.
      id = R.id.link;
      TextView link = (TextView) ViewBindings.findChildViewById(rootView, R.id.link);
      if (link == null) {
        break missingId;
      }

      return new NokReferralLayoutBinding((LinearLayout) rootView, cancelButton, confirmButton,
          dialogMessage, dialogTitle, link);
    }
    // getResourceName converts the stored numeric id into its resource name so the error shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
