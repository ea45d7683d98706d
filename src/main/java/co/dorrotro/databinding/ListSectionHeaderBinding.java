/*
 * Binds the list_section_header layout: a RelativeLayout root with an actionText TextView and a
 * label TextView. inflate creates the tree and hands the root to bind, which resolves both
 * children by ID before building the binding. If either child is absent, bind throws a
 * NullPointerException naming the first missing ID.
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

import androidx.viewbinding.ViewBindings;

public final class ListSectionHeaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView label;

  private ListSectionHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionText,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.label = label;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is inflated unattached and then
   * added with parent.addView.
   */
  @NonNull
  public static ListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // actionText is looked up before label, so when both are missing the message names actionText.
    // The root is cast to RelativeLayout only after both children are found.
    missingId: {
      id = R.id.actionText;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ListSectionHeaderBinding((RelativeLayout) rootView, actionText, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
