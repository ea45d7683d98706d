/*
 * Gives callers typed, final references to the views of one layout, plus static factories that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload ends in ViewDataBinding.bind, each with the same layout id. The library then builds a
 * concrete subclass, OrderDetailsFragmentBindingImpl in this document. That subclass locates each
 * view and passes it up to the constructor here, which copies it into the matching field. The
 * overloads without a component call DataBindingUtil.getDefaultComponent first and then pass null
 * as the component.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialView;

/**
 * Abstract, so instances come from a subclass that finds the views and forwards them to the
 * constructor. Callers only read the fields and use the static factories.
 */
public abstract class OrderDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor. It keeps pointing at the view found when
   * the binding was built for as long as the binding lives.
   */
  public final ImageView barcodeImage;

  public final TextView barcodeText;

  public final RelativeLayout barcodeView;

  public final TextView cancelDate;

  public final ImageView cancelImage;

  public final RelativeLayout cancelLayout;

  public final RelativeLayout cancelOrderButton;

  public final ImageView cancelReasonImage;

  public final RelativeLayout cancelReasonLayout;

  public final TextView cancelReasonText;

  public final TextView cancelReasonTitle;

  public final TextView cancelText;

  public final ImageButton closeButton;

  public final TextView confirmedDate;

  public final TextView confirmedElapsed;

  public final ImageView confirmedImage;

  public final RelativeLayout confirmedLayout;

  public final TextView confirmedText;

  public final TextView deliverDate;

  public final TextView deliverElapsed;

  public final ImageView deliverImage;

  public final RelativeLayout deliverLayout;

  public final TextView deliverText;

  /**
   * These two are typed as AppCompatImageView rather than ImageView, so callers can use the
   * AppCompat methods on them without a cast.
   */
  public final AppCompatImageView driverImage;

  public final TextView driverName;

  public final AppCompatImageView driverPhoneButton;

  public final RelativeLayout driverSection;

  public final TextView driverTitle;

  public final TextView eta;

  public final TextView etaLabel;

  public final RelativeLayout etaLayout;

  public final Button feedbackLayout;

  public final RelativeLayout headerView;

  public final ImageView iconVoiceNote;

  public final ImageView imageViewDirection;

  public final TextView infoTv;

  public final LinearLayout layoutAddVoiceNote;

  public final RelativeLayout layoutDirections;

  public final RelativeLayout layoutStorePickup;

  public final RelativeLayout layoutStoreSchedules;

  public final RelativeLayout mapLayout;

  public final RelativeLayout mapParent;

  public final RelativeLayout mapView;

  public final TextView newOrderDate;

  public final ImageView newOrderImg;

  public final TextView newOrderText;

  public final RelativeLayout notesLayout;

  public final TextView notesText;

  public final TextView payNowButton;

  public final ImageView paymentImage;

  public final RelativeLayout paymentLayout;

  public final TextView paymentMadeElapsed;

  public final TextView paymentSubTitle;

  public final TextView paymentTitle;

  public final TextView pickupDate;

  public final TextView pickupElapsed;

  public final ImageView pickupImage;

  public final RelativeLayout pickupLayout;

  public final TextView pickupText;

  /**
   * Nothing in this class or its subclass sets an adapter or layout manager here. A RecyclerView
   * shows no items until code elsewhere attaches them.
   */
  public final RecyclerView recyclerView;

  public final TextView referButton;

  public final RelativeLayout referLayout;

  public final TextView referTitle;

  public final Button repeatOrder;

  public final TextView returnDate;

  public final TextView returnElapsed;

  public final ImageView returnImage;

  public final RelativeLayout returnLayout;

  public final TextView returnText;

  public final ScrollView scrollView;

  public final ImageView serialNumberImage;

  public final TextView serialNumberText;

  public final RelativeLayout serialNumberView;

  /**
   * SpeedDialView comes from the imported speeddial library. No menu items or listeners are set on
   * it in this class.
   */
  public final SpeedDialView speedDial;

  /**
   * statusLayout and upperInfoView fill slots 1 and 2 of the subclass's bindings array. Unlike the
   * id-mapped slots, these views are located by tag, and the subclass clears that tag afterwards.
   */
  public final LinearLayout statusLayout;

  public final TextView storeLocationTitle;

  public final TextView storePickupLocation;

  public final TextView storeSchedules;

  public final TextView storeSchedulesTitle;

  public final TextView title;

  public final TextView tvAddVoice;

  public final LinearLayoutCompat upperInfoView;

  public final LinearLayout voucherView;

  /**
   * The parameters follow the field order exactly, and the subclass passes views by position. Many
   * neighbours share a type such as TextView or RelativeLayout, so swapping two of them would
   * still compile but wire the wrong view.
   */
  public OrderDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcodeImage, TextView barcodeText,
      RelativeLayout barcodeView, TextView cancelDate, ImageView cancelImage,
      RelativeLayout cancelLayout, RelativeLayout cancelOrderButton, ImageView cancelReasonImage,
      RelativeLayout cancelReasonLayout, TextView cancelReasonText, TextView cancelReasonTitle,
      TextView cancelText, ImageButton closeButton, TextView confirmedDate,
      TextView confirmedElapsed, ImageView confirmedImage, RelativeLayout confirmedLayout,
      TextView confirmedText, TextView deliverDate, TextView deliverElapsed,
      ImageView deliverImage, RelativeLayout deliverLayout, TextView deliverText,
      AppCompatImageView driverImage, TextView driverName, AppCompatImageView driverPhoneButton,
      RelativeLayout driverSection, TextView driverTitle, TextView eta, TextView etaLabel,
      RelativeLayout etaLayout, Button feedbackLayout, RelativeLayout headerView,
      ImageView iconVoiceNote, ImageView imageViewDirection, TextView infoTv,
      LinearLayout layoutAddVoiceNote, RelativeLayout layoutDirections,
      RelativeLayout layoutStorePickup, RelativeLayout layoutStoreSchedules,
      RelativeLayout mapLayout, RelativeLayout mapParent, RelativeLayout mapView,
      TextView newOrderDate, ImageView newOrderImg, TextView newOrderText,
      RelativeLayout notesLayout, TextView notesText, TextView payNowButton,
      ImageView paymentImage, RelativeLayout paymentLayout, TextView paymentMadeElapsed,
      TextView paymentSubTitle, TextView paymentTitle, TextView pickupDate,
      TextView pickupElapsed, ImageView pickupImage, RelativeLayout pickupLayout,
      TextView pickupText, RecyclerView recyclerView, TextView referButton,
      RelativeLayout referLayout, TextView referTitle, Button repeatOrder, TextView returnDate,
      TextView returnElapsed, ImageView returnImage, RelativeLayout returnLayout,
      TextView returnText, ScrollView scrollView, ImageView serialNumberImage,
      TextView serialNumberText, RelativeLayout serialNumberView, SpeedDialView speedDial,
      LinearLayout statusLayout, TextView storeLocationTitle, TextView storePickupLocation,
      TextView storeSchedules, TextView storeSchedulesTitle, TextView title, TextView tvAddVoice,
      LinearLayoutCompat upperInfoView, LinearLayout voucherView) {
    // The base class uses _localFieldCount to size its tracking of observable local fields. The
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null checks. A view that the subclass could not find
    // arrives as null and stays null in its field.
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.barcodeView = barcodeView;
    this.cancelDate = cancelDate;
    this.cancelImage = cancelImage;
    this.cancelLayout = cancelLayout;
    this.cancelOrderButton = cancelOrderButton;
    this.cancelReasonImage = cancelReasonImage;
    this.cancelReasonLayout = cancelReasonLayout;
    this.cancelReasonText = cancelReasonText;
    this.cancelReasonTitle = cancelReasonTitle;
    this.cancelText = cancelText;
    this.closeButton = closeButton;
    this.confirmedDate = confirmedDate;
    this.confirmedElapsed = confirmedElapsed;
    this.confirmedImage = confirmedImage;
    this.confirmedLayout = confirmedLayout;
    this.confirmedText = confirmedText;
    this.deliverDate = deliverDate;
    this.deliverElapsed = deliverElapsed;
    this.deliverImage = deliverImage;
    this.deliverLayout = deliverLayout;
    this.deliverText = deliverText;
    this.driverImage = driverImage;
    this.driverName = driverName;
    this.driverPhoneButton = driverPhoneButton;
    this.driverSection = driverSection;
    this.driverTitle = driverTitle;
    this.eta = eta;
    this.etaLabel = etaLabel;
    this.etaLayout = etaLayout;
    this.feedbackLayout = feedbackLayout;
    this.headerView = headerView;
    this.iconVoiceNote = iconVoiceNote;
    this.imageViewDirection = imageViewDirection;
    this.infoTv = infoTv;
    this.layoutAddVoiceNote = layoutAddVoiceNote;
    this.layoutDirections = layoutDirections;
    this.layoutStorePickup = layoutStorePickup;
    this.layoutStoreSchedules = layoutStoreSchedules;
    this.mapLayout = mapLayout;
    this.mapParent = mapParent;
    this.mapView = mapView;
    this.newOrderDate = newOrderDate;
    this.newOrderImg = newOrderImg;
    this.newOrderText = newOrderText;
    this.notesLayout = notesLayout;
    this.notesText = notesText;
    this.payNowButton = payNowButton;
    this.paymentImage = paymentImage;
    this.paymentLayout = paymentLayout;
    this.paymentMadeElapsed = paymentMadeElapsed;
    this.paymentSubTitle = paymentSubTitle;
    this.paymentTitle = paymentTitle;
    this.pickupDate = pickupDate;
    this.pickupElapsed = pickupElapsed;
    this.pickupImage = pickupImage;
    this.pickupLayout = pickupLayout;
    this.pickupText = pickupText;
    this.recyclerView = recyclerView;
    this.referButton = referButton;
    this.referLayout = referLayout;
    this.referTitle = referTitle;
    this.repeatOrder = repeatOrder;
    this.returnDate = returnDate;
    this.returnElapsed = returnElapsed;
    this.returnImage = returnImage;
    this.returnLayout = returnLayout;
    this.returnText = returnText;
    this.scrollView = scrollView;
    this.serialNumberImage = serialNumberImage;
    this.serialNumberText = serialNumberText;
    this.serialNumberView = serialNumberView;
    this.speedDial = speedDial;
    this.statusLayout = statusLayout;
    this.storeLocationTitle = storeLocationTitle;
    this.storePickupLocation = storePickupLocation;
    this.storeSchedules = storeSchedules;
    this.storeSchedulesTitle = storeSchedulesTitle;
    this.title = title;
    this.tvAddVoice = tvAddVoice;
    this.upperInfoView = upperInfoView;
    this.voucherView = voucherView;
  }

  /**
   * Builds a detached hierarchy. The caller adds getRoot() to a parent itself.
   */
  public static OrderDetailsFragmentBinding inflate(LayoutInflater inflater) {
    // touches DataBindingUtil so that it is initialised
    Object mapper = DataBindingUtil.getDefaultComponent();
    // With a null second argument, the only two-argument overload is inflate(LayoutInflater,
    // Object). Through it this call reaches inflateInternal with root null, attachToRoot false and
    // component null.
    return inflate(inflater, null);
  }

  /**
   * This follows the usual LayoutInflater rules. With attachToRoot false, root only supplies
   * layout parameters. With true, the new hierarchy is added to root. Either way the binding is
   * returned.
   */
  public static OrderDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    Object mapper = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The component is passed through untyped. The non-deprecated overloads always pass null here.
   */
  @Deprecated
  public static OrderDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The integer is the layout id argument of inflateInternal. The overload below and bind use
    // the same value, and all three must stay equal so that every path builds a binding for the
    // same layout.
    return ViewDataBinding.<OrderDetailsFragmentBinding>inflateInternal(inflater, 2131624346, root, attachToRoot, component);
  }

  @Deprecated
  public static OrderDetailsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no root, the layout parameters declared on the root element are not applied until the
    // caller attaches the view somewhere.
    return ViewDataBinding.<OrderDetailsFragmentBinding>inflateInternal(inflater, 2131624346, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones. The view should be the root of a
   * hierarchy inflated from this layout.
   */
  public static OrderDetailsFragmentBinding bind(View view) {
    Object mapper = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OrderDetailsFragmentBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the cast narrows it to
    // this class.
    return (OrderDetailsFragmentBinding)bind(component, view, 2131624346);
  }
}
