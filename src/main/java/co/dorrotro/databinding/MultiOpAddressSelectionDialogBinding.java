/*
 * Binds the multi_op_address_selection_dialog layout: a LinearLayout root with an action Button, a
 * cancel TextView, a LinearLayoutCompat content area, a title and a FixHeightCardView. inflate
 * builds the tree and hands the root to bind. bind resolves the five children by ID in order and
 * throws a NullPointerException naming the first ID it cannot find. Callers use the returned
 * fields directly.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import co.dorrotro.R;
import co.dorrotro.ui.components.FixHeightCardView;

import androidx.viewbinding.ViewBindings;

public final class MultiOpAddressSelectionDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Typed as TextView although actionButton is a Button, so Button-only members are not reachable
   * here without a cast.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * Looked up by the ID content_view; the field name differs from the resource ID.
   */
  @NonNull
  public final LinearLayoutCompat contentView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The view under ID listParentCard must be this project class, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FixHeightCardView listParentCard;

  private MultiOpAddressSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull TextView cancelButton,
      @NonNull LinearLayoutCompat contentView, @NonNull TextView dialogTitle,
      @NonNull FixHeightCardView listParentCard) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.contentView = contentView;
    this.dialogTitle = dialogTitle;
    this.listParentCard = listParentCard;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiOpAddressSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root only when attachToParent is true, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static MultiOpAddressSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_op_address_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiOpAddressSelectionDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // The order is actionButton, cancelButton, content_view, dialogTitle, listParentCard. If
    // cancelButton and dialogTitle are both missing, the message names cancelButton.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayoutCompat contentView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.listParentCard;
      FixHeightCardView listParentCard = (FixHeightCardView) ViewBindings.findChildViewById(rootView, id);
      if (listParentCard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a missing
      // child is reported ahead of a wrong root type.
      return new MultiOpAddressSelectionDialogBinding((LinearLayout) rootView, actionButton,
          cancelButton, contentView, dialogTitle, listParentCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
