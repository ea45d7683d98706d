/*
 * Binds home_page_block_item_full, a row with an image card and a text block, into typed fields.
 * inflate creates the tree and gives its root to bind. bind checks description, image,
 * image_layouta, information_layout and label in that order, and uses the root itself as
 * imageLayout. The first lookup that returns null ends bind with an exception that names that id,
 * so a binding object only exists when all the views are present.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class HomePageBlockItemFullBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * This refers to the root view, not to a separate child; both getRoot() and this field return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final CardView imageLayouta;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView label;

  private HomePageBlockItemFullBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull RelativeLayout imageLayout, @NonNull CardView imageLayouta,
      @NonNull LinearLayout informationLayout, @NonNull TextView label) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageLayouta = imageLayouta;
    this.informationLayout = informationLayout;
    this.label = label;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without taking the child; addView below attaches it only
    // when attachToParent is true, and then parent has to be non-null.
    View root = inflater.inflate(R.layout.home_page_block_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBlockItemFullBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast here without a lookup, and id keeps the value of image; a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout imageLayout = (RelativeLayout) rootView;

      id = R.id.image_layouta;
      CardView imageLayouta = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageLayouta == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new HomePageBlockItemFullBinding((RelativeLayout) rootView, description, image,
          imageLayout, imageLayouta, informationLayout, label);
    }
    // For example, a layout without a label view ends here with id equal to R.id.label, and the
    // message names it in the form package:id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
