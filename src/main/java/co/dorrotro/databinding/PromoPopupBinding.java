/*
 * Binds the promo_popup layout: a LinearLayout root holding title, message and extra-message text
 * views, a code entry field, a cancel TextView and a confirm Button. Either inflate overload ends
 * in bind. bind resolves the six children in declaration order and fails fast with a
 * NullPointerException naming the first missing id. As a result, a returned binding always has
 * every field set.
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

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

public final class PromoPopupBinding {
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

  @NonNull
  public final TextView extraMessageTv;

  /**
   * An editable field; the entered code is read from it through getText.
   */
  @NonNull
  public final EditText promoCodeText;

  private PromoPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull Button confirmButton, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull TextView extraMessageTv,
      @NonNull EditText promoCodeText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.extraMessageTv = extraMessageTv;
    this.promoCodeText = promoCodeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view; the caller must add getRoot() to a hierarchy or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.promo_popup, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just attempted, which is the value the error path
    // reports.
    missingId: {
      id = R.id.cancelButton;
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

      id = R.id.extraMessageTv;
      TextView extraMessageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraMessageTv == null) {
        break missingId;
      }

      id = R.id.promoCodeText;
      EditText promoCodeText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new PromoPopupBinding((LinearLayout) rootView, cancelButton, confirmButton,
          dialogMessage, dialogTitle, extraMessageTv, promoCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound popup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
