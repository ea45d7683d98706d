/*
 * Holds typed references to the views of the layout_ramzan_widget_profile_screen layout, whose
 * root is a CardView. inflate builds the tree and passes its root to bind, and bind can also wrap
 * an existing tree. bind looks up five child ids in a fixed order and throws, naming the first one
 * missing; the sixth view, rootCardView, is the root itself, so it needs no lookup.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.dorrotro.R;
import co.dorrotro.ramzanactivity.AnimatedProgressBar;
import co.dorrotro.ramzanactivity.UnderlinedTextWithCircleView;

public final class LayoutRamzanWidgetProfileScreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Its class comes from the app's ramzanactivity package; a view of another class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final UnderlinedTextWithCircleView counterTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView mainTitleTv;

  @NonNull
  public final AnimatedProgressBar progressTrackBar;

  /**
   * The same object as rootView, so rootCardView and getRoot() always refer to one view.
   */
  @NonNull
  public final CardView rootCardView;

  private LayoutRamzanWidgetProfileScreenBinding(@NonNull CardView rootView,
      @NonNull UnderlinedTextWithCircleView counterTv, @NonNull TextView descriptionTv,
      @NonNull LinearLayout layoutParent, @NonNull TextView mainTitleTv,
      @NonNull AnimatedProgressBar progressTrackBar, @NonNull CardView rootCardView) {
    this.rootView = rootView;
    this.counterTv = counterTv;
    this.descriptionTv = descriptionTv;
    this.layoutParent = layoutParent;
    this.mainTitleTv = mainTitleTv;
    this.progressTrackBar = progressTrackBar;
    this.rootCardView = rootCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds getRoot() to a container.
   */
  @NonNull
  public static LayoutRamzanWidgetProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; when attachToParent is true, the
   * root is added with addView, so parent must be non-null then.
   */
  @NonNull
  public static LayoutRamzanWidgetProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ramzan_widget_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants with ViewBindings.findChildViewById, so the root view itself
   * is never matched by these lookups.
   */
  @NonNull
  public static LayoutRamzanWidgetProfileScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.counterTv;
      UnderlinedTextWithCircleView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The resource id is layout_parent while the field is layoutParent; searching the layout for
      // layoutParent will not find it.
      id = R.id.layout_parent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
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

      // Taken straight from rootView instead of being looked up, so it can never be the reason
      // bind throws; a non-CardView root throws ClassCastException here.
      CardView rootCardView = (CardView) rootView;

      return new LayoutRamzanWidgetProfileScreenBinding((CardView) rootView, counterTv,
          descriptionTv, layoutParent, mainTitleTv, progressTrackBar, rootCardView);
    }
    // Reached only through a break; id holds the failed id, expanded to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
