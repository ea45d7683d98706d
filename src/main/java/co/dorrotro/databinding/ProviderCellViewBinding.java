/*
 * Gives typed access to the sixteen child views of the provider_cell_view layout, whose root is a
 * RelativeLayout. These include a Fresco SimpleDraweeView for the image and a ScaleRatingBar for
 * the rating. Callers get an instance from inflate, which inflates detached, optionally adds the
 * root to the parent, and then calls bind. bind looks up every child in a fixed order and
 * constructs the binding only when all sixteen are present. The first missing id aborts with a
 * NullPointerException carrying its resource name.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

public final class ProviderCellViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closedStoreView;

  @NonNull
  public final TextView cuisineNameTextView;

  @NonNull
  public final RelativeLayout etaBox;

  @NonNull
  public final ImageView etaImageView;

  @NonNull
  public final TextView etaLabel;

  @NonNull
  public final ImageView favoriteStoreIcon;

  @NonNull
  public final RelativeLayout imageBox;

  @NonNull
  public final RelativeLayout layoutRating;

  @NonNull
  public final TextView providerNameTextView;

  @NonNull
  public final RelativeLayout providerTitle;

  /**
   * Rating widget from the willy ratingbar library; because of the cast in bind, the layout must
   * declare this class or a subclass at ratingBar.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * Fresco image view; because of the cast in bind, the layout element must be a SimpleDraweeView
   * or a subclass.
   */
  @NonNull
  public final SimpleDraweeView serviceImage;

  @NonNull
  public final TextView storeTagsTextView;

  @NonNull
  public final TextView textViewOpeningText;

  @NonNull
  public final TextView textViewPreOrder;

  @NonNull
  public final TextView textViewReviews;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ProviderCellViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closedStoreView, @NonNull TextView cuisineNameTextView,
      @NonNull RelativeLayout etaBox, @NonNull ImageView etaImageView, @NonNull TextView etaLabel,
      @NonNull ImageView favoriteStoreIcon, @NonNull RelativeLayout imageBox,
      @NonNull RelativeLayout layoutRating, @NonNull TextView providerNameTextView,
      @NonNull RelativeLayout providerTitle, @NonNull ScaleRatingBar ratingBar,
      @NonNull SimpleDraweeView serviceImage, @NonNull TextView storeTagsTextView,
      @NonNull TextView textViewOpeningText, @NonNull TextView textViewPreOrder,
      @NonNull TextView textViewReviews) {
    this.rootView = rootView;
    this.closedStoreView = closedStoreView;
    this.cuisineNameTextView = cuisineNameTextView;
    this.etaBox = etaBox;
    this.etaImageView = etaImageView;
    this.etaLabel = etaLabel;
    this.favoriteStoreIcon = favoriteStoreIcon;
    this.imageBox = imageBox;
    this.layoutRating = layoutRating;
    this.providerNameTextView = providerNameTextView;
    this.providerTitle = providerTitle;
    this.ratingBar = ratingBar;
    this.serviceImage = serviceImage;
    this.storeTagsTextView = storeTagsTextView;
    this.textViewOpeningText = textViewOpeningText;
    this.textViewPreOrder = textViewPreOrder;
    this.textViewReviews = textViewReviews;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind; this is the view to add when
    // placing the cell in a parent.
    return rootView;
  }

  @NonNull
  public static ProviderCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the XML root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the cell root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.provider_cell_view, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderCellViewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, with id still set to
    // the lookup that failed, and skips the constructor.
    missingId: {
      id = R.id.closedStoreView;
      // findChildViewById searches beneath rootView, not rootView itself; a null result means the
      // layout lacks this view.
      RelativeLayout closedStoreView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (closedStoreView == null) {
        break missingId;
      }

      id = R.id.cuisineNameTextView;
      TextView cuisineNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cuisineNameTextView == null) {
        break missingId;
      }

      id = R.id.etaBox;
      RelativeLayout etaBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (etaBox == null) {
        break missingId;
      }

      id = R.id.etaImageView;
      ImageView etaImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (etaImageView == null) {
        break missingId;
      }

      id = R.id.etaLabel;
      TextView etaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etaLabel == null) {
        break missingId;
      }

      id = R.id.favoriteStoreIcon;
      ImageView favoriteStoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteStoreIcon == null) {
        break missingId;
      }

      id = R.id.imageBox;
      RelativeLayout imageBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageBox == null) {
        break missingId;
      }

      // The resource id uses an underscore (layout_rating) while the field is camel-cased as
      // layoutRating; both refer to the same view.
      id = R.id.layout_rating;
      RelativeLayout layoutRating = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.providerNameTextView;
      TextView providerNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (providerNameTextView == null) {
        break missingId;
      }

      id = R.id.providerTitle;
      RelativeLayout providerTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (providerTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The same mapping applies here: id service_image becomes the field serviceImage.
      id = R.id.service_image;
      SimpleDraweeView serviceImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.storeTagsTextView;
      TextView storeTagsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTagsTextView == null) {
        break missingId;
      }

      id = R.id.textViewOpeningText;
      TextView textViewOpeningText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOpeningText == null) {
        break missingId;
      }

      id = R.id.textViewPreOrder;
      TextView textViewPreOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPreOrder == null) {
        break missingId;
      }

      id = R.id.textViewReviews;
      TextView textViewReviews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReviews == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even after all sixteen lookups have passed.
      return new ProviderCellViewBinding((RelativeLayout) rootView, closedStoreView,
          cuisineNameTextView, etaBox, etaImageView, etaLabel, favoriteStoreIcon, imageBox,
          layoutRating, providerNameTextView, providerTitle, ratingBar, serviceImage,
          storeTagsTextView, textViewOpeningText, textViewPreOrder, textViewReviews);
    }
    // getResourceName returns the id in package:type/entry form, so the message identifies exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
