/*
 * Binds the list_result_item layout: a RelativeLayout root with an action text, two currency text
 * views, an image, an inner layout, a line view wrapped by CompLineBinding, and subtitle, tag and
 * title texts. inflate creates the view tree and passes its root to bind. bind looks up all nine
 * children by ID in field order and builds the binding only when every one is found. Callers keep
 * the returned binding and reach each view through its public fields rather than searching the
 * tree again.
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

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ListResultItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, not Button, so only TextView members are reachable here without a further
   * cast.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView currencyDummy;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Built by CompLineBinding.bind from the child with ID line rather than stored as the raw view.
   */
  @NonNull
  public final CompLineBinding line;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ListResultItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionButton,
      @NonNull TextView currencyDummy, @NonNull TextView currencyTv, @NonNull ImageView image,
      @NonNull RelativeLayout layout, @NonNull CompLineBinding line, @NonNull TextView subtitle,
      @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.currencyDummy = currencyDummy;
    this.currencyTv = currencyTv;
    this.image = image;
    this.layout = layout;
    this.line = line;
    this.subtitle = subtitle;
    this.tag = tag;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root to parent only when attachToParent is true; in that
   * case parent must not be null, or addView fails.
   */
  @NonNull
  public static ListResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListResultItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // Nine lookups run in order from actionButton to title. For example, with image and tag both
    // missing, id still holds image's ID when the block is left, so the message names image. A
    // child found under an ID but of another type throws ClassCastException at its cast instead.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.currencyDummy;
      TextView currencyDummy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyDummy == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      // Fetched without a cast because it is only handed to CompLineBinding.bind. That call runs
      // before subtitle, tag and title are looked up.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      CompLineBinding binding_line = CompLineBinding.bind(line);

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine children are found, so a missing
      // child is reported ahead of a wrong root type.
      return new ListResultItemBinding((RelativeLayout) rootView, actionButton, currencyDummy,
          currencyTv, image, layout, binding_line, subtitle, tag, title);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message ends
    // with something like id/title rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
