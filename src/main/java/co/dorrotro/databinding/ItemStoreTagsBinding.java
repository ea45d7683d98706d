/*
 * Binds a tags section made of a LinearLayout root that holds a header TextView and a
 * RecyclerView, both found by id. The inflate overloads end in bind. bind searches for headerText,
 * then list, and throws a NullPointerException naming the first id it cannot find, so only a
 * complete pair reaches the private constructor.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStoreTagsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView list;

  private ItemStoreTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated LinearLayout; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(2131624209, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTagsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // id is set before each search, so after a break it holds the missing view's id; headerText is
    // checked first, so a layout missing both views reports headerText.
    missingId: {
      id = R.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast last, only after both children are found, so a wrong root type surfaces
      // here as ClassCastException.
      return new ItemStoreTagsBinding((LinearLayout) rootView, headerText, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
