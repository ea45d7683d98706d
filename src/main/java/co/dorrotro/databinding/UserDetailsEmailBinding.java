/*
 * Binds user_details_email, a RelativeLayout with an email EditText and its label TextView. Either
 * inflate overload builds the layout and passes the root to bind, which finds both children and
 * wraps them. getRoot returns the RelativeLayout that contains them.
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

public final class UserDetailsEmailBinding {
  public final EditText emailField;

  public final TextView emailLabel;

  private final RelativeLayout rootView;

  private UserDetailsEmailBinding(RelativeLayout rootView, EditText emailField, TextView emailLabel) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.emailLabel = emailLabel;
  }

  public static UserDetailsEmailBinding bind(View rootView) {
    int id;
    // email_field is checked before email_label, and whichever lookup fails first leaves its ID in
    // id. For example, a missing label with a present field yields a message naming
    // R.id.email_label.
    missingId: {
      id = R.id.email_field;
      EditText emailField = ViewBindings.findChildViewById(rootView, R.id.email_field);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, R.id.email_label);
      if (emailLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // succeed.
      return new UserDetailsEmailBinding((RelativeLayout) rootView, emailField, emailLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static UserDetailsEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserDetailsEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_details_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
