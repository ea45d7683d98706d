/*
 * Wraps a layout whose root is itself the image view. bind checks for null, casts the root to
 * SimpleDraweeView and stores that single object in both rootView and imageViewGroup, with no
 * child lookups.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRecommendedGroupBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView imageViewGroup;

  private ItemRecommendedGroupBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView imageViewGroup) {
    this.rootView = rootView;
    this.imageViewGroup = imageViewGroup;
  }

  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the image view itself, which bind then casts;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131624207, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedGroupBinding bind(@NonNull View rootView) {
    // Without this check, casting null succeeds in Java and a binding holding null would be
    // returned; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleDraweeView imageViewGroup = (SimpleDraweeView) rootView;

    return new ItemRecommendedGroupBinding((SimpleDraweeView) rootView, imageViewGroup);
  }
}
