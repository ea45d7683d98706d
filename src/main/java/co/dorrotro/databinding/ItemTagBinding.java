/*
 * Binds a tag item whose RelativeLayout root contains an image and a label. bind looks up the
 * image, then the label, by id. Once both exist, it exposes the root twice: as rootView through
 * getRoot and as the public layout field. A missing child ends in a NullPointerException naming
 * its id.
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

public final class ItemTagBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout layout;

  private ItemTagBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView image,
      @NonNull TextView label, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.layout = layout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the RelativeLayout root, not the parent, is
    // handed to bind; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131624210, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // A break leaves id on whichever of image and label is found missing first; if image is
    // absent, label is never searched.
    missingId: {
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

      // layout is not looked up: it is the root itself, so it and getRoot() return the same
      // object. This cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ItemTagBinding((RelativeLayout) rootView, image, label, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
