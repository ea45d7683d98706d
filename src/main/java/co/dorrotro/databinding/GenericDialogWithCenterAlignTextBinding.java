/*
 * Binds the center-aligned dialog layout with view binding. inflate creates
 * R.layout.generic_dialog_with_center_align_text and passes its root to bind, which looks up six
 * required child views by id. If all six are found, bind returns a holder of final references. The
 * first missing view stops the search and causes a NullPointerException that names that id.
 * getRoot returns the LinearLayout root.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind, because the constructor is private, so no instance exists with a
 * missing view.
 */
public final class GenericDialogWithCenterAlignTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogHeaderMessage;

  @NonNull
  public final CardView listParentCard;

  @NonNull
  public final RelativeLayout radiosRootView;

  @NonNull
  public final TextView titleMessageTv;

  private GenericDialogWithCenterAlignTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull TextView cancelButton,
      @NonNull TextView dialogHeaderMessage, @NonNull CardView listParentCard,
      @NonNull RelativeLayout radiosRootView, @NonNull TextView titleMessageTv) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.dialogHeaderMessage = dialogHeaderMessage;
    this.listParentCard = listParentCard;
    this.radiosRootView = radiosRootView;
    this.titleMessageTv = titleMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogWithCenterAlignTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogWithCenterAlignTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root and attaching is
    // done by hand; when attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.generic_dialog_with_center_align_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogWithCenterAlignTextBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found when the block is left
    int id;
    missingId: {
      // Views are checked in this fixed order, and the first missing one stops the search, so the
      // views after it are never looked up.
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

      id = R.id.dialogHeaderMessage;
      TextView dialogHeaderMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderMessage == null) {
        break missingId;
      }

      id = R.id.listParentCard;
      CardView listParentCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (listParentCard == null) {
        break missingId;
      }

      id = R.id.radiosRootView;
      // The view at this id is cast to RelativeLayout, so a view of another type there makes the
      // cast throw.
      RelativeLayout radiosRootView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (radiosRootView == null) {
        break missingId;
      }

      id = R.id.titleMessageTv;
      TextView titleMessageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMessageTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new GenericDialogWithCenterAlignTextBinding((LinearLayout) rootView, actionButton,
          cancelButton, dialogHeaderMessage, listParentCard, radiosRootView, titleMessageTv);
    }
    // Example: if cancelButton is absent, id still holds R.id.cancelButton and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
