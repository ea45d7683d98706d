/*
 * Holds typed references to the views of the layout_select_currency_type_dialog layout, whose root
 * is a LinearLayout. inflate builds the tree from the layout and hands its root to bind; bind can
 * also wrap an existing tree. bind checks ten child ids in a fixed order and either returns a
 * binding with every field set or throws, naming the first id it could not find. The two radio
 * options each come as a RadioButton plus a separate LinearLayoutCompat, and bind requires both
 * parts of each.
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

public final class LayoutSelectCurrencyTypeDialogBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Typed as TextView, not Button, so a layout that swaps it for another TextView subclass still
   * binds.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogHeaderMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Found independently of lbpRadioButtonRoot; bind does not check that one is inside the other.
   */
  @NonNull
  public final RadioButton lbpRadioButton;

  @NonNull
  public final LinearLayoutCompat lbpRadioButtonRoot;

  @NonNull
  public final CardView listParentCard;

  /**
   * Only its class and presence are checked; bind makes no assumption about which children it
   * contains.
   */
  @NonNull
  public final LinearLayoutCompat radiosRootView;

  @NonNull
  public final RadioButton usdRadioButton;

  @NonNull
  public final LinearLayoutCompat usdRadioButtonRoot;

  /**
   * Private, so instances exist only through bind with all ten views present.
   */
  private LayoutSelectCurrencyTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull TextView cancelButton,
      @NonNull TextView dialogHeaderMessage, @NonNull TextView dialogTitle,
      @NonNull RadioButton lbpRadioButton, @NonNull LinearLayoutCompat lbpRadioButtonRoot,
      @NonNull CardView listParentCard, @NonNull LinearLayoutCompat radiosRootView,
      @NonNull RadioButton usdRadioButton, @NonNull LinearLayoutCompat usdRadioButtonRoot) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.dialogHeaderMessage = dialogHeaderMessage;
    this.dialogTitle = dialogTitle;
    this.lbpRadioButton = lbpRadioButton;
    this.lbpRadioButtonRoot = lbpRadioButtonRoot;
    this.listParentCard = listParentCard;
    this.radiosRootView = radiosRootView;
    this.usdRadioButton = usdRadioButton;
    this.usdRadioButtonRoot = usdRadioButtonRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static LayoutSelectCurrencyTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve the root's layout parameters during inflation; when
   * attachToParent is true, the root is then added with addView, which needs a non-null parent.
   */
  @NonNull
  public static LayoutSelectCurrencyTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_currency_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any of the ten ids is absent from the inflated tree.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById on rootView's descendants, and a view
   * of the wrong class under an id throws ClassCastException at its assignment.
   */
  @NonNull
  public static LayoutSelectCurrencyTypeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Set before every lookup so that, after a break, id names the failed view; if actionButton
      // exists but cancelButton does not, the message names cancelButton.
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

      id = R.id.dialogHeaderMessage;
      TextView dialogHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.lbpRadioButton;
      RadioButton lbpRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lbpRadioButton == null) {
        break missingId;
      }

      id = R.id.lbpRadioButtonRoot;
      LinearLayoutCompat lbpRadioButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (lbpRadioButtonRoot == null) {
        break missingId;
      }

      id = R.id.listParentCard;
      CardView listParentCard = ViewBindings.findChildViewById(rootView, id);
      if (listParentCard == null) {
        break missingId;
      }

      id = R.id.radiosRootView;
      LinearLayoutCompat radiosRootView = ViewBindings.findChildViewById(rootView, id);
      if (radiosRootView == null) {
        break missingId;
      }

      id = R.id.usdRadioButton;
      RadioButton usdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (usdRadioButton == null) {
        break missingId;
      }

      id = R.id.usdRadioButtonRoot;
      LinearLayoutCompat usdRadioButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (usdRadioButtonRoot == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root class, after all
      // lookups have passed.
      return new LayoutSelectCurrencyTypeDialogBinding((LinearLayout) rootView, actionButton,
          cancelButton, dialogHeaderMessage, dialogTitle, lbpRadioButton, lbpRadioButtonRoot,
          listParentCard, radiosRootView, usdRadioButton, usdRadioButtonRoot);
    }
    // getResourceName expands the failed id to its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
