/*
 * Binds the base_activity layout to typed fields. inflate builds the view tree from
 * R.layout.base_activity, and bind then finds each required child by id, casts it and hands all of
 * them to the private constructor. The lookups run in a fixed order and stop at the first missing
 * view, which is reported by resource name in a NullPointerException. The returned object keeps no
 * other state, so a caller can inflate once and read the fields, or call bind on a root inflated
 * elsewhere.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class BaseActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so binding a root of
   * any other class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView browseButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView countryDropDownImv;

  @NonNull
  public final AppCompatImageView countryFlagImv;

  @NonNull
  public final View countrySelectionButton;

  @NonNull
  public final TextView countryTitleTv;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final RelativeLayout flagLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView overlayIv;

  /**
   * Refers to the same object as rootView, because bind fills it with the cast root rather than
   * with a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   */
  private BaseActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView browseButton,
      @NonNull LinearLayout content, @NonNull AppCompatImageView countryDropDownImv,
      @NonNull AppCompatImageView countryFlagImv, @NonNull View countrySelectionButton,
      @NonNull TextView countryTitleTv, @NonNull TextView countryTv,
      @NonNull RelativeLayout flagLayout, @NonNull Button loginButton,
      @NonNull ImageView overlayIv, @NonNull ConstraintLayout rootLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.browseButton = browseButton;
    this.content = content;
    this.countryDropDownImv = countryDropDownImv;
    this.countryFlagImv = countryFlagImv;
    this.countrySelectionButton = countrySelectionButton;
    this.countryTitleTv = countryTitleTv;
    this.countryTv = countryTv;
    this.flagLayout = flagLayout;
    this.loginButton = loginButton;
    this.overlayIv = overlayIv;
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the return value is the layout's own
    // root rather than parent, and bind runs against that root. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the failing view.
      // For example, if browse_button is found but content is not, the exception names
      // R.id.content.
      id = R.id.browse_button;
      // Each cast assumes the layout declares that id with the matching widget class. A different
      // class makes the cast throw ClassCastException instead of the missing-view error.
      TextView browseButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (browseButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.country_drop_down_imv;
      AppCompatImageView countryDropDownImv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryDropDownImv == null) {
        break missingId;
      }

      id = R.id.country_flag_imv;
      AppCompatImageView countryFlagImv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryFlagImv == null) {
        break missingId;
      }

      id = R.id.country_selection_button;
      View countrySelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionButton == null) {
        break missingId;
      }

      id = R.id.country_title_tv;
      TextView countryTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryTitleTv == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      RelativeLayout flagLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.overlay_iv;
      ImageView overlayIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayIv == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded.
      return new BaseActivityBinding((ConstraintLayout) rootView, browseButton, content,
          countryDropDownImv, countryFlagImv, countrySelectionButton, countryTitleTv, countryTv,
          flagLayout, loginButton, overlayIv, rootLayout, text);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
