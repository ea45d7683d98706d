/*
 * Binds the item_cuisine_horizontal layout, a LinearLayout root holding a cuisine name TextView
 * and a remove-selection ImageView. An instance comes from inflate, which delegates to bind, or
 * from bind alone for an existing view. bind requires both children and checks
 * imageViewRemoveSelection before textViewCuisineName, so when both are absent the error names
 * imageViewRemoveSelection.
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
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCuisineHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewRemoveSelection;

  @NonNull
  public final TextView textViewCuisineName;

  private ItemCuisineHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRemoveSelection, @NonNull TextView textViewCuisineName) {
    this.rootView = rootView;
    this.imageViewRemoveSelection = imageViewRemoveSelection;
    this.textViewCuisineName = textViewCuisineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCuisineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCuisineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cuisine_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCuisineHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewRemoveSelection;
      // findChildViewById searches the descendants of rootView, so the root's own id never
      // satisfies this lookup.
      ImageView imageViewRemoveSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoveSelection == null) {
        break missingId;
      }

      id = R.id.textViewCuisineName;
      TextView textViewCuisineName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCuisineName == null) {
        break missingId;
      }

      return new ItemCuisineHorizontalBinding((LinearLayout) rootView, imageViewRemoveSelection,
          textViewCuisineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
