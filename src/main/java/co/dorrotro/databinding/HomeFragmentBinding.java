/*
 * Declares, for one data-binding layout, a typed field for each view with an id, plus static entry
 * points that inflate or bind that layout. Every inflate and bind overload funnels into
 * ViewDataBinding with the same layout resource id. The data-binding mapper then chooses the
 * concrete subclass, and the result is cast back to this type. A subclass finds the views and
 * passes them to the constructor, which stores each one once; after that, every field is final and
 * read-only. Callers reach the views through these fields and never by searching the hierarchy
 * again.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract because it only holds view references; the subclass that the mapper creates does the
 * view lookup and the binding work.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
   /**
    * Each field is assigned exactly once, in the constructor, from the argument at the same
    * position.
    */
   @NonNull
   public final TextView activeOrderEta;
   @NonNull
   public final RelativeLayout activeOrderLayout;
   @NonNull
   public final ImageView arrow1;
   @NonNull
   public final RelativeLayout backgroundImage;
   @NonNull
   public final AppCompatImageView backwardMatchButton;
   /**
    * Not a view but a binding object for a nested layout; its views are reached through its own
    * fields or getRoot.
    */
   @NonNull
   public final LayoutRamdanWidgetHomeScreenBinding campaignWidget;
   @NonNull
   public final ImageButton cancelButton;
   @NonNull
   public final FrameLayout cardViewLocationsList;
   @NonNull
   public final Button changeLocationButton;
   @NonNull
   public final RelativeLayout changeLocationLayout;
   @NonNull
   public final TextView changeLocationText;
   @NonNull
   public final RelativeLayout changeStoreLayout;
   @NonNull
   public final ImageButton chatButton;
   @NonNull
   public final FloatingActionButton dailyGiftFabutton;
   @NonNull
   public final RecyclerView defaultLocationsList;
   @NonNull
   public final TextView deliveryTimeLabel;
   @NonNull
   public final RelativeLayout deliveryTimeLayout;
   @NonNull
   public final ProgressBar deliveryTimeSpinner;
   @NonNull
   public final TextView deliveryTimeText;
   /**
    * Typed as a plain View, so only View methods are available without a cast.
    */
   @NonNull
   public final View dummy1;
   @NonNull
   public final AppCompatImageView dummy3;
   @NonNull
   public final TextView dummy4;
   @NonNull
   public final AppCompatImageView dummy5;
   @NonNull
   public final AppCompatImageView forwardMatchButton;
   /**
    * A layout helper inside a ConstraintLayout, kept so that its position can be read or changed
    * in code.
    */
   @NonNull
   public final Guideline guideline;
   @NonNull
   public final TextView headerTv;
   @NonNull
   public final ConstraintLayout headerView;
   @NonNull
   public final TextView infoTv;
   @NonNull
   public final RelativeLayout logo;
   @NonNull
   public final TextView matchTitleTv;
   @NonNull
   public final RelativeLayout nonCurvedView;
   @NonNull
   public final TextView penaltyTv;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final RecyclerView recyclerViewCuisines;
   @NonNull
   public final RecyclerView recyclerViewSearch;
   @NonNull
   public final RelativeLayout rooto;
   @NonNull
   public final EditText searchField;
   @NonNull
   public final FrameLayout searchLayout;
   @NonNull
   public final TextView seeMoreTv;
   @NonNull
   public final TextView storeLabel;
   @NonNull
   public final TextView storeName;
   @NonNull
   public final LinearLayoutCompat team1DataLayout;
   @NonNull
   public final AppCompatImageView team1FlagImv;
   @NonNull
   public final TextView team1NameTv;
   @NonNull
   public final LinearLayoutCompat team1PenaltyDataLayout;
   @NonNull
   public final TextView team1ScoreTv;
   @NonNull
   public final LinearLayoutCompat team2DataLayout;
   @NonNull
   public final AppCompatImageView team2FlagImv;
   @NonNull
   public final TextView team2NameTv;
   @NonNull
   public final LinearLayoutCompat team2PenaltyDataLayout;
   @NonNull
   public final TextView team2PenaltyScoreTv;
   @NonNull
   public final TextView team2ScoreTv;
   @NonNull
   public final TextView teamOnePenaltyScoreTv;
   @NonNull
   public final TextView title;
   @NonNull
   public final ConstraintLayout toolbar;
   @NonNull
   public final CardView upperInfoView;
   @NonNull
   public final TextView versusTv;
   @NonNull
   public final AppCompatImageView view3;
   @NonNull
   public final TextView walletLabel;
   @NonNull
   public final RelativeLayout walletLayout;
   @NonNull
   public final TextView walletValue;
   @NonNull
   public final TextView welcomeText;
   @NonNull
   public final CardView worldCupBannerCardView;
   @NonNull
   public final ConstraintLayout worldCupLayout;
   @NonNull
   public final TextView worldCupTitleTv;

   /**
    * The view arguments are positional and follow the field order, so the subclass's super call
    * must list them in exactly this order; a swap of two arguments with the same type would
    * compile but wire the wrong views.
    */
   public HomeFragmentBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView activeOrderEta,
      RelativeLayout activeOrderLayout,
      ImageView arrow1,
      RelativeLayout backgroundImage,
      AppCompatImageView backwardMatchButton,
      LayoutRamdanWidgetHomeScreenBinding campaignWidget,
      ImageButton cancelButton,
      FrameLayout cardViewLocationsList,
      Button changeLocationButton,
      RelativeLayout changeLocationLayout,
      TextView changeLocationText,
      RelativeLayout changeStoreLayout,
      ImageButton chatButton,
      FloatingActionButton dailyGiftFabutton,
      RecyclerView defaultLocationsList,
      TextView deliveryTimeLabel,
      RelativeLayout deliveryTimeLayout,
      ProgressBar deliveryTimeSpinner,
      TextView deliveryTimeText,
      View dummy1,
      AppCompatImageView dummy3,
      TextView dummy4,
      AppCompatImageView dummy5,
      AppCompatImageView forwardMatchButton,
      Guideline guideline,
      TextView headerTv,
      ConstraintLayout headerView,
      TextView infoTv,
      RelativeLayout logo,
      TextView matchTitleTv,
      RelativeLayout nonCurvedView,
      TextView penaltyTv,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      RecyclerView recyclerViewCuisines,
      RecyclerView recyclerViewSearch,
      RelativeLayout rooto,
      EditText searchField,
      FrameLayout searchLayout,
      TextView seeMoreTv,
      TextView storeLabel,
      TextView storeName,
      LinearLayoutCompat team1DataLayout,
      AppCompatImageView team1FlagImv,
      TextView team1NameTv,
      LinearLayoutCompat team1PenaltyDataLayout,
      TextView team1ScoreTv,
      LinearLayoutCompat team2DataLayout,
      AppCompatImageView team2FlagImv,
      TextView team2NameTv,
      LinearLayoutCompat team2PenaltyDataLayout,
      TextView team2PenaltyScoreTv,
      TextView team2ScoreTv,
      TextView teamOnePenaltyScoreTv,
      TextView title,
      ConstraintLayout toolbar,
      CardView upperInfoView,
      TextView versusTv,
      AppCompatImageView view3,
      TextView walletLabel,
      RelativeLayout walletLayout,
      TextView walletValue,
      TextView welcomeText,
      CardView worldCupBannerCardView,
      ConstraintLayout worldCupLayout,
      TextView worldCupTitleTv
   ) {
      // _localFieldCount tells ViewDataBinding how many observable local fields to track; the
      // subclass shown passes 0.
      super(_bindingComponent, _root, _localFieldCount);
      this.activeOrderEta = activeOrderEta;
      this.activeOrderLayout = activeOrderLayout;
      this.arrow1 = arrow1;
      this.backgroundImage = backgroundImage;
      this.backwardMatchButton = backwardMatchButton;
      // Assigned in the same way as the views, and it may be null when the subclass finds no view
      // for the nested layout.
      this.campaignWidget = campaignWidget;
      this.cancelButton = cancelButton;
      this.cardViewLocationsList = cardViewLocationsList;
      this.changeLocationButton = changeLocationButton;
      this.changeLocationLayout = changeLocationLayout;
      this.changeLocationText = changeLocationText;
      this.changeStoreLayout = changeStoreLayout;
      this.chatButton = chatButton;
      this.dailyGiftFabutton = dailyGiftFabutton;
      this.defaultLocationsList = defaultLocationsList;
      this.deliveryTimeLabel = deliveryTimeLabel;
      this.deliveryTimeLayout = deliveryTimeLayout;
      this.deliveryTimeSpinner = deliveryTimeSpinner;
      this.deliveryTimeText = deliveryTimeText;
      this.dummy1 = dummy1;
      this.dummy3 = dummy3;
      this.dummy4 = dummy4;
      this.dummy5 = dummy5;
      this.forwardMatchButton = forwardMatchButton;
      this.guideline = guideline;
      this.headerTv = headerTv;
      this.headerView = headerView;
      this.infoTv = infoTv;
      this.logo = logo;
      this.matchTitleTv = matchTitleTv;
      this.nonCurvedView = nonCurvedView;
      this.penaltyTv = penaltyTv;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.recyclerViewCuisines = recyclerViewCuisines;
      this.recyclerViewSearch = recyclerViewSearch;
      this.rooto = rooto;
      this.searchField = searchField;
      this.searchLayout = searchLayout;
      this.seeMoreTv = seeMoreTv;
      this.storeLabel = storeLabel;
      this.storeName = storeName;
      this.team1DataLayout = team1DataLayout;
      this.team1FlagImv = team1FlagImv;
      this.team1NameTv = team1NameTv;
      this.team1PenaltyDataLayout = team1PenaltyDataLayout;
      this.team1ScoreTv = team1ScoreTv;
      this.team2DataLayout = team2DataLayout;
      this.team2FlagImv = team2FlagImv;
      this.team2NameTv = team2NameTv;
      this.team2PenaltyDataLayout = team2PenaltyDataLayout;
      this.team2PenaltyScoreTv = team2PenaltyScoreTv;
      this.team2ScoreTv = team2ScoreTv;
      this.teamOnePenaltyScoreTv = teamOnePenaltyScoreTv;
      this.title = title;
      this.toolbar = toolbar;
      this.upperInfoView = upperInfoView;
      this.versusTv = versusTv;
      this.view3 = view3;
      this.walletLabel = walletLabel;
      this.walletLayout = walletLayout;
      this.walletValue = walletValue;
      this.welcomeText = welcomeText;
      this.worldCupBannerCardView = worldCupBannerCardView;
      this.worldCupLayout = worldCupLayout;
      this.worldCupTitleTv = worldCupTitleTv;
   }

   @NonNull
   public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // reading the mapper makes sure DataBindingUtil is initialized
      DataBinderMapperImpl mapper = null;
      // Uses the two-argument overload with a null component, which inflates without a parent and
      // does not attach.
      return inflate(inflater, null);
   }

   @NonNull
   public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
      DataBinderMapperImpl mapper = null;
      // Passes a null binding component, so inflation uses the default component.
      return inflate(inflater, root, attachToRoot, null);
   }

   @NonNull
   @Deprecated
   public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates the layout resource and returns the binding that the mapper
      // builds for it; the cast holds only while the mapper maps this layout id to a subclass of
      // this type.
      return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, 2131624182, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // The root is inflated with no parent and no attach, so the returned view is detached until
      // the caller adds it.
      return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, 2131624182, null, false, component);
   }

   /**
    * Binds an already inflated view of this layout instead of inflating a new one; the component
    * is null, as in the inflate overloads.
    */
   public static HomeFragmentBinding bind(@NonNull View view) {
      DataBinderMapperImpl mapper = null;
      return bind(view, null);
   }

   @Deprecated
   public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id tells the mapper which binding class to create for the view; the component
      // comes first in this call, unlike in the public signature.
      return (HomeFragmentBinding)ViewDataBinding.bind(component, view, 2131624182);
   }
}
