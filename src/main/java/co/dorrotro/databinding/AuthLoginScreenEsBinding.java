/*
 * Gives typed access to the views of the auth_login_screen_es layout: one TextView, three
 * ImageButtons and an ImageView with the id logo. The inflate overloads inflate that layout and
 * delegate to bind. bind resolves every child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root field and getRoot refer to one
 * and the same RelativeLayout.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class AuthLoginScreenEsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createAccountText;

  @NonNull
  public final ImageButton facebookButton;

  @NonNull
  public final ImageButton googleButton;

  /**
   * Typed as ImageView here; a tree whose logo view is a RelativeLayout would fail with
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton phoneButton;

  /**
   * Not looked up: bind casts rootView to RelativeLayout and stores that same reference here.
   */
  @NonNull
  public final RelativeLayout root;

  private AuthLoginScreenEsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createAccountText, @NonNull ImageButton facebookButton,
      @NonNull ImageButton googleButton, @NonNull ImageView logo,
      @NonNull ImageButton phoneButton, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.createAccountText = createAccountText;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.logo = logo;
    this.phoneButton = phoneButton;
    this.root = root;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLoginScreenEsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself. It is added to parent by hand only when
   * attachToParent is true, so that combination needs a non-null parent.
   */
  @NonNull
  public static AuthLoginScreenEsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_login_screen_es, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; its five children are checked in the order
   * create_account_text, facebook_button, google_button, logo, phone_button, and the first null
   * stops the search.
   */
  @NonNull
  public static AuthLoginScreenEsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_account_text;
      TextView createAccountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createAccountText == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      ImageButton facebookButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.google_button;
      ImageButton googleButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone_button;
      ImageButton phoneButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      return new AuthLoginScreenEsBinding((RelativeLayout) rootView, createAccountText,
          facebookButton, googleButton, logo, phoneButton, root);
    }
    // The message names the id of the lookup that failed; for a missing logo it ends in id/logo,
    // and phone_button has not been checked yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
