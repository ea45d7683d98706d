/*
 * Wraps the home_page_banners layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate methods build the view tree and pass its root to bind, which
 * resolves the images container, the tab strip and the pager and keeps them with the root. bind
 * can also be called on a tree that was inflated elsewhere. A binding either holds all three views
 * or is never created, because bind throws before the constructor runs.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.dorrotro.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class HomePageBannersBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout images;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private HomePageBannersBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout images, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.images = images;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater only takes the parent's
    // layout params for the root and does not add it; the addView below does the adding, and a
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.home_page_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBannersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in a fixed order, images, tab_layout, view_pager, so when several views are
    // missing only the first one is named.
    missingId: {
      id = R.id.images;
      ConstraintLayout images = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException even when all
      // three children were found.
      return new HomePageBannersBinding((RelativeLayout) rootView, images, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
