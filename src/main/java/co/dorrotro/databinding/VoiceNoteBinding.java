/*
 * Binds the views of the voice_note layout to final fields by finding each one under the root,
 * with no variables or rebinds. Both inflate forms inflate the layout detached and then call bind.
 * bind looks up seven ids in a fixed order and either returns a binding with every field set or
 * throws a NullPointerException naming the first id not found. The root RelativeLayout is held
 * twice, as rootView and as layoutAddVoiceNote.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import co.dorrotro.R;
import co.dorrotro.voicenote.VoiceNoteControllerImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so instances come only from bind and always carry every view.
 */
public final class VoiceNoteBinding {
    @NonNull
    private final RelativeLayout rootView;

    public final AppCompatImageView actionLeftIconImv;

    public final TextView addVoiceNoteAndTimerTv;

    /**
     * The cast in bind requires the view with this id to be a VoiceNoteControllerImageView.
     */
    public final VoiceNoteControllerImageView controllerButton;

    /**
     * Typed as a plain View, so any view class with this id is accepted and no cast is made.
     */
    public final View dummy;
    @NonNull
    public final RelativeLayout layoutAddVoiceNote;
    @NonNull
    public final TextView mediaPlayerDurationTv;
    @NonNull
    public final AppCompatSeekBar playVoiceNoteSeekbar;
    @NonNull
    public final RelativeLayout voiceControlView;
    private VoiceNoteBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView actionLeftIconImv,
            @NonNull TextView addVoiceNoteAndTimerTv,
            @NonNull VoiceNoteControllerImageView controllerButton, @NonNull View dummy,
            @NonNull RelativeLayout layoutAddVoiceNote, @NonNull TextView mediaPlayerDurationTv,
            @NonNull AppCompatSeekBar playVoiceNoteSeekbar, @NonNull RelativeLayout voiceControlView) {
        this.rootView = rootView;
        this.actionLeftIconImv = actionLeftIconImv;
        this.addVoiceNoteAndTimerTv = addVoiceNoteAndTimerTv;
        this.controllerButton = controllerButton;
        this.dummy = dummy;
        this.layoutAddVoiceNote = layoutAddVoiceNote;
        this.mediaPlayerDurationTv = mediaPlayerDurationTv;
        this.playVoiceNoteSeekbar = playVoiceNoteSeekbar;
        this.voiceControlView = voiceControlView;
    }

    @NonNull
    public static VoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is neither attached nor given layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached because LayoutInflater would return the parent, not the new view, when
        // attaching. The manual addView then needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.voice_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceNoteBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            // If several views are absent, the message names the earliest in this order, e.g.
            // actionLeftIconImv before controllerButton.
            id = R.id.actionLeftIconImv;
            AppCompatImageView actionLeftIconImv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionLeftIconImv == null) {
                break missingId;
            }

            id = R.id.addVoiceNoteAndTimerTv;
            TextView addVoiceNoteAndTimerTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addVoiceNoteAndTimerTv == null) {
                break missingId;
            }

            id = R.id.controllerButton;
            VoiceNoteControllerImageView controllerButton = (VoiceNoteControllerImageView) ViewBindings.findChildViewById(rootView, id);
            if (controllerButton == null) {
                break missingId;
            }

            id = R.id.dummy;
            View dummy = ViewBindings.findChildViewById(rootView, id);
            if (dummy == null) {
                break missingId;
            }

            // No lookup and no change to id: the root is used directly. A later missing view is
            // still reported under its own id, not this one.
            RelativeLayout layoutAddVoiceNote = (RelativeLayout) rootView;

            id = R.id.mediaPlayerDurationTv;
            TextView mediaPlayerDurationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mediaPlayerDurationTv == null) {
                break missingId;
            }

            id = R.id.playVoiceNoteSeekbar;
            AppCompatSeekBar playVoiceNoteSeekbar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (playVoiceNoteSeekbar == null) {
                break missingId;
            }

            id = R.id.voiceControlView;
            RelativeLayout voiceControlView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (voiceControlView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. A root that is not a RelativeLayout has
            // already failed with ClassCastException at the cast above.
            return new VoiceNoteBinding((RelativeLayout) rootView, actionLeftIconImv,
                    addVoiceNoteAndTimerTv, controllerButton, dummy, layoutAddVoiceNote,
                    mediaPlayerDurationTv, playVoiceNoteSeekbar, voiceControlView);
        }
        // Converts the numeric id left in id into its resource name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
