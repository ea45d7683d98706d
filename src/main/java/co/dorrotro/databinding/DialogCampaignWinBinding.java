/*
 * Binds the dialog_campaign_win layout, whose LinearLayout root holds a TextView, a CardView and
 * an AppCompatImageView, to final fields. inflate creates the view tree, adds it to a parent only
 * when asked and hands it to bind. bind looks up the three ids in order and either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCampaignWinBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final AppCompatImageView imageView;

  private DialogCampaignWinBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull CardView imageCardView, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCampaignWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCampaignWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the return value is the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_campaign_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCampaignWinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      // The views with these ids must be a CardView and an AppCompatImageView or their subclasses,
      // or these casts throw ClassCastException.
      CardView imageCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DialogCampaignWinBinding((LinearLayout) rootView, cancelButton, imageCardView,
          imageView);
    }
    // Resolves the failing id to its resource name for the message; reached only through a break
    // out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
