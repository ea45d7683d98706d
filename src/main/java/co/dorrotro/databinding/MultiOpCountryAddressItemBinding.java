/*
 * Binds the multi_op_country_address_item layout: a RelativeLayout root with an address title, a
 * divider view and three AppCompatImageView icons. inflate builds the tree and passes the root to
 * bind. bind looks the children up by ID and breaks out on the first one absent. The clickableRoot
 * field is not a child: it is the root view itself, so it and getRoot() return the same object.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class MultiOpCountryAddressItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTitleTv;

  /**
   * The same object as rootView, assigned from a cast in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout clickableRoot;

  /**
   * Kept as a plain View; bind does no cast for it, so any view type under the ID dividerView is
   * accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * extraIconImv, flagImv and haveVoiceNoteIcon must each be AppCompatImageView instances, or
   * their casts in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView extraIconImv;

  @NonNull
  public final AppCompatImageView flagImv;

  @NonNull
  public final AppCompatImageView haveVoiceNoteIcon;

  private MultiOpCountryAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTitleTv, @NonNull RelativeLayout clickableRoot,
      @NonNull View dividerView, @NonNull AppCompatImageView extraIconImv,
      @NonNull AppCompatImageView flagImv, @NonNull AppCompatImageView haveVoiceNoteIcon) {
    this.rootView = rootView;
    this.addressTitleTv = addressTitleTv;
    this.clickableRoot = clickableRoot;
    this.dividerView = dividerView;
    this.extraIconImv = extraIconImv;
    this.flagImv = flagImv;
    this.haveVoiceNoteIcon = haveVoiceNoteIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiOpCountryAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is then added with
   * parent.addView after inflating unattached.
   */
  @NonNull
  public static MultiOpCountryAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_op_country_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiOpCountryAddressItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // The order is addressTitleTv, dividerView, extraIconImv, flagImv, haveVoiceNoteIcon. With
    // flagImv and dividerView both missing, id holds dividerView's ID at the break, so the message
    // names dividerView.
    missingId: {
      id = R.id.addressTitleTv;
      TextView addressTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTv == null) {
        break missingId;
      }

      // No lookup here: a root that is not a RelativeLayout throws ClassCastException at this cast
      // before dividerView is checked, while id still holds addressTitleTv's ID.
      RelativeLayout clickableRoot = (RelativeLayout) rootView;

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.extraIconImv;
      AppCompatImageView extraIconImv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (extraIconImv == null) {
        break missingId;
      }

      id = R.id.flagImv;
      AppCompatImageView flagImv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagImv == null) {
        break missingId;
      }

      id = R.id.haveVoiceNoteIcon;
      AppCompatImageView haveVoiceNoteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (haveVoiceNoteIcon == null) {
        break missingId;
      }

      return new MultiOpCountryAddressItemBinding((RelativeLayout) rootView, addressTitleTv,
          clickableRoot, dividerView, extraIconImv, flagImv, haveVoiceNoteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
