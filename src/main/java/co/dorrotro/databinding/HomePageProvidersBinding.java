/*
 * Binds home_page_providers, a RelativeLayout with a header text and a RecyclerView of providers,
 * into typed fields. inflate creates the tree and passes its root to bind. bind resolves
 * header_text and then providers_list_view, and throws a NullPointerException naming the first one
 * it cannot find. The two views and the root are final and set once in the private constructor.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class HomePageProvidersBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView providersListView;

  private HomePageProvidersBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
      @NonNull RecyclerView providersListView) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.providersListView = providersListView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params; addView below does the attaching, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.home_page_providers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageProvidersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // header_text is checked before providers_list_view; when both are absent, the message names
    // header_text.
    missingId: {
      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.providers_list_view;
      RecyclerView providersListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (providersListView == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException after both
      // lookups have succeeded.
      return new HomePageProvidersBinding((RelativeLayout) rootView, headerText, providersListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
