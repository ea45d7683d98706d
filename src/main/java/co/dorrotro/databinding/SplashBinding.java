/*
 * Wraps the splash layout, whose RelativeLayout root is the only view it references. bind
 * therefore needs no child lookups; it just checks the root for null and casts it.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import co.dorrotro.R;

public final class SplashBinding {
  private final RelativeLayout rootView;

  private SplashBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public static SplashBinding bind(View rootView) {
    // With no child lookups that can fail, a null root is the one case reported by name here. A
    // root that is not a RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SplashBinding((RelativeLayout) rootView);
  }

  public static SplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
