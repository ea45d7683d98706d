/*
 * Binds the item_cuisine_vertical layout, giving typed access to a checkbox, a remove-selection
 * image and a cuisine name under a RelativeLayout root. Both inflate overloads end in bind. bind
 * resolves the three children in the order checkbox, imageViewRemoveSelection, textViewCuisineName
 * and builds the binding only after all three are found.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCuisineVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageViewRemoveSelection;

  @NonNull
  public final TextView textViewCuisineName;

  private ItemCuisineVerticalBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imageViewRemoveSelection, @NonNull TextView textViewCuisineName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageViewRemoveSelection = imageViewRemoveSelection;
    this.textViewCuisineName = textViewCuisineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCuisineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCuisineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // is done below by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cuisine_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCuisineVerticalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the missing view. For example, if only textViewCuisineName is absent, the first two
    // lookups succeed and the message carries that view's resource name.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageViewRemoveSelection;
      ImageView imageViewRemoveSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoveSelection == null) {
        break missingId;
      }

      id = R.id.textViewCuisineName;
      TextView textViewCuisineName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCuisineName == null) {
        break missingId;
      }

      return new ItemCuisineVerticalBinding((RelativeLayout) rootView, checkbox,
          imageViewRemoveSelection, textViewCuisineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
