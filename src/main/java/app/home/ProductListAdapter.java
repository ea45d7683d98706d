/*
 * Feeds a RecyclerView with rows for discount deals, bundle containers, products, section headers,
 * stores and a spacer, on top of ServiceListAdapter's item list. getItemViewType classifies each
 * row, using getItemAt to unwrap MarketStoreProduct first. createViewHolder pairs that type with
 * layoutType to inflate a layout and choose a holder. onBindViewHolder fills the holder and
 * returns early for the deal and bundle kinds, whose nested lists (DiscountItemsAdapter and
 * DealsAdapter) are rebuilt at every bind. The public listener fields, layoutType and imageOptions
 * are read when holders are built or bound, so itemClickListener must be assigned before the first
 * holder is created for product rows to get item clicks.
 */
package app.home;

import app.callbacks.ActionTriggerClickListener;
import app.callbacks.CalendarNavClickListener;
import app.callbacks.ActionClickListener;
import app.sysabex.DealItemClickListener;
import app.diff.ItemDiffCallback;
import images.ImageUtils;
import androidx.core.content.ContextCompat;
import app.sorting.SelectedItemComparator;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.PriceDisplayUtils;
import co.dorrotro.R;
import co.dorrotro.dealdiscounts.model.DiscountModel;
import co.dorrotro.fragments.FragmentClickHandler;
import co.dorrotro.fragments.SearchServiceClickListener;
import co.dorrotro.libs.alertdialog.SwitchClickListener;
import co.dorrotro.pojos.MarketStoreProduct;
import co.dorrotro.pojos.services.MenuItemObject;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ramzanactivity.ClickDispatcher;
import co.dorrotro.ui.components.LayoutType;
import co.dorrotro.ui.components.ProductListView;
import co.dorrotro.ui.model.EventManager;
import co.dorrotro.ui.model.IDiffItem;
import co.dorrotro.ui.model.IListItem;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.CountryManager;
import co.dorrotro.utils.Utilities;
import co.dorrotro.utils.Worker;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class ProductListAdapter<T extends IListItem> extends ServiceListAdapter<T> {
    /**
     * Receives the adapter position of a tapped store row; StoreHolder's click handler
     * dereferences it, so it must be set before store rows can be tapped.
     */
    public SearchServiceClickListener fragmentListener;
    /**
     * When non-null, product photos are requested with these resize options; when null the photo
     * URL is set directly without resizing.
     */
    public ResizeOptions imageOptions;
    /**
     * Read once in the ProductHolder constructor: holders built while this is null never get an
     * item click handler, even if it is assigned later.
     */
    public ThrottledItemListener itemClickListener;
    public ThrottledItemListener selectionListener;
    public ThrottledItemListener bundleListener;
    /**
     * Checked at the very end of each product bind, so it overrides the photo visibility chosen
     * earlier in that bind.
     */
    public boolean hideThumbnail = false;
    /**
     * When true, label, description, price and discount are hidden after they were filled,
     * overriding the visibility the bind chose for them.
     */
    public boolean hideDetails = false;
    /**
     * Chooses layouts and holder classes in createViewHolder and many branches in
     * onBindViewHolder; most comparisons test identity against the singleton INSTANCE objects.
     */
    public LayoutType layoutType;
    /**
     * Set in every constructor from CountryManager's selected-country check; it picks which
     * subtotal string a deal label uses and whether lowest-price amounts get "$" or the service
     * currency's ISO code.
     */
    public boolean showDollarSign;
    /**
     * Layout inflated for plain product cards of type 1 or 11 in non-vertical layouts that reach
     * the switch; the Integer constructor replaces this default.
     */
    public int itemLayoutId = 2131624213;
    public final Worker worker = new Worker(null);

    /**
     * The order of checks matters: VerticalLayoutType.INSTANCE claims types 2340 and 3340, then
     * turns every other type except 12 into a SeparatorHolder with showDivider true, and the two
     * alternate horizontal layouts return a product card for every type. Only the remaining cases
     * reach the switch. For example, type 999 in VerticalLayoutType gives a SeparatorHolder, while
     * in a layout that reaches the switch it falls through to the null return.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        View view;

        if (this.layoutType == LayoutType.VerticalLayoutType.INSTANCE && viewType == 2340) {
            view = inflater.inflate(2131624225, parent, false);
            return new DiscountDealViewHolder(view);
        } else if (this.layoutType == LayoutType.VerticalLayoutType.INSTANCE && viewType == 3340) {
            view = inflater.inflate(2131624223, parent, false);
            return new DealsHolder(view);
        } else if (this.layoutType == LayoutType.VerticalLayoutType.INSTANCE && viewType != 12) {
            view = inflater.inflate(2131624212, parent, false);
            return new SeparatorHolder<>(view, true);
        } else if (this.layoutType == LayoutType.HorizontalLayoutAltType.INSTANCE) {
            view = inflater.inflate(2131624213, parent, false);
            return new ProductHolder<>(view);
        } else if (this.layoutType == LayoutType.HorizontalLayoutAltTwoType.INSTANCE) {
            view = inflater.inflate(2131624215, parent, false);
            return new ProductHolder<>(view);
        } else {
            // Reached by layouts other than the three singletons above, and by
            // VerticalLayoutType.INSTANCE only for type 12.
            switch (viewType) {
                case 1:
                case 11:
                    // isVertical() can be true here for a vertical layout other than
                    // VerticalLayoutType.INSTANCE; such rows become SeparatorHolder with
                    // showDivider false, which is what makes onBindViewHolder apply the grouped
                    // backgrounds to them.
                    if (this.layoutType.isVertical()) {
                        view = inflater.inflate(2131624216, parent, false);

                        return new SeparatorHolder<>(view, false);
                    } else {
                        view = inflater.inflate(itemLayoutId, parent, false);
                        return new ProductHolder<>(view);
                    }

                case 12:

                    // Headers use a different layout for vertical and horizontal lists but the
                    // same HeaderHolder.
                    if (this.layoutType.isVertical()) {
                        view = inflater.inflate(2131624217, parent, false);
                    } else {
                        view = inflater.inflate(2131624218, parent, false);
                    }
                    return new HeaderHolder<>(view);
                case 13:
                    view = inflater.inflate(2131624378, parent, false);
                    return new StoreHolder<>(view);
                case 898:
                    view = inflater.inflate(2131624181, parent, false);
                    SpacerHolder spacerHolder = new SpacerHolder(view);
                    // The spacer's click handler is attached once here, because binding does
                    // nothing for a SpacerHolder; it is built with the adapter's context.
                    spacerHolder.itemView.setOnClickListener(new SuggestItemsClickListener(this.context));
                    return spacerHolder;

            }

            // Any view type not listed above, including 999 for a missing item, returns null here.
            return null;
        }



    }


    /**
     * Discount-deal card for view type 2340: a title, a header click area and two nested vertical
     * lists, one for the deal's selected trigger and added items and one for its selected
     * discounted products. It extends ProductHolder, so that constructor also runs and attaches
     * its handlers to any matching views in the deal layout.
     */
    public final class DiscountDealViewHolder extends ProductHolder {


        public final TextView titleView;
        public final View headerClickArea;

        public final RecyclerView selectedRecycler;
        public final RecyclerView otherRecycler;

        /**
         * Replaced with new instances on each bind that populates the section, and null until such
         * a bind.
         */
        public DiscountItemsAdapter selectedAdapter;
        public DiscountItemsAdapter otherAdapter;

        public final View selectedHeader;
        public final TextView selectedTitle;
        public final AppCompatImageView selectedIcon;

        public final View otherHeader;
        public final TextView otherTitle;
        public final AppCompatImageView otherIcon;
        public final View otherDivider;
        public final View selectedDivider2;
        public final View rowDivider;
        public final TextView countView2;

        /**
         * 34dp square resize applied to every thumbnail in both nested lists, reached from
         * DiscountItemsAdapter through outerHolder().
         */
        public final ResizeOptions thumbOptions = new ResizeOptions(Utilities.dp(34), Utilities.dp(34));


        public DiscountDealViewHolder(View itemView) {
            super(itemView);

            headerClickArea = itemView.findViewById(R.id.header_container);
            titleView = (TextView) itemView.findViewById(R.id.title);

            selectedDivider2 = itemView.findViewById(R.id.selected_divider2);
            selectedRecycler = (RecyclerView) itemView.findViewById(R.id.selected_list);
            otherDivider = itemView.findViewById(R.id.other_items_divider);
            otherRecycler = (RecyclerView) itemView.findViewById(R.id.other_list);
            selectedHeader = itemView.findViewById(R.id.selected_header);
            selectedIcon = itemView.findViewById(R.id.selected_top_label);
            selectedTitle = itemView.findViewById(R.id.selected_title);
            otherHeader = itemView.findViewById(R.id.other_header);
            otherIcon = itemView.findViewById(R.id.other_top_label);
            otherTitle = itemView.findViewById(R.id.other_title);
            rowDivider = itemView.findViewById(R.id.row_divider);

            // Layout managers are attached once per holder; each bind only swaps the adapters,
            // which then reuse them.
            selectedRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            otherRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            // countView2 shows the deal label built in onBindViewHolder, not a count.
            countView2 = itemView.findViewById(R.id.labels);

        }

        /**
         * selected picks the section: true targets the selected header, title and icon, false the
         * other section's. enabled sets the header's enabled state and tints title text and icon
         * with the first color when enabled and the second when not. The Boolean is unboxed, so
         * passing null throws NullPointerException.
         */
        public final void setSectionEnabled(Boolean selected, boolean enabled) {
            View headerView = !selected ? otherHeader : selectedHeader;
            TextView titleView = !selected ? otherTitle : selectedTitle;
            ImageView iconView = !selected ? otherIcon: selectedIcon;
            headerView.setEnabled(enabled);
            String color = enabled ? "#37AFFF" : "#999999";

            titleView.setTextColor(Color.parseColor(color));
            iconView.setColorFilter(Color.parseColor(color));


        }

        /**
         * Drives one nested list of a deal card. With selectedOnly true it lists the deal's
         * selected products in SelectedItemComparator order, followed by model.addedItems for a
         * lowest-price deal; with false it lists model.getSelectedDiscountedProducts(). Rows are
         * found by walking fresh iterators, not by indexing.
         */
        public final class DiscountItemsAdapter extends RecyclerView.Adapter {
            public final boolean selectedOnly;
            public final DiscountModel model;
            /**
             * Both iterators are rebuilt by resetIterators at the start of every row bind and then
             * advanced to the row's position; extraIterator stays null unless a selectedOnly
             * adapter sees a lowest-price deal.
             */
            public Iterator<MenuItemObject> selectedIterator;
            public Iterator<MenuItemObject> extraIterator;

            public DiscountItemsAdapter(boolean selectedOnly, DiscountModel model) {
                this.model = model;
                this.selectedOnly = selectedOnly;
            }

            /**
             * Sorts the list returned by copySelectedProducts before taking its iterator, so row
             * order follows SelectedItemComparator. extraIterator is assigned only for
             * lowest-price deals in selectedOnly mode; the other mode never touches it.
             */
            public final void resetIterators(final DiscountModel model) {
                if (selectedOnly) {
                    List<MenuItemObject> selectedItems = model.copySelectedProducts();
                    CollectionsKt.sortWith(selectedItems, new SelectedItemComparator());
                    selectedIterator = selectedItems.iterator();
                    if (model.isLowestPrice())
                        extraIterator = model.addedItems.iterator();
                } else
                    selectedIterator = model.getSelectedDiscountedProducts().iterator();

            }

            /**
             * The selectedOnly count is the selected entries of selectedTriggerProducts plus the
             * selected entries of addedItems; for example two selected triggers and one selected
             * added item give 3 rows. A position past what the iterators yield binds a null item,
             * which the bind's catch turns into an early return.
             */
            @Override
            public final int getItemCount() {
                if (selectedOnly) {
                    int count = 0;
                    for (MenuItemObject item: (Iterable<MenuItemObject>) model.selectedTriggerProducts) if (item.isItemSelected()) {
                        count++;
                    }
                    int addedCount = 0;
                    for (Object added: model.addedItems) if (((MenuItemObject) added).isItemSelected()) {
                        addedCount++;
                    }

                    return count + addedCount;
                } else
                    return model.getSelectedDiscountedProducts().size();

            }

            /**
             * Each call restarts both iterators and skips position items, taking from the selected
             * iterator first and from the added-items iterator once it runs out, so binding row n
             * costs n steps. For example, with 3 selected items, position 4 skips all three plus
             * the first added item and binds the second added item with isAddedItem true.
             */
            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                DiscountItemHolder itemHolder = (DiscountItemHolder)holder;
                Context context = ProductListAdapter.this.context;
                MenuItemObject menuItem;
                // items from the added-items iterator are priced with the deal discount
                boolean isAddedItem;
                boolean hasNext;
                resetIterators(model);
                for (int i = 0; i < position; i++) {
                    if (selectedIterator.hasNext()) selectedIterator.next();
                    else if (extraIterator != null && extraIterator.hasNext()) extraIterator.next();
                }
                // If neither iterator has an item, menuItem stays null: the image block's own
                // catch absorbs the first failure, then reading the count throws into the outer
                // catch and the row's views keep what they showed before.
                try {
                    if (selectedIterator.hasNext()) {
                        menuItem = selectedIterator.next();
                        isAddedItem = false;
                    } else if (extraIterator != null && extraIterator.hasNext()) {
                        menuItem = extraIterator.next();
                        isAddedItem = true;
                    } else {
                        menuItem = null;
                        isAddedItem = false;
                    }
                    try {
                        // Falls back to the full image URL when no thumbnail URL is set; an image
                        // failure is caught here so name, count and price are still bound.
                        String thumbUrl = menuItem.getItemThumbUrl();
                        itemHolder.imageView.setImageRequest(ImageRequestBuilder.newBuilderWithSource(
                        ImageUtils.toUri(thumbUrl != null ? thumbUrl : menuItem.getItemImageUrl()))
                                        .setResizeOptions(outerHolder().thumbOptions).build()
                        );

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Concatenating with "" always yields a String, so setText(CharSequence) is
                    // chosen even for a numeric count, which setText(int) would look up as a
                    // resource id.
                    itemHolder.countView.setText("" + menuItem.itemCountWithoutUnit());
                    itemHolder.nameView.setText(menuItem.label);
                    // Read after the current item is consumed: true means another selected item
                    // follows, so this row gets a divider.
                    hasNext = selectedIterator.hasNext();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }

                try {
                    if (hasNext)
                        itemHolder.dividerView.setVisibility(View.VISIBLE);
                    else
                        itemHolder.dividerView.setVisibility(View.GONE);
                    // When an added-items iterator exists its state overrides the choice above:
                    // the divider shows while added items remain and is hidden on the row that
                    // takes the last one. For example, with two selected items and one added item,
                    // rows 0 and 1 show a divider and row 2 does not.
                    if (extraIterator != null )
                        if (!extraIterator.hasNext())
                          itemHolder.dividerView.setVisibility(View.GONE);
                        else itemHolder.dividerView.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }

                try {
                    // In the selected list, subtotal deals price every row through
                    // formatPriceWithDiscount, lowest-price deals apply the deal discount only to
                    // added items, and all other deals show the plain item price.
                    if (selectedOnly) {
                        if (this.model.isSubtotal())
                            itemHolder.priceView.setText(PriceDisplayUtils.formatPriceWithDiscount(context, menuItem, true, model.getDiscountValue().intValue()));
                        else if (model.isLowestPrice()) {
                            if (isAddedItem)
                                itemHolder.priceView.setText(PriceDisplayUtils.formatPriceWithDealDiscount(context, menuItem, model));
                            else itemHolder.priceView.setText(menuItem.getItemPrice(context));
                        } else
                          itemHolder.priceView.setText(menuItem.getItemPrice(context));
                    }
                  else {
                        // other items
                        if (this.model.isFreeProduct()) {
                            // In the discounted list, free-product deals use formatFreePrice and
                            // discount deals formatPriceWithDiscount; for a deal that is neither,
                            // no price text is set for the row.
                            itemHolder.priceView.setText(PriceDisplayUtils.formatFreePrice(context, menuItem, true, false));
                        } else if (this.model.isDiscount()) {
                            // getDiscountValue() is truncated with intValue(), so a discount of
                            // 12.5 reaches the formatter as 12.
                            itemHolder.priceView.setText(PriceDisplayUtils.formatPriceWithDiscount(context, menuItem, this.model.isPercentage(), this.model.getDiscountValue().intValue()));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



            }

            /**
             * Every row of both lists uses the same item layout; this adapter defines no view
             * types.
             */
            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new DiscountItemHolder(LayoutInflater.from(parent.getContext()).inflate(2131624226, parent, false));
            }

            /**
             * Row views for one nested deal item: photo, label, price, count, and a divider the
             * parent adapter toggles per row.
             */
            public final class DiscountItemHolder extends RecyclerView.ViewHolder {
                public final SimpleDraweeView imageView;
                public final TextView nameView;
                public final TextView priceView;
                public final TextView countView;
                public final View dividerView;

                public DiscountItemHolder(View view) {
                    super(view);

                    imageView = (SimpleDraweeView) view.findViewById(R.id.photo);
                    nameView = (TextView) view.findViewById(R.id.label);
                    priceView = (TextView) view.findViewById(R.id.price);
                    dividerView = view.findViewById(R.id.divider);
                    view.findViewById(R.id.cancel_item);
                    countView = (TextView) view.findViewById(R.id.count);

                }

            }

            /**
             * Gives the nested adapter the enclosing card's thumbOptions.
             */
            private DiscountDealViewHolder outerHolder() {
                return DiscountDealViewHolder.this;
            }

        }

    }

    /**
     * Bundle-container card for view type 3340: a title and a vertical list of DiscountModel
     * deals. onBindViewHolder stores the deal list in deals and then builds a DealsAdapter, which
     * reads deals through this holder rather than from its constructor argument.
     */
    public final class DealsHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ResizeOptions thumbOptions = new ResizeOptions(Utilities.dp(34), Utilities.dp(34));
        public final RecyclerView dealsRecycler;
        /**
         * Must be set before a DealsAdapter is attached; getItemCount and onBindViewHolder read
         * it, and a null list would throw.
         */
        public ArrayList<DiscountModel> deals;
        public final ProductListAdapter<T> adapter = ProductListAdapter.this;

        public DealsHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title);
            dealsRecycler = (RecyclerView) itemView.findViewById(R.id.items);

        }

        /**
         * A new instance is created on every bind of the enclosing card, together with a new
         * layout manager.
         */
        public final class DealsAdapter extends RecyclerView.Adapter {
            public final DealsHolder holder = DealsHolder.this;

            // the deals are read from the holder, the list argument is not kept
            public DealsAdapter(ArrayList list) {
            }

            /**
             * Counts the holder's deals list at the moment RecyclerView asks.
             */
            @Override
            public final int getItemCount() {
               return deals.size();
            }

            /**
             * Binds one deal: photo, count, label and total, plus handlers for tapping the row,
             * incrementing and removing. The handlers are given the bind-time position, not
             * getAdapterPosition(), so they see the position the row had when last bound.
             */
            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                DealItemHolder itemHolder = (DealItemHolder)holder;
                DiscountModel dealItem = deals.get(position);
                RemoveItemConsumer removeConsumer = new RemoveItemConsumer(this, position);
                try {
                    // A null image URL clears the image request instead of leaving the last
                    // request in place.
                    if (dealItem.getImageUrl() == null)
                       itemHolder.photoView.setImageRequest(null);
                    else {
                        try {
                           ImageRequest request = ImageRequestBuilder.newBuilderWithSource(ImageUtils.toUri(dealItem.getImageUrl())).setResizeOptions(outerHolder().thumbOptions).build();
                           itemHolder.photoView.setImageRequest(request);
                        } catch (Exception ex) { ex.printStackTrace(); }

                    }
                    // Whole-row taps go through ClickDispatcher with code 2, the row holder and
                    // the deal.
                    itemHolder.itemView.setOnClickListener(new ClickDispatcher(2, itemHolder, dealItem));
                    // The "" prefix makes a String, so the count is shown as text and not looked
                    // up as a resource id.
                    itemHolder.countView.setText("" + dealItem.getBundleSelectedCount());
                    itemHolder.nameView.setText(dealItem.getLabel());
                    // The total text comes from the deal's formatTotal, given the label's context
                    // and true.
                    itemHolder.priceView.setText(dealItem.formatTotal(itemHolder.nameView.getContext(), true));

                    // topDivider holds the increment_item view and bottomDivider the remove_item
                    // view; the remove handler also gets a RemoveItemConsumer built for this
                    // adapter and position.
                    itemHolder.topDivider.setOnClickListener(new DiscountIncrementClickListener(itemHolder, dealItem, position));
                    itemHolder.bottomDivider.setOnClickListener(new DealItemClickListener(itemHolder, dealItem, removeConsumer, position, 1));


                } catch (Exception ex) { ex.printStackTrace(); }
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new DealItemHolder(LayoutInflater.from(parent.getContext()).inflate(2131624224, parent, false));
            }

            /**
             * Views of one bundle deal row; topDivider and bottomDivider are the increment and
             * remove controls, not dividers.
             */
            public final class DealItemHolder extends RecyclerView.ViewHolder {
                public final SimpleDraweeView photoView;
                public final TextView nameView;
                public final TextView priceView;
                public final TextView countView;
                public final View topDivider;
                public final View bottomDivider;
                public final DealsAdapter dealsAdapter = DealsAdapter.this;

                public DealItemHolder(View view) {
                    super(view);
                    photoView = (SimpleDraweeView) view.findViewById(R.id.photo);
                    nameView = (TextView) view.findViewById(R.id.label);
                    priceView = (TextView) view.findViewById(R.id.price);
                    view.findViewById(R.id.divider);
                    view.findViewById(R.id.cancel_item);
                    countView = (TextView) view.findViewById(R.id.count);
                    topDivider = view.findViewById(R.id.increment_item);
                    bottomDivider = view.findViewById(R.id.remove_item);

                }


            }

            private DealsHolder outerHolder() {
                return DealsHolder.this;
            }
        }
    }

    /**
     * Store row for view type 13: logo, name, tags, ETA, open and favorite icons, rating and
     * review count. Its click reports the current adapter position to fragmentListener through a
     * DebouncedClickListener.
     */
    public final class StoreHolder<Y> extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView tagsView;
        public final TextView etaView;
        public final ImageView openIcon;

        public final ImageView favoriteIcon;
        public final SimpleDraweeView logoView;
        public final ScaleRatingBar ratingBar;
        public final TextView reviewsView;
        public final RelativeLayout containerView;

        public StoreHolder(View view) {
            super(view);

            this.logoView = (SimpleDraweeView) view.findViewById(R.id.status);
            RelativeLayout contentPanel = (RelativeLayout) view.findViewById(R.id.content_panel);
            etaView = (TextView) view.findViewById(R.id.ave_time);
            this.nameView = (TextView) view.findViewById(R.id.store_name);
            this.tagsView = (TextView) view.findViewById(R.id.tags);
            this.openIcon = (ImageView) view.findViewById(R.id.opened_icon);
            this.favoriteIcon = (ImageView) view.findViewById(R.id.favorite_icon);

            this.itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View view) {
                  // getAdapterPosition() is read at tap time, so it follows moves made since
                  // binding; it is RecyclerView.NO_POSITION (-1) when the holder has no position.
                  fragmentListener.dispatchPosition(getAdapterPosition());
                }
            });

            this.ratingBar = (ScaleRatingBar) view.findViewById(R.id.scaleRatingBar);
            this.reviewsView = (TextView) view.findViewById(R.id.review_count);
            // Wraps the review area; onBindViewHolder shows or hides it with the rating and
            // assumes it exists whenever reviewsView does.
            this.containerView = (RelativeLayout) view.findViewById(2131428337);

        }

        final ProductListAdapter outerAdapter() {
            return ProductListAdapter.this;
        }
    }

    /**
     * Holder for view type 898; it binds no data, and its click handler comes from
     * createViewHolder.
     */
    public static final class SpacerHolder extends RecyclerView.ViewHolder {

        public SpacerHolder(View view) {
            super(view);
        }
    }

    /**
     * Section header for view type 12 in layouts that reach the switch in createViewHolder.
     */
    public final class HeaderHolder<Y> extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.label);
            RelativeLayout container = (RelativeLayout) view.findViewById(2131427490);
            // A boolean resource decides the header background: when true the background is
            // removed, otherwise a drawable is set with 12dp horizontal padding. The adapter's
            // context supplies both the resource and the drawable.
            if (container != null) {
                if (context.getResources().getBoolean(2131034188))
                    container.setBackground(null);
                else {
                    container.setBackground(context.getDrawable(2131101361));
                    container.setPadding(Utilities.dp(12), 0, Utilities.dp(12), 0);
                }
            }

        }


    }

    /**
     * Base holder for product cards, also extended by SeparatorHolder and DiscountDealViewHolder.
     * The constructor looks up every optional view, and any may be null when the inflated layout
     * lacks it, which is why binding checks most of them. It then attaches click handlers whose
     * kind depends on itemClickListener, layoutType and which buttons exist.
     */
    public class ProductHolder<Y> extends ServiceItemHolder {
        public final ProductListAdapter<T> adapter = ProductListAdapter.this;

        public final TextView labelView;
        public final TextView subLabelView;
        public final TextView descriptionView;
        public final TextView priceView;
        public final TextView discountView;
        public final View addContainer;
        public final TextView badgeView;
        public final TextView altBadgeView;
        public final View altBadgeContainer;
        public final TextView countView;
        public final TextView unitView;

        public final SimpleDraweeView photoView;
        public final SimpleDraweeView watermarkView;
        public final View unavailableOverlay;
        public final TextView legalAgeView;

        public final TextView selectedCountView;

        public final View selectButton;
        public final TextView outOfStockView;

        public final View leftDivider;
        public final View rightDivider;
        public final View selectedDivider;
        /**
         * Set at the start of each bind when the row's item is a MenuItemObject; otherwise it
         * keeps the last value it had.
         */
        public MenuItemObject menuItem;

        public ProductHolder(View view) {
            super(view);

            labelView = (TextView) view.findViewById(R.id.label);
            subLabelView = (TextView) view.findViewById(R.id.description_category);
            descriptionView = (TextView) view.findViewById(R.id.contents);
            priceView = (TextView) view.findViewById(R.id.price);
            legalAgeView = (TextView) view.findViewById(R.id.legal_age_txt);
            discountView = (TextView) view.findViewById(R.id.title_discount);
            unitView = (TextView) view.findViewById(R.id.value);

            badgeView = (TextView) view.findViewById(R.id.item_badge_text);
            altBadgeView = (TextView) view.findViewById(R.id.add_badge_text);
            altBadgeContainer = view.findViewById(R.id.add_badge_container);

            countView = (TextView) view.findViewById(2131428298);
            addContainer = view.findViewById(R.id.add_button_container);

            photoView = (SimpleDraweeView) view.findViewById(R.id.photo);
            watermarkView = (SimpleDraweeView) view.findViewById(R.id.watermark);
            selectedCountView = (TextView) view.findViewById(R.id.count);
            outOfStockView = (TextView) view.findViewById(R.id.out_of_stock);

            LinearLayout containerView = (LinearLayout) view.findViewById(R.id.horizontal_layout_info);

            this.selectButton = view.findViewById(R.id.select_button);
            view.findViewById(R.id.add_button);
            this.selectedDivider = view.findViewById(R.id.divider_menu);
            this.leftDivider = view.findViewById(R.id.increment_item);
            this.rightDivider = view.findViewById(R.id.remove_item);
            unavailableOverlay = view.findViewById(R.id.unavailable_overlay);
            // Vertical layouts make the whole row clickable and ignore taps on out-of-stock items
            // unless ServicesModel reports a single store; any exception in that handler is
            // swallowed. Other layouts make only the photo clickable, with no stock check.
            if (ProductListAdapter.this.itemClickListener != null) {
                if (layoutType.isVertical()) {

                        view.setOnClickListener(new DebouncedClickListener() {
                            @Override
                            public void onSafeClick(View view) {
                                try {
                                    // The item is looked up at tap time through getItemAt, so a
                                    // MarketStoreProduct row reports its product item.
                                    IListItem item = outerAdapter().getItemAt(getAdapterPosition());
                                    if (item != null) {
                                        if (!ServicesModel.instance().singleStore) {
                                            if (item instanceof MenuItemObject)
                                                if (((MenuItemObject) item).isOutOfStock())
                                                    return;
                                        }

                                        itemClickListener.dispatchClick(item, getAdapterPosition());
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        });



                    } else {
                        photoView.setOnClickListener(new DebouncedClickListener() {
                            @Override
                            public void onSafeClick(View view) {
                                IListItem item = outerAdapter().getItemAt(getAdapterPosition());

                                if (item != null)
                                    itemClickListener.dispatchClick(item, getAdapterPosition());
                            }
                        });
                    }
            }

            // The increment and remove views get separate handlers bound to this holder, with
            // codes 4 and 5.
            if (this.leftDivider != null) this.leftDivider.setOnClickListener(new SwitchClickListener(this, 4));
            if (this.rightDivider != null) this.rightDivider.setOnClickListener(new FragmentClickHandler(this, 5));
            // Horizontal rows get a fixed width: 200dp for HorizontalLayoutAltTwoType and 120dp
            // for the others. getLayoutParams() is non-null here because createViewHolder inflates
            // with the parent, which generates layout params.
            if (layoutType.viewType == ProductListView.ViewType.HORIZONTAL) {
                if (layoutType == LayoutType.HorizontalLayoutAltTwoType.INSTANCE)
                    view.getLayoutParams().width = Utilities.dp(200);
                else view.getLayoutParams().width = Utilities.dp(120);
            }

            // A select button takes precedence; the add container only gets this constructor
            // handler when the layout has no select button, and binding can later replace it with
            // an ItemClickListener.
            if (this.selectButton != null) {
               selectButton.setOnClickListener(new ActionClickListener(this, 5));
            } else if (this.addContainer != null) {
               this.addContainer.setOnClickListener(new ViewHolderClickListener(this));
            }

        }

        final ProductListAdapter outerAdapter() {
            return ProductListAdapter.this;
        }
    }

    /**
     * Vertical product row made by createViewHolder for VerticalLayoutType.INSTANCE (showDivider
     * true) and for types 1 and 11 in other vertical layouts (showDivider false). In
     * VerticalLayoutType its titleView acts as the deal marker, and only rows with showDivider
     * false get the grouped backgrounds in onBindViewHolder.
     */
    public final class SeparatorHolder<Y> extends ProductHolder {

        public final View divider;
        public final RelativeLayout container;
        public final TextView titleView;
        public boolean showDivider = false;

        public SeparatorHolder(View view, boolean showDivider) {
            super(view);
            container = (RelativeLayout) view.findViewById(2131428322);
            this.divider = view.findViewById(R.id.divider);
            this.titleView = (TextView) view.findViewById(R.id.product_sec_title);

            view.findViewById(R.id.add_button_container);
            this.showDivider = showDivider;
        }

    }

    /**
     * Every constructor stores layoutType and computes showDollarSign; this one keeps the default
     * itemLayoutId.
     */
    public ProductListAdapter(Context context, ArrayList<T> items, LayoutType layoutType) {
        super(context, items);
        this.layoutType = layoutType;
        showDollarSign = CountryManager.SelectedCountryHelper.isLebanon();
    }

    // the last argument is not used
    public ProductListAdapter(Context context, ArrayList<T> items, LayoutType layoutType, int ignored) {
        super(context, items);
        this.layoutType = layoutType;
        showDollarSign = CountryManager.SelectedCountryHelper.isLebanon();
    }

    /**
     * Replaces the default card layout for non-vertical type 1 and 11 rows; the Integer is
     * unboxed, so null throws NullPointerException.
     */
    public ProductListAdapter(Context context, ArrayList<T> items, LayoutType layoutType, Integer itemLayoutId) {
        super(context, items);
        this.itemLayoutId = itemLayoutId;
        this.layoutType = layoutType;
        showDollarSign = CountryManager.SelectedCountryHelper.isLebanon();

    }


    /**
     * Returns the row's item with a MarketStoreProduct unwrapped to its product item; the cast to
     * T is unchecked, so a wrong type fails only where the caller uses it. getItemId,
     * onUpdateItemEvent and the header and store binds call getItem and see the wrapper instead.
     */
    public final T getItemAt(int position) {
        Object item = getItem(position);

        if (item instanceof MarketStoreProduct)
            item = ((MarketStoreProduct) item).getProductItem();

        return (T)item;
    }

    /**
     * True only for a MenuItemObject whose extraTagsMap is non-empty and whose entry from get(0)
     * is a DiscountModel; null items and other types are never deals.
     */
    public final boolean isDiscountDeal(int position) {

        T item = getItemAt(position);

        if (item == null) return false;

        if (!(item instanceof MenuItemObject)) return false;

       MenuItemObject menuItem = (MenuItemObject) item;

        if (menuItem.extraTagsMap == null || menuItem.extraTagsMap.isEmpty()) return false;

        return menuItem.extraTagsMap.get(0) instanceof DiscountModel;
    }

    /**
     * Locks on the adapter for the empty check and the removal, and does nothing on an empty list.
     * No notify method is called here.
     */
    public final void removeFirstItem() {
        synchronized (this) {
            if (items.isEmpty()) return;

            items.remove(0);
        }
    }

    /**
     * The diff is computed against the old contents before they are cleared, then dispatched so
     * RecyclerView animates inserts, removals and moves; calculateDiff runs on the calling thread.
     * list must be a different object from items, because clearing items first would also empty it
     * before addAll.
     */
    public final void replaceItems(final List<T> list) {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ItemDiffCallback<>(items, list));

        items.clear();
        items.addAll(list);
        diff.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }


    /**
     * Uses the hash code of the item's identifier, so equal identifiers share an id and items
     * without one all get 0. It reads getItem, so a MarketStoreProduct row uses the wrapper's
     * identifier, and an item that is not an IDiffItem throws ClassCastException.
     */
    @Override
    public final long getItemId(int position) {
        IDiffItem item = (IDiffItem)getItem(position);

        if (item != null && item.getIdentifier() != null) {
            return item.getIdentifier().hashCode();
        }

        return 0;
    }

    /**
     * Checks run in order: a discount deal wins over a bundle container, which wins over the
     * item's own type. A non-positive item type becomes 1, so an item reporting 0 is bound as a
     * plain product and one reporting 12 as a header.
     */
    @Override
    public final int getItemViewType(int position) {
        // 2340: discount deal card, 3340: bundles container, 999: missing item
        if (isDiscountDeal(position)) return 2340;
        T item = getItemAt(position);

        if (item != null) {

            if (item instanceof MenuItemObject && ((MenuItemObject)item).isBundlesContainer(false))
                return 3340;
        }

        item = getItemAt(position);

        return item != null ? (item.getItemViewType() > 0 ? item.getItemViewType() : 1) : 999;
    }

    /**
     * Scans every row and refreshes each one whose identifier equals the event id, so duplicates
     * are all refreshed; rows without an identifier are skipped. Like getItemId it reads getItem,
     * not getItemAt.
     */
    public final void onUpdateItemEvent(EventManager.UpdateItemEvent event) {


        for (int index = 0; index < items.size(); index++) {
            IDiffItem item = (IDiffItem)getItem(index);

            if (item != null && item.getIdentifier() != null) {
                if (item.getIdentifier().equals(event.getId())) notifyItemChanged(index);
            }
        }
    }

    /**
     * Binds in stages: guards, then the discount-deal card, then the bundle container, then
     * product, header, spacer or store rows by holder class. The deal and bundle stages run only
     * for VerticalLayoutType.INSTANCE and return early.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An empty list, a negative position or a null item binds nothing, so the holder keeps
        // what it showed before.
        if (position < 0) return;
        if (this.items.size() == 0) return;
        final T item = getItemAt(position);

        if (item == null) return;

        // Recorded first so the holder's click handlers can reach the product; a non-product item
        // leaves the previous value.
        if (holder instanceof ProductHolder) {
            if (item instanceof MenuItemObject)
                ((ProductHolder)holder).menuItem = (MenuItemObject)item;
        }

        // Relies on createViewHolder having built a DiscountDealViewHolder for type 2340 in this
        // layout; the cast throws if the two ever disagree.
        if ((this.layoutType == LayoutType.VerticalLayoutType.INSTANCE) && isDiscountDeal(position)) {
            DiscountDealViewHolder dealHolder = (DiscountDealViewHolder)holder;

            MenuItemObject menuItem = (MenuItemObject)item;
            DiscountModel model = (DiscountModel) menuItem.extraTagsMap.get(0);

            dealHolder.titleView.setText(model.getLabel());
            dealHolder.headerClickArea.setOnClickListener(new ActionTriggerClickListener(menuItem, 6));
            // The selected section is enabled only for deals with trigger products that are
            // neither subtotal nor lowest-price deals; the other section needs discounted
            // selection enabled and at least one discounted product.
            boolean selectedEnabled = !((Collection) model.triggerProducts).isEmpty() && !model.isSubtotal() && !model.isLowestPrice();
            boolean otherEnabled = model.isDiscountedSelectionEnabled() && !((Collection) model.discountedProducts).isEmpty();

            // With no trigger products and no added items the selected header and its divider are
            // hidden and no adapter is attached; otherwise a fresh adapter is created on each
            // bind.
            if (!model.hasTriggerProducts() && model.addedItems.isEmpty()) {
                dealHolder.selectedHeader.setVisibility(View.GONE);
                dealHolder.selectedDivider2.setVisibility(View.GONE);
            } else {
                dealHolder.selectedAdapter = dealHolder.new DiscountItemsAdapter(true, model);
                dealHolder.selectedAdapter.resetIterators(model);
                dealHolder.selectedRecycler.setAdapter(dealHolder.selectedAdapter);
                dealHolder.selectedDivider2.setVisibility(View.VISIBLE);
                dealHolder.selectedHeader.setVisibility(View.VISIBLE);
                dealHolder.setSectionEnabled(Boolean.TRUE, selectedEnabled);
            }

            // The other section gets an adapter only when some discounted products are selected;
            // otherwise only its divider is hidden.
            if (!model.getSelectedDiscountedProducts().isEmpty()) {
                dealHolder.otherAdapter = dealHolder.new DiscountItemsAdapter(false, model);
                dealHolder.otherAdapter.resetIterators(model);
                dealHolder.otherRecycler.setAdapter(dealHolder.otherAdapter);
                dealHolder.otherDivider.setVisibility(View.VISIBLE);
                dealHolder.setSectionEnabled(Boolean.FALSE, otherEnabled);
            } else dealHolder.otherDivider.setVisibility(View.GONE);

            // Subtotal and lowest-price deals always hide the selected header, even when the
            // branch above showed it and its list.
            if (model.isSubtotal() || model.isLowestPrice()) dealHolder.selectedHeader.setVisibility(View.GONE);

            // Both headers get new handlers on every bind, built from the current deal and item.
            dealHolder.selectedHeader.setOnClickListener(new SelectedHeaderClickListener(dealHolder, model, menuItem));
            dealHolder.otherHeader.setOnClickListener(new CalendarNavClickListener(model, 3));

            // Starts from a default string; subtotal deals use one of two subtotal strings chosen
            // by showDollarSign, and lowest-price deals a percentage string or an amount string.
            // The amount form truncates the discount with intValue() before roundAmount, so 7.8
            // reaches it as 7.0.
            String dealLabel = this.context.getString(2132019338);
            if (model.isSubtotal()) {
                dealLabel = this.showDollarSign ? this.context.getString(2132018674, Double.valueOf(model.getSubtotalAmount()))
                        : this.context.getString(2132018675, Double.valueOf(model.getSubtotalAmount()));
            } else if (model.isLowestPrice()) {
                // this.model is the adapter's inherited model, not the local DiscountModel named
                // model; the ISO currency code comes from its activeService, and "$" replaces it
                // when showDollarSign is set.
                dealLabel = model.isPercentage() ? this.context.getString(2132018683, model.getDiscountValue())
                        : this.context.getString(2132018684, !this.showDollarSign ? this.model.activeService.currency.getIso() : "$",
                        Double.valueOf(PriceDisplayUtils.roundAmount(Double.valueOf(model.getDiscountValue().intValue()))));
            }
            dealHolder.countView2.setText(dealLabel);

            // The row divider is hidden for basket-value deals once the adapter model reports the
            // free-delivery deal triggered, and for deals that are not basket-value, lowest-price
            // or subtotal; it shows in all other cases.
            if (model.isBasketValue() && this.model.isBasketValueDealFreeDelivery() && this.model.basketValueDealTriggered)
                dealHolder.rowDivider.setVisibility(View.GONE);
            else if (!model.isBasketValue() && !model.isLowestPrice() && !model.isSubtotal())
                dealHolder.rowDivider.setVisibility(View.GONE);
            else dealHolder.rowDivider.setVisibility(View.VISIBLE);
            return;
        }

        // For a bundle container the deal list comes from extraTagsMap.get(2) through an unchecked
        // cast and is stored on the holder before the adapter is built; a new adapter and layout
        // manager are attached on each bind.
        if (this.layoutType == LayoutType.VerticalLayoutType.INSTANCE) {
            T menuItem = getItemAt(position);


            if (menuItem!= null && menuItem instanceof MenuItemObject && ((MenuItemObject) menuItem).isBundlesContainer(false)) {
                ArrayList<DiscountModel> deals = (ArrayList) ((MenuItemObject) item).extraTagsMap.get(2);
                DealsHolder dealsHolder = (DealsHolder) holder;
                dealsHolder.deals = deals;
                dealsHolder.titleView.setText(dealsHolder.titleView.getContext().getString(2132017299));
                DealsHolder.DealsAdapter adapter = dealsHolder.new DealsAdapter(deals);

                dealsHolder.dealsRecycler.setAdapter(adapter);
                dealsHolder.dealsRecycler.setLayoutManager(new LinearLayoutManager(dealsHolder.dealsRecycler.getContext()));
                return;
            }
        }
        int i2;
        // The item is cast to MenuItemObject without a check, so only products may reach a
        // ProductHolder. Each block below checks for null the views its layout may lack.
        if (holder instanceof ProductHolder) {
            MenuItemObject menuItem = (MenuItemObject) item;
            ProductHolder itemView = (ProductHolder) holder;



            if (itemView.labelView != null) {
                itemView.labelView.setText(menuItem.label);
                itemView.labelView.setMaxLines(3);
            }


            // When productCollections is null the sub-label's visibility is not touched; otherwise
            // it shows the first collection's name only if the boolean resource is set and the
            // list is non-empty.
            if (itemView.subLabelView !=  null) {
                if (menuItem.productCollections != null) {
                    if (context.getResources().getBoolean(2131034199) && menuItem.productCollections.size() > 0) {
                        itemView.subLabelView.setVisibility(View.VISIBLE);
                        itemView.subLabelView.setText((CharSequence)menuItem.productCollections.get(0).getName());
                    } else
                        itemView.subLabelView.setVisibility(View.GONE);
                }
            }

            // Prices are set only for products with a service. In VerticalLayoutType the holder is
            // cast to SeparatorHolder, which createViewHolder guarantees there, and its titleView
            // becomes a deal marker with a DealDiscountClickListener when the product is in any
            // active deal; other layouts show getPriceLabel.
            if (itemView.priceView != null) {

                if (menuItem.service != null) {
                    if (this.layoutType == LayoutType.VerticalLayoutType.INSTANCE) {

                        ((SeparatorHolder)itemView).priceView.setText(menuItem.getItemPrice(this.context));
                        if (menuItem.isActiveInAnyDeal(menuItem)) {
                            DealDiscountClickListener clickListener = new DealDiscountClickListener(this, menuItem);

                            ((SeparatorHolder)itemView).titleView.setOnClickListener(clickListener);

                            ((SeparatorHolder)itemView).titleView.setVisibility(View.VISIBLE);
                        } else
                            ((SeparatorHolder)itemView).titleView.setVisibility(View.GONE);
                    } else itemView.priceView.setText(menuItem.getPriceLabel(this.context));

                }
            }

            // The thumbnail URL falls back to the full image URL. Resizing happens only when
            // imageOptions is set; otherwise the string goes to setImageURI, which is also called
            // for a null URL. Image errors are ignored so the rest of the row still binds.
            String url = menuItem.getItemThumbUrl();

            if (url == null) url = menuItem.getItemImageUrl();
            try {

                if (this.imageOptions != null && url != null) {
                    ImageRequest borderRequest = ImageRequestBuilder.newBuilderWithSource(ImageUtils.toUri(url))
                            .setResizeOptions(this.imageOptions)
                            .build();
                    itemView.photoView.setImageRequest(borderRequest);

                } else itemView.photoView.setImageURI(url);
            } catch (Exception ignored) {}



            if (itemView.watermarkView != null) {
                if (Utilities.hasText(menuItem.watermarkUrl)) {
                    itemView.watermarkView.setImageURI(menuItem.watermarkUrl);
                    itemView.watermarkView.setVisibility(View.VISIBLE);
                } else itemView.watermarkView.setVisibility(View.GONE);
            }

            // The item badge is hidden for out-of-stock products and shown otherwise.
            if (itemView.badgeView != null) itemView.badgeView.setVisibility(menuItem.isOutOfStock() ? View.GONE: View.VISIBLE);


            // The add control shows only for unselected, in-stock products; the overlay block
            // below can force it visible again.
            if (itemView.addContainer != null) {
                i2 =  (!menuItem.isItemSelected() && !menuItem.isOutOfStock()) ? View.VISIBLE : View.GONE;
                itemView.addContainer.setVisibility(i2);
            }

            // The two badges are exclusive: a selected product shows altBadgeView, an unselected
            // one altBadgeContainer.
            try {
                if (itemView.altBadgeView != null && itemView.altBadgeContainer != null) {
                    if (menuItem.isItemSelected()) {
                        itemView.altBadgeView.setVisibility(View.VISIBLE);
                        itemView.altBadgeContainer.setVisibility(View.GONE);
                    } else {
                        itemView.altBadgeView.setVisibility(View.GONE);
                        itemView.altBadgeContainer.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
            }

            // This block runs only when the layout has an unavailable overlay and, for the text, a
            // legal-age view. Out-of-stock products get the overlay and the default text; in-stock
            // products get the add control forced visible, even when selected, with an
            // ItemClickListener for this position that replaces the constructor's handler.
            int visibility = menuItem.isOutOfStock() ? View.VISIBLE: View.GONE;
            if (itemView.unavailableOverlay != null) {
                itemView.unavailableOverlay.setVisibility(visibility);
                if (itemView.legalAgeView != null) {
                    itemView.legalAgeView.setText(2132018962);
                    itemView.legalAgeView.setTextColor(ContextCompat.getColor(this.context, 2131100907));
                    itemView.legalAgeView.setTextSize(2, 12);
                    // When this boolean resource is set, the message depends on whether the
                    // product lists alternative items; an out-of-stock product has it reset to the
                    // default text just below.
                    if (this.context.getResources().getBoolean(2131034161)) {
                        if ( menuItem.alternativeItems != null && !menuItem.alternativeItems.isEmpty())
                            itemView.legalAgeView.setText(2132019142);
                        else
                            itemView.legalAgeView.setText(2132018962);


                    }

                    if (menuItem.isOutOfStock()) {
                        itemView.legalAgeView.setText(2132018962);
                        itemView.unavailableOverlay.setVisibility(View.VISIBLE);
                    } else {
                        if (itemView.addContainer != null) {
                            itemView.addContainer.setVisibility(View.VISIBLE);
                            itemView.addContainer.setOnClickListener(new ItemClickListener(this, position));

                        }



                    }
                }
            }

            // The "birthdate" preference decides the paths below: a non-empty stored value counts
            // as known, while null or empty shows the prompt overlay with its own background
            // color, drawable, text color and text.
            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;

            // For in-stock legal-age products with a known birthdate, the overlay appears only
            // when purchase is not allowed, and vertical layouts then also hide the add control
            // and use 14sp text; addContainer is assumed present there.
            if (menuItem.requiresLegalAge && !menuItem.isOutOfStock()){
                if (itemView.unavailableOverlay!= null && itemView.legalAgeView != null) {
                    itemView.legalAgeView.setOnClickListener(new HolderDismissClickListener(this, itemView,  position));
                    itemView.legalAgeView.setTextColor(ContextCompat.getColor(this.context, 2131100907));

                    if (preferenceStore.getStringPreference("birthdate") != null && !Objects.requireNonNull(preferenceStore.getStringPreference("birthdate")).isEmpty()) {
                        if (menuItem.isPurchaseNotAllowed) {
                            itemView.unavailableOverlay.setVisibility(View.VISIBLE);
                            if (this.layoutType.isVertical()) {
                                itemView.addContainer.setVisibility(View.GONE);
                                itemView.legalAgeView.setText(2132017202);
                                itemView.legalAgeView.setTextSize(2, 14);
                            } else itemView.legalAgeView.setText(2132017202);
                        }
                    } else {
                        itemView.unavailableOverlay.setVisibility(View.VISIBLE);
                        itemView.unavailableOverlay.setBackgroundColor(ContextCompat.getColor(this.context, 2131101361));
                        itemView.legalAgeView.setBackgroundResource(2131230842);

                        itemView.legalAgeView.setTextColor(ContextCompat.getColor(this.context, 2131099678));
                        itemView.legalAgeView.setText(2132019300);
                        itemView.legalAgeView.setTextSize(2, 12);


                    }
                }
            }

            // Runs for in-stock items whose isPMIItem Boolean is non-null, and it is unboxed
            // below. The first branch acts only for PMI items when both views exist. The else
            // branch is reached only when isPMIItem is false, the item requires legal age and both
            // views exist, so it repeats the legal-age handling above with a
            // HolderDismissRetryClickListener replacing the handler set there.
            if (menuItem.isPMIItem != null && !menuItem.isOutOfStock()) {
                if (menuItem.isPMIItem || !menuItem.requiresLegalAge || itemView.unavailableOverlay == null || itemView.legalAgeView == null) {
                    if (menuItem.isPMIItem && itemView.unavailableOverlay != null && itemView.legalAgeView != null) {
                        itemView.legalAgeView.setOnClickListener(new HolderDismissAltClickListener(this, itemView, position));
                        itemView.legalAgeView.setTextColor(ContextCompat.getColor(this.context, 2131100907));
                        if (preferenceStore.getStringPreference("birthdate") != null && !Objects.requireNonNull(preferenceStore.getStringPreference("birthdate")).isEmpty()) {
                            if (menuItem.isPurchaseNotAllowed) {
                                itemView.unavailableOverlay.setVisibility(View.VISIBLE);
                                if (this.layoutType.isVertical()) {
                                    itemView.addContainer.setVisibility(View.GONE);
                                    itemView.legalAgeView.setText(2132017202);
                                    itemView.legalAgeView.setTextSize(2, 14);
                                } else itemView.legalAgeView.setText(2132017202);

                            } else if (!menuItem.checkPMIItemEligibility(menuItem)) {
                                // With a known birthdate and purchase allowed, an item failing
                                // checkPMIItemEligibility gets the overlay only when the adapter
                                // model reports isPMIUser or pmiConsentGiven.
                                if (model.isPMIUser || model.pmiConsentGiven) {
                                    itemView.unavailableOverlay.setVisibility(View.VISIBLE);

                                    itemView.legalAgeView.setText(2132018912);
                                    itemView.legalAgeView.setTextSize(2, 12);
                                    }
                           }
                        } else {

                            itemView.unavailableOverlay.setVisibility(View.VISIBLE);
                            itemView.unavailableOverlay.setBackgroundColor(ContextCompat.getColor(this.context, 2131101361));
                            itemView.legalAgeView.setBackgroundResource(2131230842);

                            itemView.legalAgeView.setTextColor(ContextCompat.getColor(this.context, 2131099678));
                            itemView.legalAgeView.setText(2132019300);
                            itemView.legalAgeView.setTextSize(2, 12);


                        }
                    }
                } else {
                    if (itemView.legalAgeView != null) {
                        itemView.legalAgeView.setOnClickListener(new HolderDismissRetryClickListener(this, itemView, position));
                        itemView.legalAgeView.setTextColor(ContextCompat.getColor(this.context, 2131100907));
                        if (preferenceStore.getStringPreference("birthdate") != null && !Objects.requireNonNull(preferenceStore.getStringPreference("birthdate")).isEmpty()) {
                            if (menuItem.isPurchaseNotAllowed) {
                                itemView.unavailableOverlay.setVisibility(View.VISIBLE);
                                if (this.layoutType.isVertical()) {
                                    itemView.addContainer.setVisibility(View.GONE);
                                    itemView.legalAgeView.setText(2132017202);
                                    itemView.legalAgeView.setTextSize(2, 14);
                                } else itemView.legalAgeView.setText(2132017202);

                            }
                        } else {
                            itemView.unavailableOverlay.setVisibility(View.VISIBLE);
                            itemView.unavailableOverlay.setBackgroundColor(ContextCompat.getColor(this.context, 2131101361));
                            itemView.legalAgeView.setBackgroundResource(2131230842);

                            itemView.legalAgeView.setTextColor(ContextCompat.getColor(this.context, 2131099678));
                            itemView.legalAgeView.setText(2132019300);
                            itemView.legalAgeView.setTextSize(2, 12);


                        }
                    }
                }
            }

            // The select button hides once the product is selected; both layout branches apply the
            // same rule.
            if (itemView.selectButton != null) {
                if (this.layoutType == LayoutType.HorizontalLayoutAltType.INSTANCE) {
                    itemView.selectButton.setVisibility(menuItem.isItemSelected() ? View.GONE : View.VISIBLE);
                } else itemView.selectButton.setVisibility(menuItem.isItemSelected() ? View.GONE : View.VISIBLE);
            }

            // Selected products show their count and the divider next to it; unselected ones hide
            // both.
            if (itemView.selectedCountView != null) {
                if (menuItem.isItemSelected()) {
                    itemView.selectedCountView.setVisibility(View.VISIBLE);
                    itemView.selectedCountView.setText(menuItem.itemsCountSimple());
                    if (itemView.selectedDivider != null) itemView.selectedDivider.setVisibility(View.VISIBLE);
                } else {
                    itemView.selectedCountView.setVisibility(View.GONE);
                    if (itemView.selectedDivider != null) itemView.selectedDivider.setVisibility(View.GONE);

                }
            }

            // In VerticalLayoutType selected customizations replace the description; without them
            // the description text is set only when the boolean resource is on, and the view is
            // hidden otherwise. Other layouts show the description only when it is non-empty.
            if (itemView.descriptionView != null) {
                if (this.layoutType == LayoutType.VerticalLayoutType.INSTANCE) {
                    if (menuItem.isCustomizationSelected()) {

                        itemView.descriptionView.setVisibility(View.VISIBLE);
                        itemView.descriptionView.setText(menuItem.getSelectedCustomizations());
                    } else {
                        if (this.context.getResources().getBoolean(2131034174))
                            itemView.descriptionView.setText(menuItem.description);
                        else itemView.descriptionView.setVisibility(View.GONE);
                    }
                } else {
                    if (menuItem.description == null || menuItem.description.isEmpty())
                       itemView.descriptionView.setVisibility(View.GONE);
                    else {
                        itemView.descriptionView.setVisibility(View.VISIBLE);
                        itemView.descriptionView.setText(menuItem.description);
                    }

                }

            }

            // The increment and remove views copy the visibility just given to selectedDivider, so
            // they appear only for selected products; rightDivider is assumed present whenever
            // leftDivider is.
            if (itemView.selectedDivider != null && itemView.leftDivider != null) {
                itemView.leftDivider.setVisibility(itemView.selectedDivider.getVisibility());
                itemView.rightDivider.setVisibility(itemView.selectedDivider.getVisibility());
            }

            // A non-blank discount label wins over the promo tag; with neither, the view is
            // hidden.
            if (itemView.discountView != null) {
                if (!Utilities.isBlank(menuItem.discountLabel)) {
                    itemView.discountView.setVisibility(View.VISIBLE);
                    itemView.discountView.setText(menuItem.discountLabel);
                } else if (!Utilities.isBlank(menuItem.promoTag)) {
                    itemView.discountView.setVisibility(View.VISIBLE);
                    itemView.discountView.setText(menuItem.promoTag);

                } else itemView.discountView.setVisibility(View.GONE);
            }

            // The unit label shows only when the product has one and the boolean resource is set.
            if (itemView.unitView != null) {
                if (menuItem.getUnitLabel() != null && this.context.getResources().getBoolean(2131034215)) {
                    itemView.unitView.setVisibility(View.VISIBLE);
                    itemView.unitView.setText(menuItem.getUnitLabel());
                } else itemView.unitView.setVisibility(View.GONE);
            }

            // Applied after every block above, so it overrides their visibility choices for these
            // four views.
            if (this.hideDetails) {
                if (itemView.labelView != null) itemView.labelView.setVisibility(View.GONE);
                if (itemView.descriptionView != null) itemView.descriptionView.setVisibility(View.GONE);
                if (itemView.priceView != null) itemView.priceView.setVisibility(View.GONE);
                if (itemView.discountView != null) itemView.discountView.setVisibility(View.GONE);
            }

            // Vertical layouts outside single-store mode mark out-of-stock rows and fade them to
            // 72% opacity; in-stock rows are reset to full opacity so reused views do not stay
            // faded.
            if (itemView.outOfStockView != null && this.layoutType.isVertical() && !model.singleStore) {
                itemView.outOfStockView.setVisibility(menuItem.isOutOfStock() ? View.VISIBLE : View.GONE);
                itemView.itemView.setAlpha(menuItem.isOutOfStock() ? 0.72f : 1.0f);
            }

            // In vertical layouts the count view shows only for selected products, though its text
            // is set either way.
            if (itemView.countView != null && this.layoutType.isVertical()) {
                itemView.countView.setVisibility(menuItem.isItemSelected() ? View.VISIBLE : View.GONE);
                itemView.countView.setText(menuItem.itemsCountSimple());
            }

            // With this boolean resource set, separator rows without showDivider are drawn as
            // grouped cards between section headers, with background, margins and divider chosen
            // from their neighbors.
            if (this.context.getResources().getBoolean(2131034155)) {
                if (holder instanceof SeparatorHolder) {
                    SeparatorHolder separatorHolder = (SeparatorHolder) holder;
                    boolean lastItem;
                    boolean firstItem;

                    // rows are grouped between section headers (view type 12)
                    if (position != (this.items.size() - 1)) {
                        // A row is last when it ends the list or the next row is a header, and
                        // first when it starts the list or follows a header. For items [header, A,
                        // B, header, C], A is first, B is last and C is both, so C gets the
                        // single-card background and no divider.
                        lastItem = (position + 1 < items.size() && getItemViewType(position + 1) == 12);
                    } else lastItem = true;

                    firstItem = (position == 0 || getItemViewType(position - 1) == 12);

                    if (!separatorHolder.showDivider) {

                        RelativeLayout.LayoutParams layoutParams;

                        // Single, first, last and middle rows each get their own background;
                        // single and first rows hide the divider, last rows get a 2dp bottom
                        // margin, and every case keeps 1dp side margins.
                        if (firstItem && lastItem) {
                            separatorHolder.container.setBackground(ContextCompat.getDrawable(this.context, 2131231644));
                            layoutParams = (RelativeLayout.LayoutParams)separatorHolder.container.getLayoutParams();
                            layoutParams.setMargins(Utilities.dp(1), Utilities.dp(1), Utilities.dp(1), Utilities.dp(1));
                            separatorHolder.divider.setVisibility(View.GONE);
                        } else if (firstItem) {
                            separatorHolder.container.setBackground(ContextCompat.getDrawable(this.context, 2131231646));
                            layoutParams = (RelativeLayout.LayoutParams)separatorHolder.container.getLayoutParams();
                            layoutParams.setMargins(Utilities.dp(1), Utilities.dp(1), Utilities.dp(1), 0);
                            separatorHolder.divider.setVisibility(View.GONE);

                        } else if (lastItem) {
                            separatorHolder.container.setBackground(ContextCompat.getDrawable(this.context, 2131231645));
                            layoutParams = (RelativeLayout.LayoutParams)separatorHolder.container.getLayoutParams();
                            layoutParams.setMargins(Utilities.dp(1), 0, Utilities.dp(1), Utilities.dp(2));
                            separatorHolder.divider.setVisibility(View.VISIBLE);


                        } else {
                            separatorHolder.container.setBackground(ContextCompat.getDrawable(this.context, 2131101361));
                            layoutParams = (RelativeLayout.LayoutParams)separatorHolder.container.getLayoutParams();
                            layoutParams.setMargins(Utilities.dp(1), 0, Utilities.dp(1), 0);
                            separatorHolder.divider.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }


            // Applied last, so hideThumbnail always decides the photo's visibility.
            if (this.hideThumbnail) {
                itemView.photoView.setVisibility(View.GONE);
            } else
                itemView.photoView.setVisibility(View.VISIBLE);

        }


       else if (holder instanceof HeaderHolder) {
            // Header rows read the raw item through getItem and show its getItemLabel(), or an
            // empty string when it is null.
            HeaderHolder itemView = (HeaderHolder)holder;

            IListItem headerItem = (IListItem) getItem(position);

            if (headerItem != null) {
                itemView.titleView.setText(headerItem.getItemLabel());
            } else
                itemView.titleView.setText("");

        }
      else if (holder instanceof SpacerHolder) {
            // the click handler is set in createViewHolder
        }
        else if (holder instanceof StoreHolder) {

            // Store rows cast the raw item to ServiceObject, so only ServiceObject items may reach
            // a StoreHolder. A closed store shows the closed string instead of its ETA, and the
            // ETA view is made visible either way.
            ServiceObject serviceObject = (ServiceObject)getItem(position);
            StoreHolder storeHolder = (StoreHolder)holder;

            if (storeHolder.etaView != null) {
                storeHolder.etaView.setVisibility(View.VISIBLE);
                if (!serviceObject.isClosed())
                    storeHolder.etaView.setText(serviceObject.getEtaText(context));
                else {
                    String closedLabel = context.getString(2132017357);
                    storeHolder.etaView.setText(closedLabel);
                }
            }

            // The open icon is made visible for every store row, closed or not.
            if (storeHolder.openIcon != null)
                storeHolder.openIcon.setVisibility(View.VISIBLE);


            String brandName = serviceObject.getItemLabel();
            storeHolder.nameView.setText(brandName);


            // Tags are joined with a bare comma, so ["Pizza", "Burgers"] becomes "Pizza,Burgers";
            // a store without tags gets empty text so a reused row shows none.
            if (serviceObject.storeTags != null && serviceObject.storeTags.size() > 0) {
                String tags = TextUtils.join(",", serviceObject.storeTags);
                storeHolder.tagsView.setText(tags);
            } else storeHolder.tagsView.setText("");


            // The logo view is loaded from the store's backgroundImageUrl.
            Uri uri = ImageUtils.toUri(((ServiceObject)getItem(position)).backgroundImageUrl);
            ((StoreHolder)holder).logoView.setImageURI(uri);

            if (((StoreHolder)holder).favoriteIcon != null) {
                if (serviceObject.isFavoriteStore)
                    ((StoreHolder)holder).favoriteIcon.setVisibility(View.VISIBLE);
                else ((StoreHolder)holder).favoriteIcon.setVisibility(View.GONE);
            }

            // The rating passes through its string form into a float, so 4.5 becomes "4.5" and
            // then 4.5f.
            if (((StoreHolder)holder).ratingBar != null ) {
                ((StoreHolder)holder).ratingBar.setRating(Float.parseFloat(serviceObject.rating + ""));
            }

            // A positive rating shows the review block with text such as "4.5 (120 reviews)"; zero
            // or less hides it.
            if (((StoreHolder)holder).reviewsView != null) {
                if (serviceObject.rating > 0) {
                    ((StoreHolder) holder).containerView.setVisibility(View.VISIBLE);
                    ((StoreHolder) holder).reviewsView.setText(serviceObject.rating + " (" + serviceObject.reviews + " reviews)");
                } else ((StoreHolder)holder).containerView.setVisibility(View.GONE);
            }

        }

    }


}
