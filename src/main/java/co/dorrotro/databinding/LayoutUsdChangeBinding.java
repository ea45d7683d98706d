/*
 * Holds the one button of the currency-change layout, found by id under a LinearLayout root. Both
 * inflate overloads inflate the layout detached and hand the root to bind, which looks the button
 * up and throws NullPointerException with the id's resource name if it is absent; the one-argument
 * form passes no parent and never attaches.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import co.dorrotro.R;

public final class LayoutUsdChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonChooseCurrency;

  private LayoutUsdChangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonChooseCurrency) {
    this.rootView = rootView;
    this.buttonChooseCurrency = buttonChooseCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsdChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and added by hand below, so passing attachToParent
    // as true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_usd_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsdChangeBinding bind(@NonNull View rootView) {
    MaterialButton buttonChooseCurrency = rootView.findViewById(R.id.buttonChooseCurrency);
    if (buttonChooseCurrency == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.buttonChooseCurrency));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type fails here
    // with ClassCastException.
    return new LayoutUsdChangeBinding((LinearLayout) rootView, buttonChooseCurrency);
  }
}
