/*
 * Binds the dialog_order_voice_note layout, a LinearLayout root with eleven children, to final
 * fields: six TextViews, three ImageViews, a FrameLayout and a ProgressBar. The inflate overloads
 * inflate the layout unattached, optionally add it to a parent, then pass it to bind, which looks
 * up every id in a fixed order and casts each view to its field's type. At the first null lookup
 * bind stops and throws a NullPointerException whose message holds that id's resource name, so
 * later ids are not checked. A returned binding therefore holds all eleven views, and getRoot
 * gives back the root it was built from.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond the root and the eleven final view references, which the private
 * constructor sets once when bind calls it.
 */
public final class DialogOrderVoiceNoteBinding {
  @NonNull
  public final TextView headerVoiceNote;

  @NonNull
  public final ImageView imageViewPauseRecording;

  @NonNull
  public final ImageView imageViewPlayRecording;

  @NonNull
  public final ImageView imageViewStartRecording;

  @NonNull
  public final FrameLayout layoutButtons;

  @NonNull
  public final ProgressBar progressbarRecording;

  @NonNull
  public final TextView textViewCancelRecording;

  @NonNull
  public final TextView textViewClearRecording;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewSubmitRecording;

  @NonNull
  public final TextView textViewUpdateRecording;

  /**
   * Six TextView and three ImageView parameters share types, so only the call order in bind keeps
   * each field bound to its matching view.
   */
  private DialogOrderVoiceNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerVoiceNote, @NonNull ImageView imageViewPauseRecording,
      @NonNull ImageView imageViewPlayRecording, @NonNull ImageView imageViewStartRecording,
      @NonNull FrameLayout layoutButtons, @NonNull ProgressBar progressbarRecording,
      @NonNull TextView textViewCancelRecording, @NonNull TextView textViewClearRecording,
      @NonNull TextView textViewHint, @NonNull TextView textViewSubmitRecording,
      @NonNull TextView textViewUpdateRecording) {
    this.rootView = rootView;
    this.headerVoiceNote = headerVoiceNote;
    this.imageViewPauseRecording = imageViewPauseRecording;
    this.imageViewPlayRecording = imageViewPlayRecording;
    this.imageViewStartRecording = imageViewStartRecording;
    this.layoutButtons = layoutButtons;
    this.progressbarRecording = progressbarRecording;
    this.textViewCancelRecording = textViewCancelRecording;
    this.textViewClearRecording = textViewClearRecording;
    this.textViewHint = textViewHint;
    this.textViewSubmitRecording = textViewSubmitRecording;
    this.textViewUpdateRecording = textViewUpdateRecording;
  }

  /**
   * Exposed through getRoot, typed as the LinearLayout that bind cast the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_order_voice_note, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderVoiceNoteBinding bind(@NonNull View rootView) {
    int id;
    // If header_voice_note and all three ImageViews are present but layout_buttons is absent, the
    // fifth check breaks out with id equal to R.id.layout_buttons, and the remaining six lookups
    // are skipped.
    missingId: {
      id = R.id.header_voice_note;
      TextView headerVoiceNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerVoiceNote == null) {
        break missingId;
      }

      id = R.id.imageViewPauseRecording;
      ImageView imageViewPauseRecording = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPauseRecording == null) {
        break missingId;
      }

      id = R.id.imageViewPlayRecording;
      ImageView imageViewPlayRecording = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayRecording == null) {
        break missingId;
      }

      id = R.id.imageViewStartRecording;
      ImageView imageViewStartRecording = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewStartRecording == null) {
        break missingId;
      }

      // R.id.layout_buttons is the same id DialogOrderImageBinding uses; because the search is
      // rooted at rootView, each binding gets only the FrameLayout in its own tree.
      id = R.id.layout_buttons;
      FrameLayout layoutButtons = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.progressbarRecording;
      // A view with this id that is not a ProgressBar fails the cast with ClassCastException, not
      // with the missing-view message.
      ProgressBar progressbarRecording = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarRecording == null) {
        break missingId;
      }

      id = R.id.textViewCancelRecording;
      TextView textViewCancelRecording = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelRecording == null) {
        break missingId;
      }

      id = R.id.textViewClearRecording;
      TextView textViewClearRecording = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewClearRecording == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      TextView textViewHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.textViewSubmitRecording;
      TextView textViewSubmitRecording = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmitRecording == null) {
        break missingId;
      }

      id = R.id.textViewUpdateRecording;
      TextView textViewUpdateRecording = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateRecording == null) {
        break missingId;
      }

      // The LinearLayout cast on the root can still fail after every child is found, if the
      // layout's root element is another type.
      return new DialogOrderVoiceNoteBinding((LinearLayout) rootView, headerVoiceNote,
          imageViewPauseRecording, imageViewPlayRecording, imageViewStartRecording, layoutButtons,
          progressbarRecording, textViewCancelRecording, textViewClearRecording, textViewHint,
          textViewSubmitRecording, textViewUpdateRecording);
    }
    // Resolves the id stored when the block was exited; getResourceName gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
