/*
 * Holds typed references to the views of the profile_webview_item layout, whose root is a
 * FrameLayout. inflate creates the view without attaching it and optionally adds the root to the
 * parent itself. It then calls bind, which looks up each required child by id in a fixed order. If
 * a child is absent, bind throws a NullPointerException naming the first missing one.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileWebviewItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  /**
   * The same object as the root view, exposed under this name as well as through getRoot.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView textView;

  private ProfileWebviewItemBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView image, @NonNull FrameLayout layout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.layout = layout;
    this.textView = textView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileWebviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root rather than the
    // parent, so bind receives the FrameLayout.
    View root = inflater.inflate(R.layout.profile_webview_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileWebviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id holding the first
    // missing view; for example, if container is found but image is absent, id is R.id.image.
    missingId: {
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ProfileWebviewItemBinding((FrameLayout) rootView, container, image, layout,
          textView);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
