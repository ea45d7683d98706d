/*
 * Binds the cancel_order_popup layout. inflate builds it, and bind checks five required children
 * in order, throwing a NullPointerException that names the first missing id. The root is a
 * LinearLayout. cancelButton is bound as a TextView, confirmButton as a Button and reasonText as
 * an EditText.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class CancelOrderPopupBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Bound as EditText, so the layout must declare reasonText with EditText or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final EditText reasonText;

  private CancelOrderPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull Button confirmButton, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull EditText reasonText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind receives the layout root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.cancel_order_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // As in each step, id is set before the search so that a break leaves it naming the missing
      // view. For example, a layout without dialogTitle yields a message naming dialogTitle.
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.reasonText;
      EditText reasonText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // Only reached when all five views were found. The root cast fails with ClassCastException
      // for any view that is not a LinearLayout.
      return new CancelOrderPopupBinding((LinearLayout) rootView, cancelButton, confirmButton,
          dialogMessage, dialogTitle, reasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
