/*
 * Binds the test layout, a CardView root carrying a main title, a description, an
 * UnderlinedTextWithCircleView counter and an AnimatedProgressBar track. bind resolves the four
 * children in order, then casts the root. The result exposes the CardView both as rootCardView and
 * through getRoot, and callers obtain it from inflate or bind before reading the public fields.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.dorrotro.R;
import co.dorrotro.ramzanactivity.AnimatedProgressBar;
import co.dorrotro.ramzanactivity.UnderlinedTextWithCircleView;

import androidx.viewbinding.ViewBindings;

public final class TestBinding {
  public final UnderlinedTextWithCircleView counterTv;

  public final TextView descriptionTv;

  public final TextView mainTitleTv;

  public final AnimatedProgressBar progressTrackBar;

  /**
   * Refers to the same CardView as rootView, so it can be reached directly as a field as well as
   * through getRoot.
   */
  public final CardView rootCardView;

  private final CardView rootView;

  private TestBinding(CardView rootView, UnderlinedTextWithCircleView counterTv,
      TextView descriptionTv, TextView mainTitleTv, AnimatedProgressBar progressTrackBar,
      CardView rootCardView) {
    this.rootView = rootView;
    this.counterTv = counterTv;
    this.descriptionTv = descriptionTv;
    this.mainTitleTv = mainTitleTv;
    this.progressTrackBar = progressTrackBar;
    this.rootCardView = rootCardView;
  }

  public static TestBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so when the block is left early the message names the first
    // absent view. For example, it names R.id.description_tv if counter_tv exists but
    // description_tv does not.
    missingId: {
      id = R.id.counter_tv;
      UnderlinedTextWithCircleView counterTv = ViewBindings.findChildViewById(rootView, R.id.counter_tv);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, R.id.description_tv);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.main_title_tv;
      TextView mainTitleTv = ViewBindings.findChildViewById(rootView, R.id.main_title_tv);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_track_bar;
      AnimatedProgressBar progressTrackBar = ViewBindings.findChildViewById(rootView, R.id.progress_track_bar);
      if (progressTrackBar == null) {
        break missingId;
      }

      // The root is cast only after every child lookup passes. A missing child is therefore
      // reported before a wrong root type would throw ClassCastException.
      CardView rootCardView = (CardView) rootView;

      return new TestBinding((CardView) rootView, counterTv, descriptionTv, mainTitleTv,
          progressTrackBar, rootCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public CardView getRoot() {
    return rootView;
  }
}
