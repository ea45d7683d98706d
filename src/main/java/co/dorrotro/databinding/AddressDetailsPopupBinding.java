/*
 * Gives typed access to the views of the address_details_popup layout so callers don't repeat
 * findViewById calls. A caller either inflates the layout with one of the inflate overloads, which
 * both end in bind, or passes an already inflated root straight to bind. bind finds each required
 * child by id in a fixed order and casts it to its expected widget type. It builds the holder only
 * when all of them are found; the first missing id aborts with a NullPointerException that names
 * it. The voice note area is exposed as its own nested binding rather than as a raw view.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor, so a holder always points at the
 * views found when it was built and does not follow later changes to the view tree.
 */
public final class AddressDetailsPopupBinding {
  /**
   * Top-level view of the bound tree; bind casts the view it receives to LinearLayout, so this is
   * that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfoLabel;

  @NonNull
  public final EditText addressOther;

  @NonNull
  public final EditText buildingField;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText floorField;

  @NonNull
  public final ImageView imageViewHome;

  @NonNull
  public final ImageView imageViewOther;

  @NonNull
  public final ImageView imageViewWork;

  /**
   * Holds a nested binding built from the included voice note view, not the view itself; reach the
   * widgets inside that area through this object's own fields.
   */
  @NonNull
  public final VoiceNoteBinding layoutAddVoiceNote;

  @NonNull
  public final LinearLayout layoutAddressTypes;

  @NonNull
  public final LinearLayout layoutMoreAddressInfo;

  @NonNull
  public final EditText localityField;

  @NonNull
  public final TextView localityTitle;

  @NonNull
  public final EditText notesField;

  @NonNull
  public final EditText streetField;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView voiceNoteLabel;

  @NonNull
  public final EditText zoneField;

  /**
   * Private, so an instance can only come from bind or the inflate overloads, which pass arguments
   * only after every lookup has returned non-null.
   */
  private AddressDetailsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfoLabel, @NonNull EditText addressOther,
      @NonNull EditText buildingField, @NonNull Button confirmButton,
      @NonNull EditText floorField, @NonNull ImageView imageViewHome,
      @NonNull ImageView imageViewOther, @NonNull ImageView imageViewWork,
      @NonNull VoiceNoteBinding layoutAddVoiceNote, @NonNull LinearLayout layoutAddressTypes,
      @NonNull LinearLayout layoutMoreAddressInfo, @NonNull EditText localityField,
      @NonNull TextView localityTitle, @NonNull EditText notesField, @NonNull EditText streetField,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull TextView voiceNoteLabel, @NonNull EditText zoneField) {
    this.rootView = rootView;
    this.additionalInfoLabel = additionalInfoLabel;
    this.addressOther = addressOther;
    this.buildingField = buildingField;
    this.confirmButton = confirmButton;
    this.floorField = floorField;
    this.imageViewHome = imageViewHome;
    this.imageViewOther = imageViewOther;
    this.imageViewWork = imageViewWork;
    this.layoutAddVoiceNote = layoutAddVoiceNote;
    this.layoutAddressTypes = layoutAddressTypes;
    this.layoutMoreAddressInfo = layoutMoreAddressInfo;
    this.localityField = localityField;
    this.localityTitle = localityTitle;
    this.notesField = notesField;
    this.streetField = streetField;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.voiceNoteLabel = voiceNoteLabel;
    this.zoneField = zoneField;
  }

  /**
   * Returns the LinearLayout handed to bind, the top of the tree whose children the other fields
   * point into.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes from the XML
   * are not resolved against any container until a caller adds the view somewhere.
   */
  @NonNull
  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards, so the
   * result is built from the inflated view itself and never from the parent. A given parent still
   * lets the inflater create proper layout parameters for the root. Passing true for
   * attachToParent with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static AddressDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_details_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every id listed below. A widget of the
   * wrong type at any id, or a root that is not a LinearLayout, raises ClassCastException instead
   * of the missing-id error.
   */
  @NonNull
  public static AddressDetailsPopupBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still read the id of
    // the lookup that was attempted last.
    int id;
    // Each failed lookup breaks out of this block, skips the remaining lookups and the constructor
    // call, and falls through to the exception below. A pass in which every view is found returns
    // from inside the block and never reaches that code.
    missingId: {
      id = R.id.additional_info_label;
      TextView additionalInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLabel == null) {
        break missingId;
      }

      id = R.id.address_other;
      EditText addressOther = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addressOther == null) {
        break missingId;
      }

      id = R.id.building_field;
      EditText buildingField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (buildingField == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.floor_field;
      EditText floorField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (floorField == null) {
        break missingId;
      }

      id = R.id.image_view_home;
      ImageView imageViewHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHome == null) {
        break missingId;
      }

      id = R.id.image_view_other;
      ImageView imageViewOther = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewOther == null) {
        break missingId;
      }

      id = R.id.image_view_work;
      ImageView imageViewWork = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewWork == null) {
        break missingId;
      }

      id = R.id.layout_add_voice_note;
      View layoutAddVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddVoiceNote == null) {
        break missingId;
      }
      // Runs only after the null check above, so VoiceNoteBinding.bind always receives a found
      // view; any exception it throws propagates out of this method unchanged.
      VoiceNoteBinding binding_layoutAddVoiceNote = VoiceNoteBinding.bind(layoutAddVoiceNote);

      id = R.id.layout_address_types;
      LinearLayout layoutAddressTypes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTypes == null) {
        break missingId;
      }

      id = R.id.layout_more_address_info;
      LinearLayout layoutMoreAddressInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreAddressInfo == null) {
        break missingId;
      }

      id = R.id.locality_field;
      EditText localityField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (localityField == null) {
        break missingId;
      }

      id = R.id.locality_title;
      TextView localityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localityTitle == null) {
        break missingId;
      }

      id = R.id.notes_field;
      EditText notesField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }

      id = R.id.street_field;
      EditText streetField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (streetField == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.voice_note_label;
      TextView voiceNoteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteLabel == null) {
        break missingId;
      }

      id = R.id.zone_field;
      EditText zoneField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (zoneField == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded; the root itself is not looked up,
      // only cast.
      return new AddressDetailsPopupBinding((LinearLayout) rootView, additionalInfoLabel,
          addressOther, buildingField, confirmButton, floorField, imageViewHome, imageViewOther,
          imageViewWork, binding_layoutAddVoiceNote, layoutAddressTypes, layoutMoreAddressInfo,
          localityField, localityTitle, notesField, streetField, titleLayout, titleText,
          voiceNoteLabel, zoneField);
    }
    // Turns the numeric id back into its resource name for the message. For example, if
    // floor_field is absent, id still holds R.id.floor_field when the break fires. The message
    // then ends in id/floor_field, and no later view such as locality_field has been checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
