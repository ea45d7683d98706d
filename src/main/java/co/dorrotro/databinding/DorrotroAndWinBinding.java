/*
 * Gives typed, final references to the views of the dorrotro_and_win layout so callers can use
 * them without repeated id lookups. Both inflate overloads build the view tree from the layout
 * resource, optionally add it to a parent, and pass the root to bind. bind looks up each required
 * child by id, in a fixed order, and throws as soon as one is absent, so a returned binding never
 * holds a null view. The root must be a RelativeLayout: bind casts it and stores it both as the
 * private root and as layoutRoot, so those two refer to one object.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class DorrotroAndWinBinding {
  /**
   * Returned by both getRoot and getRootLayout; it is the same object as the public layoutRoot
   * field.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView backgroundImage;

  public final TextView cancelButton;

  public final TextView descriptionMessageTv;

  /**
   * door1 through door9 are nine separate image views, each bound in bind to the id with the
   * matching digit, door_1 through door_9.
   */
  public final AppCompatImageView door1;

  public final AppCompatImageView door2;

  public final AppCompatImageView door3;

  public final AppCompatImageView door4;

  public final AppCompatImageView door5;

  public final AppCompatImageView door6;

  public final AppCompatImageView door7;

  public final AppCompatImageView door8;

  public final AppCompatImageView door9;

  /**
   * Unlike the other public fields, this is not found by id; bind stores the cast root view here.
   */
  public final RelativeLayout layoutRoot;

  public final CardView listParentCard;

  public final LinearLayout radiosRootView;

  public final TextView termsTv;

  public final TextView titleMessageTv;

  private DorrotroAndWinBinding(RelativeLayout rootView,
      AppCompatImageView backgroundImage, TextView cancelButton,
      TextView descriptionMessageTv, AppCompatImageView door1, AppCompatImageView door2,
      AppCompatImageView door3, AppCompatImageView door4, AppCompatImageView door5,
      AppCompatImageView door6, AppCompatImageView door7, AppCompatImageView door8,
      AppCompatImageView door9, RelativeLayout layoutRoot,
      CardView listParentCard, LinearLayout radiosRootView, TextView termsTv,
      TextView titleMessageTv) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cancelButton = cancelButton;
    this.descriptionMessageTv = descriptionMessageTv;
    this.door1 = door1;
    this.door2 = door2;
    this.door3 = door3;
    this.door4 = door4;
    this.door5 = door5;
    this.door6 = door6;
    this.door7 = door7;
    this.door8 = door8;
    this.door9 = door9;
    this.layoutRoot = layoutRoot;
    this.listParentCard = listParentCard;
    this.radiosRootView = radiosRootView;
    this.termsTv = termsTv;
    this.titleMessageTv = titleMessageTv;
  }

  /**
   * Delegates to getRootLayout, so both getters return the same instance, typed as View here and
   * as RelativeLayout there.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the root's
   * layout_ attributes from XML are not applied until the caller adds it to a container.
   */
  public static DorrotroAndWinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DorrotroAndWinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the parent still supply layout params while the view
    // is added by hand below; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dorrotro_and_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; any view whose ids are missing fails with
   * NullPointerException, and a root that is not a RelativeLayout fails with ClassCastException.
   */
  public static DorrotroAndWinBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, so the constructor
    // runs only when all lookups succeed.
    missingId: {
      id = R.id.background_image;
      // Each cast trusts the layout to declare that type under that id; a view of another type
      // makes the cast throw ClassCastException, not the missing-view error.
      AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.background_image);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_message_tv;
      TextView descriptionMessageTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_message_tv);
      if (descriptionMessageTv == null) {
        break missingId;
      }

      id = R.id.door_1;
      AppCompatImageView door1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.door_1);
      if (door1 == null) {
        break missingId;
      }

      id = R.id.door_2;
      AppCompatImageView door2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.door_2);
      if (door2 == null) {
        break missingId;
      }

      id = R.id.door_3;
      AppCompatImageView door3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.door_3);
      if (door3 == null) {
        break missingId;
      }

      id = R.id.door_4;
      AppCompatImageView door4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.door_4);
      if (door4 == null) {
        break missingId;
      }

      id = R.id.door_5;
      AppCompatImageView door5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.door_5);
      if (door5 == null) {
        break missingId;
      }

      id = R.id.door_6;
      AppCompatImageView door6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.door_6);
      if (door6 == null) {
        break missingId;
      }

      id = R.id.door_7;
      AppCompatImageView door7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.door_7);
      if (door7 == null) {
        break missingId;
      }

      id = R.id.door_8;
      AppCompatImageView door8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.door_8);
      if (door8 == null) {
        break missingId;
      }

      id = R.id.door_9;
      AppCompatImageView door9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.door_9);
      if (door9 == null) {
        break missingId;
      }

      // No id is recorded here because nothing is looked up. A wrong root type fails at this cast.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.list_parent_card;
      CardView listParentCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.list_parent_card);
      if (listParentCard == null) {
        break missingId;
      }

      id = R.id.radios_root_view;
      LinearLayout radiosRootView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.radios_root_view);
      if (radiosRootView == null) {
        break missingId;
      }

      id = R.id.terms_tv;
      TextView termsTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.terms_tv);
      if (termsTv == null) {
        break missingId;
      }

      id = R.id.title_message_tv;
      TextView titleMessageTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_message_tv);
      if (titleMessageTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; two views of the same type in
      // swapped positions would compile but bind to the wrong fields.
      return new DorrotroAndWinBinding((RelativeLayout) rootView, backgroundImage, cancelButton,
          descriptionMessageTv, door1, door2, door3, door4, door5, door6, door7, door8, door9,
          layoutRoot, listParentCard, radiosRootView, termsTv, titleMessageTv);
    }
    // id still holds the failed lookup because later steps never ran; e.g. if door_5 is absent,
    // door_1 to door_4 pass, id is R.id.door_5, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
