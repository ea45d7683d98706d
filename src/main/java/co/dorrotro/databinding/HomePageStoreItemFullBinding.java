/*
 * Holds typed references to the description, image and label views of an inflated
 * home_page_store_item_full layout, whose root must be a RelativeLayout. Both inflate overloads
 * lead into bind, which resolves the three children in a fixed order and only then builds the
 * binding, so every public field is non-null once an instance exists.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class HomePageStoreItemFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView label;

  private HomePageStoreItemFullBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull SimpleDraweeView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageStoreItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageStoreItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater; the
    // parent still lends its layout parameters.
    View root = inflater.inflate(R.layout.home_page_store_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageStoreItemFullBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so after a break it names the first missing child.
    // With description present and image absent, the exception reports the image resource name,
    // and label is never searched.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new HomePageStoreItemFullBinding((RelativeLayout) rootView, description, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
