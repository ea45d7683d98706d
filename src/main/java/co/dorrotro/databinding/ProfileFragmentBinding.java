/*
 * Declares the data-binding holder for the profile_fragment layout, exposing sixty final fields:
 * fifty-nine views and one nested binding for an included layout. The class is abstract, and
 * ProfileFragmentBindingImpl is the subclass that supplies every field through the constructor
 * from a mapped array of views. Each non-deprecated inflate or bind overload forwards to a
 * deprecated twin with a null component. The twins call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the profile_fragment layout id, so all creation routes meet in
 * ViewDataBinding.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

import com.leinardi.android.speeddial.SpeedDialView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, and the constructor takes its view parameters in
   * that same order; this one comes from slot 9 of the array in ProfileFragmentBindingImpl.
   */
  @NonNull
  public final RelativeLayout accountInfoLayout;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final RelativeLayout addressesLayout;

  /**
   * Unlike its neighbours, this field holds a LayoutRamzanWidgetProfileScreenBinding, not a view.
   * ProfileFragmentBindingImpl creates it by binding the view in slot 2, and passes null instead
   * when that slot is empty.
   */
  @NonNull
  public final LayoutRamzanWidgetProfileScreenBinding campaignWidget;

  @NonNull
  public final RelativeLayout contact;

  @NonNull
  public final ImageView contactUsImage;

  @NonNull
  public final RelativeLayout contactUsLayout;

  /**
   * Comes from slot 1, which has no entry in the id table of ProfileFragmentBindingImpl; that
   * constructor resets this view's tag to null after mapping.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout deactivate;

  @NonNull
  public final RelativeLayout deleteAccount;

  @NonNull
  public final RelativeLayout dummyViews;

  @NonNull
  public final RelativeLayout faqCell;

  @NonNull
  public final ImageView faqImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final ImageView languageImage;

  /**
   * ImageView from slot 29; newVouchersArrivedImv below is the matching field from slot 33.
   */
  @NonNull
  public final ImageView newNotificationsArrivedImv;

  @NonNull
  public final ImageView newVouchersArrivedImv;

  @NonNull
  public final RelativeLayout notificationHistoryView;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final RelativeLayout orderHistory;

  @NonNull
  public final ImageView orderHistoryImage;

  @NonNull
  public final RelativeLayout orders;

  /**
   * The only RecyclerView in this binding, taken from slot 8.
   */
  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final RelativeLayout paymentsLayout;

  @NonNull
  public final TextView primaryWalletAmountTv;

  @NonNull
  public final TextView primaryWalletLabelTv;

  /**
   * Typed as LinearLayoutCompat, as is secondaryWalletView; they come from slots 16 and 19.
   */
  @NonNull
  public final LinearLayoutCompat primaryWalletView;

  @NonNull
  public final RelativeLayout privacyCell;

  @NonNull
  public final ImageView privacyImage;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final RelativeLayout promoLayout;

  /**
   * A public field named root, set from slot 0 of the mapped array, while the _root constructor
   * argument goes to ViewDataBinding. Keep the two apart when reading code that says root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView seconaryWalletLabelTv;

  @NonNull
  public final TextView secondaryWalletAmountTv;

  @NonNull
  public final LinearLayoutCompat secondaryWalletView;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final ImageView shareAppImage;

  @NonNull
  public final RelativeLayout shareAppLayout;

  /**
   * SpeedDialView from the com.leinardi speed-dial library, taken from slot 52.
   */
  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final RelativeLayout termsCell;

  @NonNull
  public final ImageView termsImage;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final RelativeLayout voucherHistoryView;

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final TextView voucherTitleTv;

  @NonNull
  public final ImageView walletImage;

  /**
   * The only field typed as AppCompatImageView, while the other image fields are plain ImageView,
   * so the subclass cast for slot 15 must match this type.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView walletInfoIcon;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final TextView walletText;

  /**
   * Last field and last constructor argument, from slot 55.
   */
  @NonNull
  public final FrameLayout webViewsLayouts;

  /**
   * ProfileFragmentBindingImpl calls this with sixty positional casts, so a parameter added,
   * removed or reordered here must change there in step. A type mismatch fails to compile, but two
   * swapped parameters of one type would not.
   */
  public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout accountInfoLayout, ImageView addressImage, RelativeLayout addressesLayout,
      LayoutRamzanWidgetProfileScreenBinding campaignWidget, RelativeLayout contact,
      ImageView contactUsImage, RelativeLayout contactUsLayout, LinearLayout container,
      RelativeLayout deactivate, RelativeLayout deleteAccount, RelativeLayout dummyViews,
      RelativeLayout faqCell, ImageView faqImage, ImageView favoriteImage,
      RelativeLayout favoriteLayout, RelativeLayout language, ImageView languageImage,
      ImageView newNotificationsArrivedImv, ImageView newVouchersArrivedImv,
      RelativeLayout notificationHistoryView, ImageView notificationImage,
      RelativeLayout orderHistory, ImageView orderHistoryImage, RelativeLayout orders,
      RecyclerView ordersRecyclerView, ImageView paymentImage, RelativeLayout paymentsLayout,
      TextView primaryWalletAmountTv, TextView primaryWalletLabelTv,
      LinearLayoutCompat primaryWalletView, RelativeLayout privacyCell, ImageView privacyImage,
      ImageView promoImage, RelativeLayout promoLayout, RelativeLayout root,
      TextView seconaryWalletLabelTv, TextView secondaryWalletAmountTv,
      LinearLayoutCompat secondaryWalletView, ImageView settingsImage,
      RelativeLayout settingsLayout, ImageView shareAppImage, RelativeLayout shareAppLayout,
      SpeedDialView speedDial, RelativeLayout termsCell, ImageView termsImage,
      TextView textViewEmail, TextView textViewName, TextView title, RelativeLayout titleLayout,
      TextView titleText, TextView titleTv, TextView viewAll, RelativeLayout voucherHistoryView,
      ImageView voucherImage, TextView voucherTitleTv, ImageView walletImage,
      AppCompatImageView walletInfoIcon, RelativeLayout walletLayout, TextView walletText,
      FrameLayout webViewsLayouts) {
    // ProfileFragmentBindingImpl passes 0 for _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoLayout = accountInfoLayout;
    this.addressImage = addressImage;
    this.addressesLayout = addressesLayout;
    this.campaignWidget = campaignWidget;
    this.contact = contact;
    this.contactUsImage = contactUsImage;
    this.contactUsLayout = contactUsLayout;
    this.container = container;
    this.deactivate = deactivate;
    this.deleteAccount = deleteAccount;
    this.dummyViews = dummyViews;
    this.faqCell = faqCell;
    this.faqImage = faqImage;
    this.favoriteImage = favoriteImage;
    this.favoriteLayout = favoriteLayout;
    this.language = language;
    this.languageImage = languageImage;
    this.newNotificationsArrivedImv = newNotificationsArrivedImv;
    this.newVouchersArrivedImv = newVouchersArrivedImv;
    this.notificationHistoryView = notificationHistoryView;
    this.notificationImage = notificationImage;
    this.orderHistory = orderHistory;
    this.orderHistoryImage = orderHistoryImage;
    this.orders = orders;
    this.ordersRecyclerView = ordersRecyclerView;
    this.paymentImage = paymentImage;
    this.paymentsLayout = paymentsLayout;
    this.primaryWalletAmountTv = primaryWalletAmountTv;
    this.primaryWalletLabelTv = primaryWalletLabelTv;
    this.primaryWalletView = primaryWalletView;
    this.privacyCell = privacyCell;
    this.privacyImage = privacyImage;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    // Assigns the slot 0 layout to the field root; the ViewDataBinding root was already given to
    // super as _root.
    this.root = root;
    this.seconaryWalletLabelTv = seconaryWalletLabelTv;
    this.secondaryWalletAmountTv = secondaryWalletAmountTv;
    this.secondaryWalletView = secondaryWalletView;
    this.settingsImage = settingsImage;
    this.settingsLayout = settingsLayout;
    this.shareAppImage = shareAppImage;
    this.shareAppLayout = shareAppLayout;
    this.speedDial = speedDial;
    this.termsCell = termsCell;
    this.termsImage = termsImage;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.titleTv = titleTv;
    this.viewAll = viewAll;
    this.voucherHistoryView = voucherHistoryView;
    this.voucherImage = voucherImage;
    this.voucherTitleTv = voucherTitleTv;
    this.walletImage = walletImage;
    this.walletInfoIcon = walletInfoIcon;
    this.walletLayout = walletLayout;
    this.walletText = walletText;
    this.webViewsLayouts = webViewsLayouts;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper initialises DataBindingUtil.
    DataBinderMapperImpl mapper = null;
    // A null component sends this call to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding through ViewDataBinding with the profile_fragment layout id. root and
    // attachToRoot are passed through unchanged, so a null root with attachToRoot true is left to
    // that method.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = null;
    // The only two-argument overload takes a component, so null here means no component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root has no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = null;
    // Forwards with a null component to the deprecated overload below.
    return bind(view, null);
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from profile_fragment; the layout id tells
    // ViewDataBinding which binding to create for it.
    return (ProfileFragmentBinding)ViewDataBinding.bind(component, view, R.layout.profile_fragment);
  }
}
