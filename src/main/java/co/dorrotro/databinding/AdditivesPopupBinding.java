/*
 * Binds the additives popup layout, giving typed access to its cancel button and list under a
 * LinearLayout root. inflate inflates without attaching, adds the root to parent if asked, then
 * calls bind, which finds the two views in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class AdditivesPopupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView list;

  private AdditivesPopupBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditivesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditivesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterward keeps the new root as the value passed to
    // bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.additives_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditivesPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the missing view; if cancelButton is
    // absent, list is never searched.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when both views were found; the root is cast on the expectation that the
      // layout's top view is a LinearLayout.
      return new AdditivesPopupBinding((LinearLayout) rootView, cancelButton, list);
    }
    // getResourceName turns the numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
