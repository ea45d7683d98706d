/*
 * Gives typed access to the user_details_name layout: the name EditText, its label TextView and
 * the RelativeLayout root. Instances come only from bind, reached directly or through inflate, so
 * both fields are always set.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class UserDetailsNameBinding {
  public final EditText nameField;

  public final TextView nameFieldLabel;

  private final RelativeLayout rootView;

  private UserDetailsNameBinding(RelativeLayout rootView, EditText nameField, TextView nameFieldLabel) {
    this.rootView = rootView;
    this.nameField = nameField;
    this.nameFieldLabel = nameFieldLabel;
  }

  public static UserDetailsNameBinding bind(View rootView) {
    int id;
    // The block is left at the first null lookup with id holding that view's ID. If name_field is
    // absent, name_field_label is never searched and the message names R.id.name_field.
    missingId: {
      id = R.id.name_field;
      EditText nameField = ViewBindings.findChildViewById(rootView, R.id.name_field);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.name_field_label;
      TextView nameFieldLabel = ViewBindings.findChildViewById(rootView, R.id.name_field_label);
      if (nameFieldLabel == null) {
        break missingId;
      }

      return new UserDetailsNameBinding((RelativeLayout) rootView, nameField, nameFieldLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static UserDetailsNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserDetailsNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than parent, and that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.user_details_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
