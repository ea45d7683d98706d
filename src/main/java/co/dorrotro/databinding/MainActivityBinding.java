/*
 * Binds the main_activity layout: a RelativeLayout root holding a FrameLayout, a LinearLayout with
 * a login button, a NavigationBar and a text view. inflate builds the tree and passes the root to
 * bind. bind finds each child by ID and stops with a NullPointerException at the first one absent.
 * The root field is the root view itself, so root and getRoot() return the same RelativeLayout.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;
import co.dorrotro.ui.components.NavigationBar;

import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFragment;

  /**
   * A Button found by ID loginButton; it may sit inside loginLayout, since the lookup searches all
   * descendants of the root.
   */
  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * The view under ID navigationBar must be this project class, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NavigationBar navigationBar;

  /**
   * The same object as rootView: bind assigns it from the root cast instead of an ID lookup, so it
   * can never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView text;

  private MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFragment, @NonNull Button loginButton,
      @NonNull LinearLayout loginLayout, @NonNull NavigationBar navigationBar,
      @NonNull RelativeLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.navigationBar = navigationBar;
    this.root = root;
    this.text = text;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The local root here is the freshly inflated view, not the root field. attachToParent true
   * needs a non-null parent for addView.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // Lookups run contentFragment, loginButton, loginLayout, navigationBar, then text. If
    // loginLayout and text are both missing, the message names loginLayout.
    missingId: {
      id = R.id.contentFragment;
      FrameLayout contentFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBar navigationBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps navigationBar's ID. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, before text is looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MainActivityBinding((RelativeLayout) rootView, contentFragment, loginButton,
          loginLayout, navigationBar, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
