/*
 * Binds the home_page_banners_item layout: inflate builds it and bind pulls out the image view and
 * the subtitle text, then returns them with the root. imageLayout is not looked up: it is the root
 * itself, so getRoot() and imageLayout return the same RelativeLayout.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class HomePageBannersItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView subtitle;

  private HomePageBannersItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull RelativeLayout imageLayout,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.subtitle = subtitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; it gets the root as a child only through the
    // addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.home_page_banners_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBannersItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups go image, then subtitle; each null result leaves id on the failed lookup so the
    // message below can name it.
    missingId: {
      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This step changes neither id nor the lookup order, so a later missing subtitle is still
      // reported as subtitle; a root that is not a RelativeLayout fails here with
      // ClassCastException instead.
      RelativeLayout imageLayout = (RelativeLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new HomePageBannersItemBinding((RelativeLayout) rootView, image, imageLayout,
          subtitle);
    }
    // getResourceName turns the last id tried into a full resource name of the form
    // package:id/subtitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
