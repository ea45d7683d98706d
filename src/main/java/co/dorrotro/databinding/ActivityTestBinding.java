/*
 * Binds the test layout, whose root RelativeLayout is exposed both through getRoot and as main,
 * and whose engine child is an included layout wrapped in its own binding. inflate inflates
 * without attaching, adds the root to parent if asked, then calls bind, which throws a
 * NullPointerException naming the id when engine is absent.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTestBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutRamdanWidgetHomeScreenBinding engine;

  @NonNull
  public final RelativeLayout main;

  private ActivityTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutRamdanWidgetHomeScreenBinding engine, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.engine = engine;
    this.main = main;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterward keeps the new root as the value passed to
    // bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and reaches the throw, with id holding the view that was not
    // found.
    missingId: {
      id = R.id.engine;
      View engine = ViewBindings.findChildViewById(rootView, id);
      if (engine == null) {
        break missingId;
      }
      // The found child is the root of the included layout and is wrapped by that layout's own
      // binding class.
      LayoutRamdanWidgetHomeScreenBinding binding_engine = LayoutRamdanWidgetHomeScreenBinding.bind(engine);

      // The root itself serves as main, so rootView and main refer to one view.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityTestBinding((RelativeLayout) rootView, binding_engine, main);
    }
    // getResourceName turns the numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
