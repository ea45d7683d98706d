/*
 * Shows one store's catalogue as a tabbed pager of category pages under a provider header, with a
 * basket bar, laid out differently in the model's single-store and multi-store modes.
 * onViewCreated resolves the service named in the arguments and either builds the content at once
 * or loads the service first. setupContent fills the ServicesModel singleton's shared
 * finalGridPagerList, which StorePagerAdapter reads for its count, titles and pages, then sizes
 * the header and picks the first page. onPageSelected, reached from the pager listener or called
 * directly, keeps the subcategory strip, analytics and page scroll in step with selectedCategory.
 * Cart events arriving over EventBus between onStart and onStop refresh the basket bar.
 */
package co.dorrotro.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dorrotro.MainActivity;
import co.dorrotro.analytics.Segment;
import co.dorrotro.api.Api;
import co.dorrotro.base.fragment.FragmentTypes;
import co.dorrotro.databinding.ActivityFinalGridBinding;
import co.dorrotro.databinding.ProviderHeaderViewBinding;
import co.dorrotro.lib.SnappingGridLayoutManager;
import co.dorrotro.lib.SnappingLinearLayoutManager;
import co.dorrotro.libs.alertdialog.BaseDialog;
import co.dorrotro.libs.alertdialog.ContentDialog;
import co.dorrotro.libs.alertdialog.ListDialog;
import co.dorrotro.pojos.MarketStoreProduct;
import co.dorrotro.pojos.UserInfo;
import co.dorrotro.pojos.services.MenuCategoryObject;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.EventManager;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.ui.model.ViewRouter;
import co.dorrotro.utils.CollectionDialogCheckHelper;
import co.dorrotro.utils.FragmentPagerAdapterBase;
import co.dorrotro.utils.Utilities;
import co.dorrotro.utils.view.SlidingTabLayout;

import app.ui.actions.ClickAction;
import app.ui.adapters.CategoryAdapter;
import app.ui.base.NavBarFragment;
import app.callbacks.MixedActionClickListener;
import app.callbacks.MultiActionClickListener;
import androidx.core.content.ContextCompat;
import currency.CurrencyRates;
import app.home.DebouncedClickListener;
import app.home.ServiceListAdapter;
import helpers.CategoryHelper;
import images.ImageUtils;
import paging.PageScrollRunnable;
import store.StoreController;
import androidx.core.widget.ImageViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects an arguments Bundle with "activeService", looked up by provider name, and in
 * single-store mode with the subcategories button also "block"; without arguments the view is left
 * unbound.
 */
public class StoreFragment extends NavBarFragment {
    public ActivityFinalGridBinding binding;
    public TextView etaTextView;
    /**
     * Category of the page the pager shows; setupContent and the page listener set it before
     * onPageSelected reads its subcategories.
     */
    public MenuCategoryObject selectedCategory;
    public StoreController controller;
    /**
     * Pixel distance compared with a page's scrollOffset in onPageSelected to choose which of two
     * runnables the page gets.
     */
    public float scrollThreshold;
    public CategoryAdapter subcategoryAdapter;
    public boolean subcategoriesButtonEnabled;
    public ServiceObject service;
    public boolean largeHeader;
    /**
     * Header height in pixels: first the sum of the offsets in setupContent, then in multi-store
     * mode the measured height once layout has run.
     */
    public int headerHeight;
    /**
     * One list instance shared with subcategoryAdapter, so it is cleared and refilled in place and
     * never reassigned; the adapter then only needs notifying.
     */
    public final ArrayList<MenuCategoryObject> subcategories;
    public boolean subcategoryTabs;
    public boolean flagU;
    public final ServicesModel model;
    /**
     * True between onAttach and onDetach; onPageSelected checks it before showing collection
     * dialogs, which need a Context.
     */
    public boolean attached;
    public final CategoryHelper helper = new CategoryHelper(this);

    public StoreFragment() {
        super(FragmentTypes.STORE, ServicesModel.instance().showNavBar, -1, false);
        this.largeHeader = false;
        this.headerHeight = 0;
        this.subcategories = new ArrayList<>();
        this.subcategoryTabs = false;
        this.flagU = false;
        this.model = ServicesModel.instance();
        this.attached = false;
    }

    /**
     * Scrolls to the row before index i with offset 1, so i = 5 targets position 4; layout
     * managers other than the two snapping types are left where they are.
     */
    public static void scrollToIndex(int i, RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof SnappingGridLayoutManager) {
            ((SnappingGridLayoutManager) layoutManager).scrollToPositionWithOffset(i - 1, 1);
        } else if (layoutManager instanceof SnappingLinearLayoutManager) {
            ((SnappingLinearLayoutManager) layoutManager).scrollToPositionWithOffset(i - 1, 1);
        }
    }

    public final void updateBasketBar() {
        ServicesModel instance = this.model;
        // The basket is recalculated before any view check, so the model's totals stay current
        // even when the bar is turned off by the resource flag or missing from this layout.
        instance.calculateBasket();
        if (getResources().getBoolean(2131034192)) {
            return;
        }
        ActivityFinalGridBinding viewBinding = this.binding;
        // These binding fields are null in layout variants without the bar; the method then leaves
        // everything as it is.
        if (viewBinding.containerBottom == null || viewBinding.totalPrice == null) {
            return;
        }
        if (instance.isCartUsed()) {
            this.binding.containerBottom.setVisibility(View.VISIBLE);
            this.binding.totalPrice.setText(instance.getSubTotal((MainActivity) getActivity()));
            TextView itemLabel = this.binding.itemLabel;
            if (itemLabel != null) {
                // An itemCount of exactly 1 selects one label string, and any other count,
                // including 0, selects the other.
                if (instance.itemCount == 1) {
                    itemLabel.setText(getResources().getString(2132018649));
                } else {
                    itemLabel.setText(getResources().getString(2132018651));
                }
            }
            this.binding.totalItems.setText(Utilities.formatNumber(Integer.valueOf(instance.itemCount)));
            return;
        }
        this.binding.containerBottom.setVisibility(View.GONE);
    }

    public final void updateFavoriteIcon() {
        // Only the tint changes here; setupContent hides the icon entirely for logged-out users.
        if (this.service.isFavoriteStore) {
            ImageViewCompat.setImageTintList(this.binding.header.favoriteBox, ContextCompat.getColorStateList((MainActivity) getActivity(), 2131099832));
        } else {
            ImageViewCompat.setImageTintList(this.binding.header.favoriteBox, ContextCompat.getColorStateList((MainActivity) getActivity(), 2131099740));
        }
    }

    @Override
    public final String getLabel() {
        ServicesModel instance = this.model;
        // In multi-store mode with an active service the label names it, e.g. "Store Main";
        // otherwise it is plain "Store".
        if (!instance.singleStore && instance.activeService != null) {
            return "Store " + instance.activeService.label;
        }
        return "Store";
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.attached = true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Three resource flags fixed for the fragment's life, read before the view exists;
        // setupContent and onPageSelected branch on them.
        this.largeHeader = getContext().getResources().getBoolean(2131034123);
        this.subcategoriesButtonEnabled = getContext().getResources().getBoolean(2131034168);
        this.subcategoryTabs = getContext().getResources().getBoolean(2131034223);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ActivityFinalGridBinding inflate = (ActivityFinalGridBinding) DataBindingUtil.inflate(layoutInflater, 2131623971, viewGroup, false, null);
        // Every later method reads views through this binding, so none of them may run before
        // onCreateView.
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.attached = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only while started, so the subscribers below never run on a stopped fragment;
        // this call and the unregister in onStop must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without arguments nothing is bound and service stays null.
        if (getArguments() == null) {
            return;
        }
        String serviceName = getArguments().getString("activeService");
        ServicesModel instance = this.model;
        ServiceObject found = instance.findProviderByName(serviceName);
        this.service = found;
        // The model's activeService is overwritten even with null, so a failed lookup also clears
        // the shared selection before returning.
        instance.activeService = found;
        if (found == null) {
            return;
        }
        CurrencyRates.INSTANCE.observeRates(getViewLifecycleOwner(), new CurrencyOrVoiceNoteHandler(this, 0));
        List<MenuCategoryObject> list = this.service.categories;
        // Categories already on the service let the pages be built now; otherwise the service is
        // fetched with the loader showing, and CheckoutCallbackHandler receives the reply.
        if (list != null && !list.isEmpty()) {
            setupContent();
        } else {
            Utilities.showLoader();
            Api.Companion.getInstance().loadService(this.service, new CheckoutCallbackHandler(this, 1));
        }
        // Runs in both branches so the header is filled from the service before any fetch returns;
        // setupContent calls it again.
        bindProviderInfo();
    }

    @Override
    public final boolean isBackEnabled() {
        ServicesModel instance = this.model;
        // Back goes through at once in single-store mode or when the cart is unused; otherwise the
        // clear-cart prompt opens and returning false holds this back press.
        if (instance.singleStore || !instance.isCartUsed()) {
            return true;
        }
        instance.displayClearCart((MainActivity) getActivity(), new ClearCartHandler(this), false);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCart(EventManager.UpdateCartEvent updateCartEvent) {
        updateBasketBar();
    }

    /** A row's "−": the store's rows take one off at once (the basket screen refreshes itself first). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBackEvent(EventManager.CallBackEvent event) {
        event.getDoubleEndCallback().invoke(new EmptyUnitFunction1(), true);
    }

    public final View getCurrentPageView() {
        ViewPager viewPager = this.binding.pager;
        // Pages are matched by an Integer tag equal to their position, compared with equals, so a
        // page not yet created or not tagged that way yields null.
        return viewPager.findViewWithTag(Integer.valueOf(viewPager.getCurrentItem()));
    }

    /**
     * Rebuilds the pager content from scratch: the shared page list is cleared here and refilled
     * before a new adapter is set below.
     */
    public final void setupContent() {
        ServicesModel instance = this.model;
        instance.finalGridPagerList.clear();
        // The provider header shows only in marketplace app mode; 0 and 8 are View.VISIBLE and
        // View.GONE.
        this.binding.header.getRoot().setVisibility("marketplace".equalsIgnoreCase(Utilities.appMode) ? 0 : 8);
        if (instance.singleStore) {
            if (this.subcategoriesButtonEnabled) {
                this.binding.subcategoriesButton.setVisibility(View.VISIBLE);
                this.binding.subcategoriesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ListDialog listDialog = new ListDialog<>(StoreFragment.this.getActivity(), 2131624249);
                            listDialog.setCancelable2(true);
                            ArrayList arrayList = new ArrayList<>();
                            for (MenuCategoryObject menuCategoryObject : StoreFragment.this.subcategories) {
                                if (!StoreFragment.this.service.hideImages) {
                                    // Each subcategory takes its first item's thumbnail, or its
                                    // full image when the thumbnail is empty; a category with no
                                    // items makes get(0) throw, the catch below prints it, and no
                                    // dialog appears.
                                    MarketStoreProduct product = menuCategoryObject.items.get(0);
                                    String itemThumbUrl = product.getItemThumbUrl();
                                    if (Utilities.isEmpty(itemThumbUrl)) {
                                        itemThumbUrl = product.getItemImageUrl();
                                    }
                                    menuCategoryObject.setImageUrl(itemThumbUrl);
                                }
                                // viewType and the image URL are written onto the shared category
                                // objects themselves, so the strip's items carry them too.
                                menuCategoryObject.viewType = 1;
                                arrayList.add(menuCategoryObject);
                            }
                            // Sorting this separate list leaves the shared subcategories list, and
                            // so the strip, in its own order.
                            Collections.sort(arrayList, new ItemLabelComparator());
                            listDialog.setItems(arrayList);
                            listDialog.setItemCallback(new CategoryPickListener(StoreFragment.this, listDialog));
                            listDialog.show2();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                this.binding.titleBar.setVisibility(View.GONE);
                // Pages come from the current home page's grid sections for the "block" argument.
                instance.finalGridPagerList.addAll(instance.getCurrentHomePage().getSortedGridSections(getArguments().getString("block")));
                if (UserInfo.Companion.getLanguage().equalsIgnoreCase("ar")) {
                    // Arabic switches the tab strip to right-to-left; 1 is
                    // View.LAYOUT_DIRECTION_RTL.
                    this.binding.slidingTabs.setLayoutDirection(1);
                }
                // Tabs appear only when the service has categories and there are at least two
                // pages, so a single section hides them; the strip copies the tabs' visibility
                // here.
                this.binding.slidingTabs.setVisibility(this.service.hasCategories() && instance.finalGridPagerList.size() > 1 ? 0 : 8);
                this.binding.subcategoriesList.setVisibility(this.binding.slidingTabs.getVisibility() == 0 ? 0 : 8);
            } else {
                this.binding.subcategoriesButton.setVisibility(View.GONE);
                this.binding.titleBar.setVisibility(View.VISIBLE);
                // Without the button the page set is built from the model's activeCategory, which
                // must be non-null in this branch.
                this.binding.titleText.setText(instance.activeCategory.getItemLabel().trim());
                if (getResources().getBoolean(2131034121)) {
                    this.binding.titleTextLayout.setOnClickListener(new ClickAction(this, 3));
                    this.binding.arrow.setVisibility(View.VISIBLE);
                } else {
                    this.binding.arrow.setVisibility(View.GONE);
                }
                // In subcategory-tab mode each subcategory becomes a page; otherwise the active
                // category is the only page and its subcategories go in the strip.
                if (this.subcategoryTabs) {
                    this.binding.slidingTabs.setVisibility(View.VISIBLE);
                    this.binding.subcategoriesList.setVisibility(View.GONE);
                    instance.finalGridPagerList.addAll(instance.activeCategory.subcategories);
                } else {
                    this.binding.slidingTabs.setVisibility(View.GONE);
                    this.binding.subcategoriesList.setVisibility(View.VISIBLE);
                    instance.finalGridPagerList.add(instance.activeCategory);
                }
            }
            // Tabs are 92dp tall with a large header, where tab images are shown, and 52dp
            // otherwise.
            if (this.largeHeader) {
                this.binding.slidingTabs.getLayoutParams().height = Utilities.dpToPx(92);
            } else {
                this.binding.slidingTabs.getLayoutParams().height = Utilities.dpToPx(52);
            }
        } else {
            this.binding.titleBar.setVisibility(View.GONE);
            // Multi-store mode: one page per service category, with 52dp tabs shown only when the
            // service has categories.
            instance.finalGridPagerList.addAll(this.service.categories);
            this.binding.slidingTabs.setVisibility(this.service.hasCategories() ? 0 : 8);
            this.binding.slidingTabs.getLayoutParams().height = Utilities.dpToPx(52);
        }
        // This resource flag sets the strip's final visibility, replacing whatever the branches
        // above chose; the offset sums below read this result.
        if (getResources().getBoolean(2131034212)) {
            this.binding.subcategoriesList.setVisibility(View.VISIBLE);
        } else {
            this.binding.subcategoriesList.setVisibility(View.GONE);
        }
        // With an empty page list, selectedCategory and subcategoryAdapter keep their earlier
        // values, null on a first run.
        if (!instance.finalGridPagerList.isEmpty()) {
            this.selectedCategory = instance.finalGridPagerList.get(0);
            ArrayList<MenuCategoryObject> arrayList = this.subcategories;
            arrayList.clear();
            CategoryAdapter adapter = new CategoryAdapter(getContext(), arrayList);
            this.subcategoryAdapter = adapter;
            // The adapter wraps the shared subcategories list; it is attached to the strip, with a
            // horizontal layout manager (0 is HORIZONTAL), only when the first page has
            // subcategories.
            adapter.listener = new MenuCategoryCallback(this, adapter);
            if (this.selectedCategory.getSubcategories() != null) {
                arrayList.addAll(this.selectedCategory.getSubcategories());
                this.binding.subcategoriesList.setAdapter(this.subcategoryAdapter);
                this.binding.subcategoriesList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            }
        }
        bindProviderInfo();
        float dimension = getResources().getDimension(2131166215);
        this.binding.headerView.setElevation(!instance.singleStore ? 0.0f : dimension);
        // The adapter is created only after the page list is final, since its count and titles
        // read the model's list on every call.
        StorePagerAdapter storePagerAdapter = new StorePagerAdapter(getChildFragmentManager());
        this.binding.pager.setAdapter(storePagerAdapter);
        SlidingTabLayout slidingTabLayout = this.binding.slidingTabs;
        boolean large = this.largeHeader;
        // A large header uses the image tab layout and unhides tab images; otherwise images stay
        // hidden and getPageImageUrl returns null anyway.
        slidingTabLayout.setTabLayoutRes(large ? 2131624405 : 2131624404);
        slidingTabLayout.setTabTitleId(2131429044);
        slidingTabLayout.setTabImageId(2131428253);
        slidingTabLayout.setTabImageViewHidden(!large);
        this.binding.slidingTabs.setViewPager(this.binding.pager);
        int storeHeaderOffset;
        // Each offset is a dp value turned into pixels: 240 for the multi-store provider header,
        // 50 for the tab row when it counts, 46 more for tab images, 48 for the strip outside tab
        // mode.
        if (instance.singleStore) {
            storeHeaderOffset = 0;
        } else {
            storeHeaderOffset = Utilities.dpToPx(240);
        }
        int tabsOffset;
        if (!this.subcategoryTabs && (!this.subcategoriesButtonEnabled || !this.service.hasCategories() || this.binding.slidingTabs.getVisibility() != 0)) {
            tabsOffset = 0;
        } else {
            tabsOffset = Utilities.dpToPx(50);
        }
        int tabImagesOffset;
        if (this.largeHeader && this.binding.slidingTabs.getVisibility() == 0) {
            tabImagesOffset = Utilities.dpToPx(46);
        } else {
            tabImagesOffset = 0;
        }
        int subcategoriesOffset = !this.subcategoryTabs && this.binding.subcategoriesList.getVisibility() == 0 ? Utilities.dpToPx(48) : 0;
        int tabsTotal = tabsOffset + tabImagesOffset;
        // Worked case: multi-store, large header, button on, tab mode off, tabs and strip visible
        // gives 50 + 46 + 48 + 240 = 384dp of header. The threshold below reduces to
        // storeHeaderOffset, since tabsTotal already holds tabsOffset and tabImagesOffset: 0 in
        // single-store mode, 240dp in pixels otherwise.
        this.headerHeight = subcategoriesOffset + tabsTotal + storeHeaderOffset;
        // Scroll distance after which the header is treated as collapsed
        this.scrollThreshold = (float) (tabsTotal + storeHeaderOffset - tabImagesOffset) - tabsOffset;
        // The header's real size is known only after layout, so a posted runnable replaces
        // headerHeight with the measured height and recomputes the threshold, subtracting
        // tabsOffset only while the model is still multi-store.
        if (!instance.singleStore) {
            this.binding.headerView.post(new Runnable() {
                @Override
                public void run() {
                    StoreFragment storeFragment = StoreFragment.this;
                    storeFragment.headerHeight = storeFragment.binding.headerView.getHeight();
                    float threshold = storeFragment.scrollThreshold = tabsTotal + storeHeaderOffset - tabImagesOffset;
                    if (!storeFragment.model.singleStore) {
                        storeFragment.scrollThreshold = threshold - tabsOffset;
                    }
                }
            });
        }
        MenuItemObject goToItem = instance.goToItem;
        int selectedIndex;
        // A pending goToItem selects the page whose label matches the item's category, ignoring
        // case; with no match indexOf(null) is -1 and Math.max turns it into page 0.
        if (goToItem != null) {
            String category = goToItem.category;
            MenuCategoryObject match = null;
            for (MenuCategoryObject next : instance.finalGridPagerList) {
                if (next.getItemLabel().equalsIgnoreCase(category)) {
                    match = next;
                    break;
                }
            }
            selectedIndex = Math.max(0, instance.finalGridPagerList.indexOf(match));
            RecyclerView recyclerView;
            // This is read before setCurrentItem below, so it is the page the pager holds now, or
            // null when no page view carries that tag yet.
            if (getCurrentPageView() == null) {
                recyclerView = null;
            } else {
                recyclerView = (RecyclerView) getCurrentPageView().findViewById(2131428766);
            }
            if (recyclerView != null) {
                int itemIndex = ((ServiceListAdapter) recyclerView.getAdapter()).items.indexOf(instance.goToItem);
                // An index of -1 means the item is not in that page's adapter, so nothing scrolls.
                if (itemIndex > -1) {
                    scrollToIndex(itemIndex, recyclerView.getLayoutManager());
                }
            }
            // goToItem is one-shot: it is cleared even when no page or row matched.
            instance.goToItem = null;
        } else {
            selectedIndex = 0;
            // goToCategory is cleared only on a match, so an unmatched request stays in the model
            // for a later rebuild.
            if (instance.goToCategory != null) {
                MenuCategoryObject match = null;
                for (MenuCategoryObject next : instance.finalGridPagerList) {
                    if (next.getItemLabel().equalsIgnoreCase(instance.goToCategory)) {
                        match = next;
                        break;
                    }
                }
                if (match != null) {
                    selectedIndex = instance.finalGridPagerList.indexOf(match);
                    instance.goToCategory = null;
                }
            }
        }
        // The jump is unanimated and comes before the listener below is added, so that listener
        // does not see this initial selection.
        this.binding.pager.setCurrentItem(selectedIndex, false);
        if (!instance.finalGridPagerList.isEmpty()) {
            this.selectedCategory = instance.finalGridPagerList.get(selectedIndex);
        }
        // Only in single-store mode is the initial tab scrolled to and onPageSelected called here;
        // multi-store mode gets only the posted InitialPageRunnable.
        if (ServicesModel.instance().singleStore) {
            this.binding.slidingTabs.scrollToTab(selectedIndex, 0);
            onPageSelected(selectedIndex);
        }
        this.binding.pager.post(new InitialPageRunnable(this, selectedIndex));
        this.binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                StoreFragment storeFragment = StoreFragment.this;
                // selectedCategory is updated first because onPageSelected reads its
                // subcategories.
                storeFragment.selectedCategory = storeFragment.model.finalGridPagerList.get(position);
                storeFragment.onPageSelected(position);
            }
        });
        View view = this.binding.containerBottom;
        if (view != null) {
            view.setOnClickListener(new MultiActionClickListener(this, 3));
        }
        updateBasketBar();
        this.binding.header.favoriteBox.setOnClickListener(new MixedActionClickListener(this, 2));
        this.binding.header.distanceTextView.setText(this.service.distanceLabel);
        // Logged-out users get no favourite icon; otherwise its tint follows
        // service.isFavoriteStore.
        if (Utilities.isLoggedIn()) {
            updateFavoriteIcon();
        } else {
            this.binding.header.favoriteBox.setVisibility(View.GONE);
        }
        ProviderHeaderViewBinding providerHeaderViewBinding = this.binding.header;
        if (providerHeaderViewBinding.textViewReviews != null && providerHeaderViewBinding.ratingBar != null) {
            // The rating shows only when above 0, e.g. 4.5 with 12 reviews reads "4.5 (12
            // reviews)"; otherwise the whole rating layout is hidden. The double reaches the float
            // setter through its string form.
            if (this.service.rating > 0.0d) {
                providerHeaderViewBinding.ratingBar.setRating(Float.parseFloat("" + this.service.rating));
                this.binding.header.textViewReviews.setText(this.service.rating + " (" + this.service.reviews + " reviews)");
            } else {
                providerHeaderViewBinding.layoutRating.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses getView(), so it can run only after onCreateView has returned a view; each call
     * replaces the click listeners instead of adding more.
     */
    public final void bindProviderInfo() {
        this.etaTextView = (TextView) getView().findViewById(2131427937);
        RelativeLayout relativeLayout = (RelativeLayout) getView().findViewById(2131428247);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) getView().findViewById(2131428897);
        // The debounced tap reads service at tap time and fills a content dialog with its image,
        // name, description and hours, hiding the note view when the special note is empty.
        getView().findViewById(2131429033).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                FragmentActivity activity = StoreFragment.this.getActivity();
                ServiceObject service = StoreFragment.this.service;
                BaseDialog dialog = new ContentDialog<>(activity);
                SimpleDraweeView imageView = (SimpleDraweeView) dialog.contentView.findViewById(2131428245);
                ImageView iconView = (ImageView) dialog.contentView.findViewById(2131427935);
                TextView nameView = (TextView) dialog.contentView.findViewById(2131429088);
                TextView descriptionView = (TextView) dialog.contentView.findViewById(2131427819);
                TextView noteView = (TextView) dialog.contentView.findViewById(2131428931);
                TextView hoursView = (TextView) dialog.contentView.findViewById(2131428543);
                iconView.setColorFilter(ContextCompat.getColor(dialog.context, 2131099713));
                imageView.setImageURI(service.getItemImageUrl());
                descriptionView.setText(service.serviceDescription);
                nameView.setText(service.serviceName);
                hoursView.setText(service.openingHours);
                if (!Utilities.isEmpty(service.specialNote)) {
                    noteView.setText(service.specialNote);
                } else {
                    noteView.setVisibility(View.GONE);
                }
                dialog.show2();
            }
        });
        this.binding.header.searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewRouter.Companion.getInstance().searchProducts((MainActivity) StoreFragment.this.getActivity());
            }
        });
        ServicesModel instance = this.model;
        // When the model marks merchants closed or isClosed is set, a fixed string resource
        // replaces the service's ETA text.
        if (!instance.closeMerchants && !instance.isClosed) {
            this.etaTextView.setText(this.service.getEtaText((MainActivity) getActivity()));
        } else {
            this.etaTextView.setText(getString(2132019209));
        }
        // Name, description and tags are filled only in multi-store mode; the description hides
        // when empty, while this method never hides the tags view.
        if (!instance.singleStore) {
            this.binding.header.providerNameTextView.setText(this.service.name);
            if (this.binding.header.description != null) {
                if (Utilities.isNotEmpty(this.service.serviceDescription)) {
                    this.binding.header.description.setVisibility(View.VISIBLE);
                    this.binding.header.description.setText(this.service.serviceDescription);
                } else {
                    this.binding.header.description.setVisibility(View.GONE);
                }
            }
            List<String> list = this.service.storeTags;
            if (list != null && !list.isEmpty()) {
                this.binding.header.storeTagsTextView.setVisibility(View.VISIBLE);
                // Tags join with a bare comma, e.g. ["Pizza", "Pasta"] shows "Pizza,Pasta".
                this.binding.header.storeTagsTextView.setText(TextUtils.join(",", this.service.storeTags));
            }
        }
        simpleDraweeView.setImageURI(ImageUtils.toUri(this.service.backgroundImageUrl));
    }

    /**
     * Expects selectedCategory to already be the category of page i and subcategoryAdapter to
     * exist whenever that category has subcategories.
     */
    public final void onPageSelected(int i) {
        EventBus.getDefault().post(new PageObjectFragment.PageChangedEvent());
        PageObjectFragment pageObjectFragment;
        try {
            // The page fragment is found by a tag built from a fixed prefix and the index; a page
            // not created yet, or a lookup that throws, ends the method before analytics,
            // scrolling or the strip are touched.
            pageObjectFragment = (PageObjectFragment) getChildFragmentManager().findFragmentByTag("android:switcher:2131428568:" + i);
            if (pageObjectFragment == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        Segment.INSTANCE.pageViewed(String.valueOf(pageObjectFragment.position), this.service);
        // headerOffset is the header's Y negated, e.g. y = -120 gives 120, and is handed to the
        // page only when it has not scrolled past the threshold.
        int headerOffset = (int) (-this.binding.headerView.getY());
        pageObjectFragment.headerAdjusted = false;
        // The page's current scroll listener is detached and headerAdjusted reset before one of
        // the two runnables below is posted.
        RecyclerView.OnScrollListener scrollListener = pageObjectFragment.scrollListener;
        if (scrollListener != null) {
            pageObjectFragment.getBinding().recyclerGridView.removeOnScrollListener(scrollListener);
        }
        // A page scrolled less than scrollThreshold gets the header offset; one at or past it gets
        // PageScrollRunnable instead.
        if (pageObjectFragment.scrollOffset < this.scrollThreshold) {
            pageObjectFragment.binding.recyclerGridView.post(new HeaderOffsetRunnable(headerOffset, pageObjectFragment));
        } else {
            pageObjectFragment.binding.recyclerGridView.post(new PageScrollRunnable(pageObjectFragment, 1));
        }
        // The strip list is emptied for every page but refilled and the adapter notified only when
        // the category has subcategories.
        ArrayList<MenuCategoryObject> arrayList = this.subcategories;
        arrayList.clear();
        if (this.selectedCategory.getSubcategories() != null) {
            arrayList.addAll(this.selectedCategory.getSubcategories());
            this.subcategoryAdapter.notifyDataSetChanged();
            // The first subcategory becomes the default and is stored on the category, so a later
            // visit keeps the earlier choice; the page then scrolls to it.
            if (this.selectedCategory.selectedSubcategoryId == null && arrayList.size() > 0) {
                this.selectedCategory.selectedSubcategoryId = arrayList.get(0).id;
            }
            String str = this.selectedCategory.selectedSubcategoryId;
            if (str != null) {
                pageObjectFragment.scrollToSubcategory(0, str);
            }
        }
        // getContext() returns null once detached, so collection dialogs are shown only while
        // attached.
        if (this.attached) {
            CollectionDialogCheckHelper.INSTANCE.showCollectionDialogs(getContext(), this.selectedCategory);
        }
    }

    /**
     * Reads the model's finalGridPagerList on every call, so that list must not change under a
     * live adapter without it being replaced or notified.
     */
    public final class StorePagerAdapter extends FragmentPagerAdapterBase {
        public StorePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            return StoreFragment.this.model.finalGridPagerList.size();
        }

        @Override
        public final CharSequence getPageTitle(int i) {
            return StoreFragment.this.model.finalGridPagerList.get(i).label;
        }

        @Override
        public final Fragment getItem(int i) {
            // Each page is a new PageObjectFragment given its index, the service slug and its
            // title through arguments.
            Fragment pageObjectFragment = new PageObjectFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("object", i);
            bundle.putString("activeService", StoreFragment.this.service.slug);
            bundle.putString("pageTitle", getPageTitle(i).toString());
            pageObjectFragment.setArguments(bundle);
            return pageObjectFragment;
        }

        @Override
        public final String getPageImageUrl(int i) {
            StoreFragment storeFragment = StoreFragment.this;
            if (!storeFragment.largeHeader) {
                return null;
            }
            MenuCategoryObject menuCategoryObject = storeFragment.model.finalGridPagerList.get(i);
            if (!Utilities.isEmpty(menuCategoryObject.imageUrl)) {
                return menuCategoryObject.imageUrl;
            }
            return null;
        }
    }
}
