/*
 * Binds the provider_popup layout: a LinearLayout root with a Fresco image, an eta ImageView and
 * four text views. inflate creates the root detached, adds it to the parent only when asked, and
 * passes it to bind. bind resolves the six children in order and throws a NullPointerException
 * naming the first id not found; only after all are found is the immutable binding built.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

public final class ProviderPopupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView etaImage;

  /**
   * Because of the cast in bind, the layout must declare a SimpleDraweeView or a subclass under
   * this id.
   */
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView openingHours;

  @NonNull
  public final TextView specialNotes;

  @NonNull
  public final TextView title;

  private ProviderPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView etaImage, @NonNull SimpleDraweeView image,
      @NonNull TextView openingHours, @NonNull TextView specialNotes, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.etaImage = etaImage;
    this.image = image;
    this.openingHours = openingHours;
    this.specialNotes = specialNotes;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ProviderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent supplies only layout params.
    View root = inflater.inflate(R.layout.provider_popup, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, etaImage, image, openingHours, specialNotes, title; if
    // both openingHours and title are absent, the error names openingHours because it is checked
    // first.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.etaImage;
      ImageView etaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (etaImage == null) {
        break missingId;
      }

      id = R.id.image;
      // ProfileWebviewItemBinding binds the same id as a plain ImageView; here the view must be a
      // SimpleDraweeView.
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.openingHours;
      TextView openingHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.specialNotes;
      TextView specialNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialNotes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the popup's root is a LinearLayout.
      return new ProviderPopupBinding((LinearLayout) rootView, description, etaImage, image,
          openingHours, specialNotes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
