/*
 * Holds typed references to the views of the layout_ramdan layout, whose root is a CardView, so
 * callers reach each view without their own id lookups. Callers get an instance from inflate,
 * which builds the view tree and hands its root to bind, or they call bind directly on a tree they
 * already hold. bind searches the root's descendants for each required id in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find. Every
 * reference is final and set once in the private constructor, which only bind calls.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.dorrotro.R;
import co.dorrotro.ramzanactivity.AnimatedProgressBar;

public final class LayoutRamdanBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView; getRoot returns this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout dialogCloseButton;

  @NonNull
  public final TextView durationEnd;

  @NonNull
  public final TextView durationStart;

  @NonNull
  public final AppCompatImageView expandButton;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final LinearLayout itemImageDescriptionLayout;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView mainTitleTv;

  /**
   * Its class comes from the app's ramzanactivity package; if the view under this id is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnimatedProgressBar progressTrackBar;

  /**
   * Private, so bind is the only way in and no binding exists with a missing view.
   */
  private LayoutRamdanBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout dialogCloseButton,
      @NonNull TextView durationEnd, @NonNull TextView durationStart,
      @NonNull AppCompatImageView expandButton, @NonNull AppCompatImageView itemImage,
      @NonNull LinearLayout itemImageDescriptionLayout, @NonNull TextView itemLabel,
      @NonNull TextView mainTitleTv, @NonNull AnimatedProgressBar progressTrackBar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.dialogCloseButton = dialogCloseButton;
    this.durationEnd = durationEnd;
    this.durationStart = durationStart;
    this.expandButton = expandButton;
    this.itemImage = itemImage;
    this.itemImageDescriptionLayout = itemImageDescriptionLayout;
    this.itemLabel = itemLabel;
    this.mainTitleTv = mainTitleTv;
    this.progressTrackBar = progressTrackBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent-specific layout
   * parameters; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static LayoutRamdanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters for the root's
   * layout attributes. The root is then added by hand when attachToParent is true, and in that
   * case parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static LayoutRamdanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ramdan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required id, so removing or renaming one in the
    // layout shows up here at inflate time.
    return bind(root);
  }

  /**
   * Each id is looked up among rootView's descendants through ViewBindings.findChildViewById, and
   * the binding is built only after all eleven are found.
   */
  @NonNull
  public static LayoutRamdanBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // failed; if barrier is found but constraintLayout is not, the exception names
      // constraintLayout.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dialogCloseButton;
      FrameLayout dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.durationEnd;
      TextView durationEnd = ViewBindings.findChildViewById(rootView, id);
      if (durationEnd == null) {
        break missingId;
      }

      id = R.id.durationStart;
      TextView durationStart = ViewBindings.findChildViewById(rootView, id);
      if (durationStart == null) {
        break missingId;
      }

      id = R.id.expandButton;
      AppCompatImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.itemImage;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemImageDescriptionLayout;
      LinearLayout itemImageDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemImageDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.mainTitleTv;
      TextView mainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.progressTrackBar;
      AnimatedProgressBar progressTrackBar = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a CardView.
      return new LayoutRamdanBinding((CardView) rootView, barrier, constraintLayout,
          dialogCloseButton, durationEnd, durationStart, expandButton, itemImage,
          itemImageDescriptionLayout, itemLabel, mainTitleTv, progressTrackBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // control gets here only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
