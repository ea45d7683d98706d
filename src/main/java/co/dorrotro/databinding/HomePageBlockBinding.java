/*
 * Binds home_page_block, a RelativeLayout that holds a header text and a RecyclerView list, into
 * typed fields. inflate creates the tree and hands its root to bind. bind resolves header_text and
 * then list, and throws with the first absent id if either cannot be found.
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

public final class HomePageBlockBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView list;

  private HomePageBlockBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.list = list;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params, but the root is added to it only by the addView below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.home_page_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new HomePageBlockBinding((RelativeLayout) rootView, headerText, list);
    }
    // id still holds the id tried last, so for a tree without a list the message ends in a name of
    // the form package:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
