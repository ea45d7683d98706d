/*
 * An abstract binding for the activity_final_grid layout. It holds final references to the
 * layout's views, with header kept as a nested ProviderHeaderViewBinding, plus one bindable
 * Utilities variable that subclasses set through setUtilities. Callers get an instance either from
 * the inflate overloads, which all end in inflateInternal with R.layout.activity_final_grid, or
 * from bind on a view already inflated from that layout. Once built, the view fields are ready to
 * use, while how a Utilities value reaches the views is left to the subclass.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import co.dorrotro.utils.view.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;
import co.dorrotro.utils.Utilities;

public abstract class ActivityFinalGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RelativeLayout bottomTextLayout;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final ProviderHeaderViewBinding header;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final RelativeLayout slidingTabsLayout;

  @NonNull
  public final ImageButton subcategoriesButton;

  @NonNull
  public final RecyclerView subcategoriesList;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleTextLayout;

  @NonNull
  public final TextView totalItems;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final CardView upperInfoView;

  @NonNull
  public final AppCompatImageView view3;

  /**
   * Written only through subclasses, so getUtilities returns null until a value has been set.
   */
  @Bindable
  protected Utilities mUtilities;

  /**
   * The views arrive already found in the inflated layout; the constructor only stores them, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityFinalGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, ImageView arrowRight, RelativeLayout bottomTextLayout, RelativeLayout containerBottom, ProviderHeaderViewBinding header, RelativeLayout headerView, TextView infoTv, TextView itemLabel, ViewPager pager, SlidingTabLayout slidingTabs, RelativeLayout slidingTabsLayout, ImageButton subcategoriesButton, RecyclerView subcategoriesList, RelativeLayout titleBar, TextView titleText, RelativeLayout titleTextLayout, TextView totalItems, TextView totalPrice, TextView totalText, CardView upperInfoView, AppCompatImageView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.arrowRight = arrowRight;
    this.bottomTextLayout = bottomTextLayout;
    this.containerBottom = containerBottom;
    this.header = header;
    this.headerView = headerView;
    this.infoTv = infoTv;
    this.itemLabel = itemLabel;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.slidingTabsLayout = slidingTabsLayout;
    this.subcategoriesButton = subcategoriesButton;
    this.subcategoriesList = subcategoriesList;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.titleTextLayout = titleTextLayout;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.upperInfoView = upperInfoView;
    this.view3 = view3;
  }

  /**
   * Abstract: each subclass decides how a new Utilities value is stored and shown; null is
   * allowed.
   */
  public abstract void setUtilities(@Nullable Utilities Utilities);

  @Nullable
  public Utilities getUtilities() {
    return mUtilities;
  }

  /**
   * Inflates with no binding component; when attachToRoot is false, the caller adds the root view
   * itself.
   */
  @NonNull
  public static ActivityFinalGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Every other inflate overload ends here; this deprecated one is the only one that takes a
   * binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityFinalGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinalGridBinding>inflateInternal(inflater, R.layout.activity_final_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinalGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params generated from one.
    return inflate(inflater, null, false, null);
  }

  /**
   * The view must come from activity_final_grid, because the lookup below is keyed by that layout
   * id.
   */
  public static ActivityFinalGridBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFinalGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for the view and layout id and casts the result to this type.
    return (ActivityFinalGridBinding)bind(component, view, R.layout.activity_final_grid);
  }
}
