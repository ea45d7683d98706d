/*
 * Holds typed references to the views of the layout_select_full_partial_payment_dialog layout,
 * whose root is a LinearLayout. inflate builds the tree and passes its root to bind, and bind can
 * also wrap a tree that already exists. bind checks eleven child ids in a fixed order and either
 * returns a fully populated binding or throws, naming the first missing id. Each payment option is
 * bound as three separate views, a RadioButton, its LinearLayoutCompat and a TextView, and bind
 * requires all of them.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.dorrotro.R;

public final class LayoutSelectFullPartialPaymentDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * A TextView rather than a Button, unlike actionButton, so it binds to any TextView subclass
   * under this id.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RadioButton fullPaymentRadioButton;

  @NonNull
  public final LinearLayoutCompat fullPaymentRadioButtonRoot;

  /**
   * Looked up separately from fullPaymentRadioButton and fullPaymentRadioButtonRoot; bind does not
   * check how the three are nested.
   */
  @NonNull
  public final TextView fullPaymentTv;

  @NonNull
  public final CardView listParentCard;

  @NonNull
  public final RadioButton partialPaymentRadioButton;

  @NonNull
  public final LinearLayoutCompat partialPaymentRadioButtonRoot;

  /**
   * Spelled with a lowercase tv, unlike fullPaymentTv; the id R.id.partialPaymenttv uses the same
   * spelling, so a rename must change both the field and the layout.
   */
  @NonNull
  public final TextView partialPaymenttv;

  @NonNull
  public final LinearLayoutCompat radiosRootView;

  /**
   * Private, so every instance comes from bind with all eleven views present.
   */
  private LayoutSelectFullPartialPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull TextView cancelButton, @NonNull TextView dialogTitle,
      @NonNull RadioButton fullPaymentRadioButton,
      @NonNull LinearLayoutCompat fullPaymentRadioButtonRoot, @NonNull TextView fullPaymentTv,
      @NonNull CardView listParentCard, @NonNull RadioButton partialPaymentRadioButton,
      @NonNull LinearLayoutCompat partialPaymentRadioButtonRoot,
      @NonNull TextView partialPaymenttv, @NonNull LinearLayoutCompat radiosRootView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.fullPaymentRadioButton = fullPaymentRadioButton;
    this.fullPaymentRadioButtonRoot = fullPaymentRadioButtonRoot;
    this.fullPaymentTv = fullPaymentTv;
    this.listParentCard = listParentCard;
    this.partialPaymentRadioButton = partialPaymentRadioButton;
    this.partialPaymentRadioButtonRoot = partialPaymentRadioButtonRoot;
    this.partialPaymenttv = partialPaymenttv;
    this.radiosRootView = radiosRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds getRoot() to a container.
   */
  @NonNull
  public static LayoutSelectFullPartialPaymentDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout parameters; when attachToParent
   * is true, the root is then added with addView, which requires a non-null parent.
   */
  @NonNull
  public static LayoutSelectFullPartialPaymentDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_full_partial_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw here, so layout edits that drop a required view fail at
    // inflate time.
    return bind(root);
  }

  /**
   * Each id is looked up among rootView's descendants with ViewBindings.findChildViewById; a view
   * of the wrong class under an id throws ClassCastException at its assignment.
   */
  @NonNull
  public static LayoutSelectFullPartialPaymentDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the failed id;
      // if both payment radio buttons are missing, the message names fullPaymentRadioButton
      // because it is checked first.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.fullPaymentRadioButton;
      RadioButton fullPaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentRadioButton == null) {
        break missingId;
      }

      id = R.id.fullPaymentRadioButtonRoot;
      LinearLayoutCompat fullPaymentRadioButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentRadioButtonRoot == null) {
        break missingId;
      }

      id = R.id.fullPaymentTv;
      TextView fullPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentTv == null) {
        break missingId;
      }

      id = R.id.listParentCard;
      CardView listParentCard = ViewBindings.findChildViewById(rootView, id);
      if (listParentCard == null) {
        break missingId;
      }

      id = R.id.partialPaymentRadioButton;
      RadioButton partialPaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentRadioButton == null) {
        break missingId;
      }

      id = R.id.partialPaymentRadioButtonRoot;
      LinearLayoutCompat partialPaymentRadioButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentRadioButtonRoot == null) {
        break missingId;
      }

      id = R.id.partialPaymenttv;
      TextView partialPaymenttv = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymenttv == null) {
        break missingId;
      }

      id = R.id.radiosRootView;
      LinearLayoutCompat radiosRootView = ViewBindings.findChildViewById(rootView, id);
      if (radiosRootView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutSelectFullPartialPaymentDialogBinding((LinearLayout) rootView, actionButton,
          cancelButton, dialogTitle, fullPaymentRadioButton, fullPaymentRadioButtonRoot,
          fullPaymentTv, listParentCard, partialPaymentRadioButton, partialPaymentRadioButtonRoot,
          partialPaymenttv, radiosRootView);
    }
    // Reached only through a break; getResourceName expands id to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
