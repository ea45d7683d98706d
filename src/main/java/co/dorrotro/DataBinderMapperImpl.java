/*
 * Maps layout resource ids to their data-binding classes so that a tagged, inflated view can be
 * wrapped in the right ViewDataBinding. A static table turns each R.layout id into a local number
 * from 1 to 40. getDataBinder switches on that number, checks the view's tag against the one tag
 * form it accepts for that layout, and then builds the binding. Most layouts get their binding
 * from a constructor call. feedback_fragment is assembled inline from mapBindings slots.
 * getLayoutId goes the other way, from a tag string back to an R.layout id by reflection. The
 * mapper also names one dependent mapper and one BR id.
 */
package co.dorrotro;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.databinding.ActivityAddCardBindingImpl;
import co.dorrotro.databinding.ActivityAddCardBobBindingImpl;
import co.dorrotro.databinding.ActivityCreateEddressBindingImpl;
import co.dorrotro.databinding.ActivityDealAndDiscountScreenBindingImpl;
import co.dorrotro.databinding.ActivityEddressPickerBindingImpl;
import co.dorrotro.databinding.ActivityEditEddressBindingImpl;
import co.dorrotro.databinding.ActivityFinalGridBindingImpl;
import co.dorrotro.databinding.ActivityMyAddressesBindingImpl;
import co.dorrotro.databinding.ActivityMyPaymentMethodsBindingImpl;
import co.dorrotro.databinding.ActivitySettingsBindingImpl;
import co.dorrotro.databinding.ActivitySharedElementLaunchedBindingImpl;
import co.dorrotro.databinding.ActivityTimePickerBindingImpl;
import co.dorrotro.databinding.BasketFragmentBindingImpl;
import co.dorrotro.databinding.CheckoutFragmentBindingImpl;
import co.dorrotro.databinding.ContactUsSheetBindingImpl;
import co.dorrotro.databinding.DealDiscountFragmentBindingImpl;
import co.dorrotro.databinding.FragmentAccountInfoBindingImpl;
import co.dorrotro.databinding.FragmentCuisinesBindingImpl;
import co.dorrotro.databinding.FragmentFavoriteStoresBindingImpl;
import co.dorrotro.databinding.FragmentFavoritesBindingImpl;
import co.dorrotro.databinding.FragmentFiltersBindingImpl;
import co.dorrotro.databinding.FragmentOosSheetBindingImpl;
import co.dorrotro.databinding.FragmentRecentOrdersBindingImpl;
import co.dorrotro.databinding.FragmentWalletBindingImpl;
import co.dorrotro.databinding.HomeFragmentBindingImpl;
import co.dorrotro.databinding.OrderDetailsFragmentBindingImpl;
import co.dorrotro.databinding.OrderHistoryFragmentBindingImpl;
import co.dorrotro.databinding.PageFragmentBindingImpl;
import co.dorrotro.databinding.PickDropActivityBindingImpl;
import co.dorrotro.databinding.PickDropDetailsFragmentBindingImpl;
import co.dorrotro.databinding.ProductFragmentBindingImpl;
import co.dorrotro.databinding.ProductsCollectionFragmentBindingImpl;
import co.dorrotro.databinding.ProfileFragmentBindingImpl;
import co.dorrotro.databinding.ProfileWebviewActivityBindingImpl;
import co.dorrotro.databinding.ProviderHeaderViewBindingImpl;
import co.dorrotro.databinding.ProvidersFragmentBindingImpl;
import co.dorrotro.databinding.SearchFragmentBindingImpl;
import co.dorrotro.databinding.UserInfoFragmentBindingImpl;
import co.dorrotro.databinding.ViewGridBindingImpl;
import co.dorrotro.fragments.FeedbackFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 40, one per layout this mapper can bind, in alphabetical
   * order of layout file name. They start at 1 because getDataBinder treats 0 as "not mapped". A
   * layout's number, its layoutIds entry and its switch case must all agree.
   */
  private static final int LAYOUT_ACTIVITYADDCARD = 1;

  private static final int LAYOUT_ACTIVITYADDCARDBOB = 2;

  private static final int LAYOUT_ACTIVITYCREATEEDDRESS = 3;

  private static final int LAYOUT_ACTIVITYDEALANDDISCOUNTSCREEN = 4;

  private static final int LAYOUT_ACTIVITYEDDRESSPICKER = 5;

  private static final int LAYOUT_ACTIVITYEDITEDDRESS = 6;

  private static final int LAYOUT_ACTIVITYFINALGRID = 7;

  private static final int LAYOUT_ACTIVITYMYADDRESSES = 8;

  private static final int LAYOUT_ACTIVITYMYPAYMENTMETHODS = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYSHAREDELEMENTLAUNCHED = 11;

  private static final int LAYOUT_ACTIVITYTIMEPICKER = 12;

  private static final int LAYOUT_BASKETFRAGMENT = 13;

  private static final int LAYOUT_CHECKOUTFRAGMENT = 14;

  private static final int LAYOUT_CONTACTUSSHEET = 15;

  /**
   * Its switch case builds a FragmentFavoritesBindingImpl, not a class named after the layout.
   */
  private static final int LAYOUT_FAVORITESFRAGMENT = 16;

  /**
   * Its case builds a FeedbackFragmentBinding directly from mapped views instead of calling a
   * BindingImpl constructor.
   */
  private static final int LAYOUT_FEEDBACKFRAGMENT = 17;

  private static final int LAYOUT_FRAGMENTACCOUNTINFO = 18;

  private static final int LAYOUT_FRAGMENTCUISINES = 19;

  /**
   * Bound by DealDiscountFragmentBindingImpl, whose name does not follow the layout name.
   */
  private static final int LAYOUT_FRAGMENTDEALDISCOUNT = 20;

  private static final int LAYOUT_FRAGMENTFAVORITESTORES = 21;

  private static final int LAYOUT_FRAGMENTFILTERS = 22;

  private static final int LAYOUT_FRAGMENTRECENTORDERS = 23;

  private static final int LAYOUT_FRAGMENTWALLET = 24;

  private static final int LAYOUT_HOMEFRAGMENT = 25;

  /**
   * The oos_sheet layout is bound by FragmentOosSheetBindingImpl.
   */
  private static final int LAYOUT_OOSSHEET = 26;

  private static final int LAYOUT_ORDERDETAILSFRAGMENT = 27;

  /**
   * The order_history_item layout is bound by OrderHistoryFragmentBindingImpl.
   */
  private static final int LAYOUT_ORDERHISTORYITEM = 28;

  private static final int LAYOUT_PAGEFRAGMENT = 29;

  private static final int LAYOUT_PICKDROPACTIVITY = 30;

  private static final int LAYOUT_PICKDROPDETAILSFRAGMENT = 31;

  private static final int LAYOUT_PRODUCTFRAGMENT = 32;

  private static final int LAYOUT_PRODUCTSCOLLECTIONFRAGMENT = 33;

  private static final int LAYOUT_PROFILEFRAGMENT = 34;

  private static final int LAYOUT_PROFILEWEBVIEWACTIVITY = 35;

  private static final int LAYOUT_PROVIDERHEADERVIEW = 36;

  private static final int LAYOUT_PROVIDERSFRAGMENT = 37;

  private static final int LAYOUT_SEARCHFRAGMENT = 38;

  private static final int LAYOUT_USERINFOFRAGMENT = 39;

  /**
   * Highest local number; it equals both the layoutIds capacity and the count of entries put into
   * it.
   */
  private static final int LAYOUT_VIEWGRID = 40;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. It is filled once in
   * the static block before any lookup, and SparseIntArray returns 0 for an unknown key.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(40);

  static {
    // A layout left out of this block makes getDataBinder return null for it, even if its switch
    // case exists. A second put for the same resource id would replace the first value.
    layoutIds.put(R.layout.activity_add_card, LAYOUT_ACTIVITYADDCARD);
    layoutIds.put(R.layout.activity_add_card_bob, LAYOUT_ACTIVITYADDCARDBOB);
    layoutIds.put(R.layout.activity_create_eddress, LAYOUT_ACTIVITYCREATEEDDRESS);
    layoutIds.put(R.layout.activity_deal_and_discount_screen, LAYOUT_ACTIVITYDEALANDDISCOUNTSCREEN);
    layoutIds.put(R.layout.activity_eddress_picker, LAYOUT_ACTIVITYEDDRESSPICKER);
    layoutIds.put(R.layout.activity_edit_eddress, LAYOUT_ACTIVITYEDITEDDRESS);
    layoutIds.put(R.layout.activity_final_grid, LAYOUT_ACTIVITYFINALGRID);
    layoutIds.put(R.layout.activity_my_addresses, LAYOUT_ACTIVITYMYADDRESSES);
    layoutIds.put(R.layout.activity_my_payment_methods, LAYOUT_ACTIVITYMYPAYMENTMETHODS);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_shared_element_launched, LAYOUT_ACTIVITYSHAREDELEMENTLAUNCHED);
    layoutIds.put(R.layout.activity_time_picker, LAYOUT_ACTIVITYTIMEPICKER);
    layoutIds.put(R.layout.basket_fragment, LAYOUT_BASKETFRAGMENT);
    layoutIds.put(R.layout.checkout_fragment, LAYOUT_CHECKOUTFRAGMENT);
    layoutIds.put(R.layout.contact_us_sheet, LAYOUT_CONTACTUSSHEET);
    layoutIds.put(R.layout.favorites_fragment, LAYOUT_FAVORITESFRAGMENT);
    layoutIds.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    layoutIds.put(R.layout.fragment_account_info, LAYOUT_FRAGMENTACCOUNTINFO);
    layoutIds.put(R.layout.fragment_cuisines, LAYOUT_FRAGMENTCUISINES);
    layoutIds.put(R.layout.fragment_deal_discount, LAYOUT_FRAGMENTDEALDISCOUNT);
    layoutIds.put(R.layout.fragment_favorite_stores, LAYOUT_FRAGMENTFAVORITESTORES);
    layoutIds.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    layoutIds.put(R.layout.fragment_recent_orders, LAYOUT_FRAGMENTRECENTORDERS);
    layoutIds.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    layoutIds.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    layoutIds.put(R.layout.oos_sheet, LAYOUT_OOSSHEET);
    layoutIds.put(R.layout.order_details_fragment, LAYOUT_ORDERDETAILSFRAGMENT);
    layoutIds.put(R.layout.order_history_item, LAYOUT_ORDERHISTORYITEM);
    layoutIds.put(R.layout.page_fragment, LAYOUT_PAGEFRAGMENT);
    layoutIds.put(R.layout.pick_drop_activity, LAYOUT_PICKDROPACTIVITY);
    layoutIds.put(R.layout.pick_drop_details_fragment, LAYOUT_PICKDROPDETAILSFRAGMENT);
    layoutIds.put(R.layout.product_fragment, LAYOUT_PRODUCTFRAGMENT);
    layoutIds.put(R.layout.products_collection_fragment, LAYOUT_PRODUCTSCOLLECTIONFRAGMENT);
    layoutIds.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    layoutIds.put(R.layout.profile_webview_activity, LAYOUT_PROFILEWEBVIEWACTIVITY);
    layoutIds.put(R.layout.provider_header_view, LAYOUT_PROVIDERHEADERVIEW);
    layoutIds.put(R.layout.providers_fragment, LAYOUT_PROVIDERSFRAGMENT);
    layoutIds.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    layoutIds.put(R.layout.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
    layoutIds.put(R.layout.view_grid, LAYOUT_VIEWGRID);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry. Returning the base-adapters mapper lets data binding
    // fall back to it for anything this mapper does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Translates the resource id to a local number. For R.layout.home_fragment this gives 25, so
    // the tag must equal "layout/home_fragment_0" and a HomeFragmentBindingImpl is returned. A
    // view tagged "layout/home_fragment_1" would throw IllegalArgumentException instead.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layout id that was never registered gets 0 from the table, skips all tag checks and
    // reaches the null return at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout's root view must carry its layout tag. A missing tag is an error here, not
      // a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the exact "layout/<name>_0" tag for its layout. Any other non-null
      // tag, including one for a different layout, throws IllegalArgumentException naming the
      // layout and the tag received.
      switch(localizedLayoutId) {
        // Case labels use the local numbers, so the cases can be listed in the same order as the
        // constants.
        case  LAYOUT_ACTIVITYADDCARD: {
          if ("layout/activity_add_card_0".equals(tag)) {
            return new ActivityAddCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCARDBOB: {
          if ("layout/activity_add_card_bob_0".equals(tag)) {
            return new ActivityAddCardBobBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_card_bob is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEEDDRESS: {
          if ("layout/activity_create_eddress_0".equals(tag)) {
            return new ActivityCreateEddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_eddress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALANDDISCOUNTSCREEN: {
          if ("layout/activity_deal_and_discount_screen_0".equals(tag)) {
            return new ActivityDealAndDiscountScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_and_discount_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDDRESSPICKER: {
          if ("layout/activity_eddress_picker_0".equals(tag)) {
            return new ActivityEddressPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_eddress_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITEDDRESS: {
          if ("layout/activity_edit_eddress_0".equals(tag)) {
            return new ActivityEditEddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_eddress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINALGRID: {
          if ("layout/activity_final_grid_0".equals(tag)) {
            return new ActivityFinalGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_final_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYADDRESSES: {
          if ("layout/activity_my_addresses_0".equals(tag)) {
            return new ActivityMyAddressesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_addresses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPAYMENTMETHODS: {
          if ("layout/activity_my_payment_methods_0".equals(tag)) {
            return new ActivityMyPaymentMethodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDELEMENTLAUNCHED: {
          if ("layout/activity_shared_element_launched_0".equals(tag)) {
            return new ActivitySharedElementLaunchedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_element_launched is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEPICKER: {
          if ("layout/activity_time_picker_0".equals(tag)) {
            return new ActivityTimePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_BASKETFRAGMENT: {
          if ("layout/basket_fragment_0".equals(tag)) {
            return new BasketFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basket_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTFRAGMENT: {
          if ("layout/checkout_fragment_0".equals(tag)) {
            return new CheckoutFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for checkout_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTUSSHEET: {
          if ("layout/contact_us_sheet_0".equals(tag)) {
            return new ContactUsSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_us_sheet is invalid. Received: " + tag);
        }
        // The favorites_fragment tag yields a FragmentFavoritesBindingImpl.
        case  LAYOUT_FAVORITESFRAGMENT: {
          if ("layout/favorites_fragment_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKFRAGMENT: {
          if ("layout/feedback_fragment_0".equals(tag)) {
            // Collects the layout's views into 17 slots, indices 0 through 16, using the binding's
            // viewsWithIds table. Every slot except 0 is read by the casts below, and slot 0 is
            // the ConstraintLayout whose tag is cleared.
            Object[] bindings = FeedbackFragmentBinding.mapBindings(bindingComponent, view, 17, null, FeedbackFragmentBinding.viewsWithIds);
            // The casts verify the layout's view types, as the binding constructor would
            EditText editText = (EditText) bindings[10];
            TextView textView = (TextView) bindings[11];
            TextView secondTextView = (TextView) bindings[14];
            TextView thirdTextView = (TextView) bindings[6];
            ImageView imageView = (ImageView) bindings[4];
            ImageView secondImageView = (ImageView) bindings[5];
            LinearLayout linearLayout = (LinearLayout) bindings[13];
            RecyclerView recyclerView = (RecyclerView) bindings[9];
            RecyclerView secondRecyclerView = (RecyclerView) bindings[12];
            RecyclerView thirdRecyclerView = (RecyclerView) bindings[15];
            LinearLayout secondLinearLayout = (LinearLayout) bindings[8];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
            LinearLayout thirdLinearLayout = (LinearLayout) bindings[1];
            RatingBar ratingBar = (RatingBar) bindings[7];
            Button button = (Button) bindings[16];
            LinearLayout fourthLinearLayout = (LinearLayout) bindings[3];
            // The binding is created only after the casts succeed, so a view of the wrong type
            // throws ClassCastException before any binding exists.
            FeedbackFragmentBinding binding = new FeedbackFragmentBinding(bindingComponent, view, 0);
            // -1L sets every bit, marking all bound expressions dirty so the first bind pass
            // updates each of them.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The plain tag on slot 0's ConstraintLayout has just been cleared. setRootTag now
            // ties the binding to the root view, and it must come before the binding is returned.
            binding.setRootTag(view);
            // Schedules a full first bind. Without it the views would keep their layout defaults
            // until some property changed.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTINFO: {
          if ("layout/fragment_account_info_0".equals(tag)) {
            return new FragmentAccountInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUISINES: {
          if ("layout/fragment_cuisines_0".equals(tag)) {
            return new FragmentCuisinesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cuisines is invalid. Received: " + tag);
        }
        // fragment_deal_discount is bound by DealDiscountFragmentBindingImpl.
        case  LAYOUT_FRAGMENTDEALDISCOUNT: {
          if ("layout/fragment_deal_discount_0".equals(tag)) {
            return new DealDiscountFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deal_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITESTORES: {
          if ("layout/fragment_favorite_stores_0".equals(tag)) {
            return new FragmentFavoriteStoresBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERS: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new FragmentFiltersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTORDERS: {
          if ("layout/fragment_recent_orders_0".equals(tag)) {
            return new FragmentRecentOrdersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        // oos_sheet maps to FragmentOosSheetBindingImpl.
        case  LAYOUT_OOSSHEET: {
          if ("layout/oos_sheet_0".equals(tag)) {
            return new FragmentOosSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for oos_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILSFRAGMENT: {
          if ("layout/order_details_fragment_0".equals(tag)) {
            return new OrderDetailsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_details_fragment is invalid. Received: " + tag);
        }
        // order_history_item maps to OrderHistoryFragmentBindingImpl.
        case  LAYOUT_ORDERHISTORYITEM: {
          if ("layout/order_history_item_0".equals(tag)) {
            return new OrderHistoryFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEFRAGMENT: {
          if ("layout/page_fragment_0".equals(tag)) {
            return new PageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKDROPACTIVITY: {
          if ("layout/pick_drop_activity_0".equals(tag)) {
            return new PickDropActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pick_drop_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKDROPDETAILSFRAGMENT: {
          if ("layout/pick_drop_details_fragment_0".equals(tag)) {
            return new PickDropDetailsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pick_drop_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTFRAGMENT: {
          if ("layout/product_fragment_0".equals(tag)) {
            return new ProductFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSCOLLECTIONFRAGMENT: {
          if ("layout/products_collection_fragment_0".equals(tag)) {
            return new ProductsCollectionFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for products_collection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEWEBVIEWACTIVITY: {
          if ("layout/profile_webview_activity_0".equals(tag)) {
            return new ProfileWebviewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_webview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERHEADERVIEW: {
          if ("layout/provider_header_view_0".equals(tag)) {
            return new ProviderHeaderViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for provider_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERSFRAGMENT: {
          if ("layout/providers_fragment_0".equals(tag)) {
            return new ProvidersFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for providers_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOFRAGMENT: {
          if ("layout/user_info_fragment_0".equals(tag)) {
            return new UserInfoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
        }
        // Last case, for local number 40. A matched number with no case here would fall through to
        // the null return.
        case  LAYOUT_VIEWGRID: {
          if ("layout/view_grid_0".equals(tag)) {
            return new ViewGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_grid is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unmapped layout ids. Every mapped layout either returns a binding or throws
    // inside the switch.
    return null;
  }

  /** The layout of a binding tag ("layout/name_0"), or 0. */
  @Override
  public int getLayoutId(String tag) {
    // "layout/" is 7 characters long, so the last underscore must sit at index 7 or later.
    // "layout/home" (no underscore, lastIndexOf gives -1) and "screen/home_0" both return 0 here
    // without reflection.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) return 0;
    try {
      // Everything between the prefix and the last underscore is looked up as a static field of
      // R.layout. For "layout/home_fragment_0" the last underscore is at index 20, so substring(7,
      // 20) is "home_fragment" and R.layout.home_fragment's int is returned. Inner underscores are
      // kept because only the last one ends the name.
      return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A name with no matching R.layout field throws NoSuchFieldException, which is a
      // ReflectiveOperationException, so an unknown layout also yields 0.
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all has a name here. Any other local id gives null.
    return localId == BR._all ? "_all" : null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a mapped layout, the first view must carry a tag or a RuntimeException is thrown; the
    // other views' tags are not read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw returns null, whether or not the layout is mapped.
    return null;
  }
}
