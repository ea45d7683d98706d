/*
 * Declares the view holder for the checkout_fragment layout. It has one public final field per
 * bound view, and the constructor assigns each field once. Static factories either inflate the
 * layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.checkout_fragment, and
 * passes DataBindingUtil's default component when none is given. Instances are built as
 * CheckoutFragmentBindingImpl, whose constructor passes the mapped views in this class's parameter
 * order, so the two classes must change together.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.utils.view.MyListView;

/**
 * Callers hold this type and reach views through its fields; the subclass only adds view mapping
 * and rebind-state tracking.
 */
public abstract class CheckoutFragmentBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name, not by their place in the layout or in the mapped view array;
   * addressBar, for example, comes from slot 41 of that array.
   */
  @NonNull
  public final RelativeLayout addressBar;

  @NonNull
  public final TextView addressBarText;

  @NonNull
  public final ImageView arrowDownImv;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView billingInfoCompany;

  @NonNull
  public final RelativeLayout billingInfoLayout;

  @NonNull
  public final TextView billingInfoTitle;

  @NonNull
  public final TextView billingInfoVat;

  @NonNull
  public final LinearLayout bottomBarCheckout;

  /**
   * This view has no entry in the subclass's id table: it is taken from slot 1 of the mapped
   * array, and its tag is cleared after mapping.
   */
  @NonNull
  public final RelativeLayout checkoutNotesLayout;

  @NonNull
  public final TextView checkoutNotesTitleCheckout;

  @NonNull
  public final TextView christmisDonationMessageTextView;

  @NonNull
  public final RelativeLayout confirmButton;

  @NonNull
  public final ImageView deliveryAddressIcon;

  @NonNull
  public final RelativeLayout deliverySchedule;

  @NonNull
  public final RelativeLayout deliveryScheduleLayout;

  @NonNull
  public final TextView deliveryScheduleTitle;

  @NonNull
  public final TextView deliveryTimeTextCheckout;

  @NonNull
  public final AppCompatImageView editPaymentModeButton;

  @NonNull
  public final TextView extraMessageTv;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageViewDirection;

  @NonNull
  public final TextView infoTvCheckout;

  /**
   * Nullable, unlike the plain views: it wraps an included layout and is null when slot 3 of the
   * mapped array holds no view, because the subclass only calls VoiceNoteBinding.bind on a
   * non-null view.
   */
  @Nullable
  public final VoiceNoteBinding layoutAddVoiceNote;

  @NonNull
  public final RelativeLayout layoutDirections;

  @NonNull
  public final RelativeLayout layoutStorePickup;

  @NonNull
  public final RelativeLayout layoutStorePickupAddress;

  @NonNull
  public final RelativeLayout nextButtonCheckout;

  @NonNull
  public final TextView noPhysicalProductPaymentCashMessageTv;

  @NonNull
  public final EditText notesCheckout;

  @NonNull
  public final RelativeLayout paymentBar;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final MyListView predefinedNotesList;

  @NonNull
  public final TextView priceInformation;

  @NonNull
  public final TextView promoCodeButton;

  @NonNull
  public final RecyclerView recyclerViewBasket;

  /**
   * Read from slot 0 of the subclass's mapped array; the base class's getRoot() also gives access
   * to the binding's top view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView storeLocationTitleCheckout;

  @NonNull
  public final TextView storePickupLocationCheckout;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final SwitchCompat switchStorePickup;

  @NonNull
  public final TextView textCashPercentage;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final RecyclerView tipOptionsList;

  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final TextView totalItemsCheckout;

  @NonNull
  public final TextView totalPriceCheckout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final CardView upperInfoViewCheckout;

  /**
   * Null when slot 2 holds no view, for the same reason as layoutAddVoiceNote.
   */
  @Nullable
  public final LayoutUsdChangeBinding usdChangeContainer;

  @NonNull
  public final AppCompatImageView view34;

  /**
   * Only stores each argument. The subclass passes 0 for _localFieldCount, so the base class
   * observes no fields. Passing views in the wrong order would silently put a view in the wrong
   * field wherever the types match, as with the many TextView parameters.
   */
  public CheckoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addressBar, TextView addressBarText, ImageView arrowDownImv,
      ImageView arrowRight, TextView billingInfoCompany, RelativeLayout billingInfoLayout,
      TextView billingInfoTitle, TextView billingInfoVat, LinearLayout bottomBarCheckout,
      RelativeLayout checkoutNotesLayout, TextView checkoutNotesTitleCheckout,
      TextView christmisDonationMessageTextView, RelativeLayout confirmButton,
      ImageView deliveryAddressIcon, RelativeLayout deliverySchedule,
      RelativeLayout deliveryScheduleLayout, TextView deliveryScheduleTitle,
      TextView deliveryTimeTextCheckout, AppCompatImageView editPaymentModeButton,
      TextView extraMessageTv, TextView headerText, ImageView imageViewDirection,
      TextView infoTvCheckout, VoiceNoteBinding layoutAddVoiceNote, RelativeLayout layoutDirections,
      RelativeLayout layoutStorePickup, RelativeLayout layoutStorePickupAddress,
      RelativeLayout nextButtonCheckout, TextView noPhysicalProductPaymentCashMessageTv,
      EditText notesCheckout, RelativeLayout paymentBar, TextView paymentText, TextView paymentTitle,
      ImageView pinIcon, MyListView predefinedNotesList, TextView priceInformation,
      TextView promoCodeButton, RecyclerView recyclerViewBasket, RelativeLayout root,
      TextView storeLocationTitleCheckout, TextView storePickupLocationCheckout,
      RelativeLayout summaryLayout, TextView summaryTitle, SwitchCompat switchStorePickup,
      TextView textCashPercentage, ImageView timeImage, RecyclerView tipOptionsList,
      RelativeLayout tipsLayout, TextView title, TextView titleLayout, TextView totalItemsCheckout,
      TextView totalPriceCheckout, TextView totalText, CardView upperInfoViewCheckout,
      LayoutUsdChangeBinding usdChangeContainer, AppCompatImageView view34) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBar = addressBar;
    this.addressBarText = addressBarText;
    this.arrowDownImv = arrowDownImv;
    this.arrowRight = arrowRight;
    this.billingInfoCompany = billingInfoCompany;
    this.billingInfoLayout = billingInfoLayout;
    this.billingInfoTitle = billingInfoTitle;
    this.billingInfoVat = billingInfoVat;
    this.bottomBarCheckout = bottomBarCheckout;
    this.checkoutNotesLayout = checkoutNotesLayout;
    this.checkoutNotesTitleCheckout = checkoutNotesTitleCheckout;
    this.christmisDonationMessageTextView = christmisDonationMessageTextView;
    this.confirmButton = confirmButton;
    this.deliveryAddressIcon = deliveryAddressIcon;
    this.deliverySchedule = deliverySchedule;
    this.deliveryScheduleLayout = deliveryScheduleLayout;
    this.deliveryScheduleTitle = deliveryScheduleTitle;
    this.deliveryTimeTextCheckout = deliveryTimeTextCheckout;
    this.editPaymentModeButton = editPaymentModeButton;
    this.extraMessageTv = extraMessageTv;
    this.headerText = headerText;
    this.imageViewDirection = imageViewDirection;
    this.infoTvCheckout = infoTvCheckout;
    this.layoutAddVoiceNote = layoutAddVoiceNote;
    this.layoutDirections = layoutDirections;
    this.layoutStorePickup = layoutStorePickup;
    this.layoutStorePickupAddress = layoutStorePickupAddress;
    this.nextButtonCheckout = nextButtonCheckout;
    this.noPhysicalProductPaymentCashMessageTv = noPhysicalProductPaymentCashMessageTv;
    this.notesCheckout = notesCheckout;
    this.paymentBar = paymentBar;
    this.paymentText = paymentText;
    this.paymentTitle = paymentTitle;
    this.pinIcon = pinIcon;
    this.predefinedNotesList = predefinedNotesList;
    this.priceInformation = priceInformation;
    this.promoCodeButton = promoCodeButton;
    this.recyclerViewBasket = recyclerViewBasket;
    this.root = root;
    this.storeLocationTitleCheckout = storeLocationTitleCheckout;
    this.storePickupLocationCheckout = storePickupLocationCheckout;
    this.summaryLayout = summaryLayout;
    this.summaryTitle = summaryTitle;
    this.switchStorePickup = switchStorePickup;
    this.textCashPercentage = textCashPercentage;
    this.timeImage = timeImage;
    this.tipOptionsList = tipOptionsList;
    this.tipsLayout = tipsLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.totalItemsCheckout = totalItemsCheckout;
    this.totalPriceCheckout = totalPriceCheckout;
    this.totalText = totalText;
    this.upperInfoViewCheckout = upperInfoViewCheckout;
    this.usdChangeContainer = usdChangeContainer;
    this.view34 = view34;
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload and the
   * default component.
   */
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass a parent so the layout's root gets layout parameters from it; attachToRoot decides
   * whether the inflated view is also added to that parent.
   */
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the overload below; the explicit type argument types
   * the result of inflating R.layout.checkout_fragment.
   */
  @NonNull
  @Deprecated
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, R.layout.checkout_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the caller must
   * add the returned root to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, R.layout.checkout_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from checkout_fragment, using the default component.
   */
  public static CheckoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class's bind result for R.layout.checkout_fragment, so the view passed in
   * should come from that layout.
   */
  @Deprecated
  public static CheckoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckoutFragmentBinding)bind(component, view, R.layout.checkout_fragment);
  }
}
