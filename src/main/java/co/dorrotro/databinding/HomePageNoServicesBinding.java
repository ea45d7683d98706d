/*
 * Binds home_page_no_services, a RelativeLayout with a change-location button, a RecyclerView of
 * default locations and a header text, into typed fields. inflate builds the tree and bind
 * resolves change_location_button, default_locations_list and header_tv in that order. If a view
 * is missing, bind throws a NullPointerException that names the first absent id. Otherwise it
 * returns one binding that holds all three views with the root.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class HomePageNoServicesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeLocationButton;

  @NonNull
  public final RecyclerView defaultLocationsList;

  @NonNull
  public final TextView headerTv;

  private HomePageNoServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changeLocationButton, @NonNull RecyclerView defaultLocationsList,
      @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.changeLocationButton = changeLocationButton;
    this.defaultLocationsList = defaultLocationsList;
    this.headerTv = headerTv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageNoServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageNoServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; the root is attached by the addView
    // below when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.home_page_no_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageNoServicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Because the checks are ordered, a tree that lacks both the button and the header reports
    // only change_location_button.
    missingId: {
      id = R.id.change_location_button;
      Button changeLocationButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (changeLocationButton == null) {
        break missingId;
      }

      id = R.id.default_locations_list;
      RecyclerView defaultLocationsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (defaultLocationsList == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      return new HomePageNoServicesBinding((RelativeLayout) rootView, changeLocationButton,
          defaultLocationsList, headerTv);
    }
    // getResourceName converts the numeric id into a name of the form package:id/header_tv, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
