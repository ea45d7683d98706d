/*
 * Collects the views of the payment method selection dialog. inflate loads
 * R.layout.select_payment_method_dialog, adds it to parent if asked, and passes the root to bind.
 * bind looks up six children in a fixed order, from cancel_button to
 * payment_option_insertion_root. It stops at the first one not found and throws a
 * NullPointerException with that id's resource name. Otherwise the private constructor keeps all
 * six along with the LinearLayout root that getRoot returns.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class SelectPaymentMethodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView fullPartialMotoTv;

  @NonNull
  public final CardView fullPaymentPercentageLayout;

  @NonNull
  public final CardView listParentCard;

  @NonNull
  public final LinearLayoutCompat paymentOptionInsertionRoot;

  private SelectPaymentMethodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView dialogTitle,
      @NonNull TextView fullPartialMotoTv, @NonNull CardView fullPaymentPercentageLayout,
      @NonNull CardView listParentCard, @NonNull LinearLayoutCompat paymentOptionInsertionRoot) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.fullPartialMotoTv = fullPartialMotoTv;
    this.fullPaymentPercentageLayout = fullPaymentPercentageLayout;
    this.listParentCard = listParentCard;
    this.paymentOptionInsertionRoot = paymentOptionInsertionRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching; attaching is done by hand below. attachToParent
    // true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.select_payment_method_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentMethodDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path,
    // while id still holds the id that failed.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.full_partial_moto_tv;
      TextView fullPartialMotoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullPartialMotoTv == null) {
        break missingId;
      }

      id = R.id.full_payment_percentage_layout;
      CardView fullPaymentPercentageLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentPercentageLayout == null) {
        break missingId;
      }

      id = R.id.list_parent_card;
      CardView listParentCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (listParentCard == null) {
        break missingId;
      }

      id = R.id.payment_option_insertion_root;
      LinearLayoutCompat paymentOptionInsertionRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionInsertionRoot == null) {
        break missingId;
      }

      // Built only when all six views were found; the root must be a LinearLayout for the cast to
      // succeed.
      return new SelectPaymentMethodDialogBinding((LinearLayout) rootView, cancelButton,
          dialogTitle, fullPartialMotoTv, fullPaymentPercentageLayout, listParentCard,
          paymentOptionInsertionRoot);
    }
    // Only the first missing id is reported. Views later in the order are not checked once one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
