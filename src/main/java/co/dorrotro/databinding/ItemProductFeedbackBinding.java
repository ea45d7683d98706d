/*
 * Binds the item_product_feedback layout, giving typed access to nine views under a RelativeLayout
 * root. They are like and dislike ImageViews, a LinearLayout, a RelativeLayout and a
 * ConstraintLayout container, a ScaleRatingBar, an EditText for comments, a product image and a
 * product label. Instances come from inflate, which inflates and then binds, or from bind alone.
 * bind searches the nine ids in order and throws at the first that is absent, so every field of a
 * returned binding is set.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBindings;

public final class ItemProductFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewDislike;

  @NonNull
  public final ImageView imageViewLike;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final EditText productComments;

  @NonNull
  public final SimpleDraweeView productImage;

  @NonNull
  public final TextView productLabel;

  @NonNull
  public final RelativeLayout ratingLayout;

  /**
   * ScaleRatingBar comes from the imported rating bar library, and the cast in bind requires the
   * view under ratingView to be that class or a subclass.
   */
  @NonNull
  public final ScaleRatingBar ratingView;

  @NonNull
  public final ConstraintLayout textLayout;

  /**
   * Fields are assigned exactly once here and are final, so a binding keeps pointing at the same
   * views for its whole life.
   */
  private ItemProductFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewDislike, @NonNull ImageView imageViewLike,
      @NonNull LinearLayout likesLayout, @NonNull EditText productComments,
      @NonNull SimpleDraweeView productImage, @NonNull TextView productLabel,
      @NonNull RelativeLayout ratingLayout, @NonNull ScaleRatingBar ratingView,
      @NonNull ConstraintLayout textLayout) {
    this.rootView = rootView;
    this.imageViewDislike = imageViewDislike;
    this.imageViewLike = imageViewLike;
    this.likesLayout = likesLayout;
    this.productComments = productComments;
    this.productImage = productImage;
    this.productLabel = productLabel;
    this.ratingLayout = ratingLayout;
    this.ratingView = ratingView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching, when requested, is done by addView on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageViewDislike, imageViewLike, likesLayout, productComments,
    // productImage, productLabel, ratingLayout, ratingView, textLayout. With ratingView missing,
    // seven lookups succeed, the eighth breaks out and textLayout is never searched.
    missingId: {
      id = R.id.imageViewDislike;
      ImageView imageViewDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDislike == null) {
        break missingId;
      }

      id = R.id.imageViewLike;
      ImageView imageViewLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLike == null) {
        break missingId;
      }

      id = R.id.likesLayout;
      LinearLayout likesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likesLayout == null) {
        break missingId;
      }

      id = R.id.productComments;
      // Each cast assumes the layout declares the expected class. A view with the right id but an
      // unrelated type raises ClassCastException here instead of the missing-view error.
      EditText productComments = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (productComments == null) {
        break missingId;
      }

      id = R.id.productImage;
      SimpleDraweeView productImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productLabel;
      TextView productLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productLabel == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      RelativeLayout ratingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingView;
      ScaleRatingBar ratingView = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new ItemProductFeedbackBinding((RelativeLayout) rootView, imageViewDislike,
          imageViewLike, likesLayout, productComments, productImage, productLabel, ratingLayout,
          ratingView, textLayout);
    }
    // id still holds the failed lookup, so the message ends with that view's resource name, such
    // as the one for ratingView in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
