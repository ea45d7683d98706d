/*
 * Adapter for home-page category tiles built on ServiceListAdapter. It picks a grid or list row
 * layout from the layout mode, device type, label alignment and model flags. It then binds each
 * item's label, description and image and, for list rows in single-store mode, an ETA taken from
 * the matching store collection. Both holder types size their image from a height derived from the
 * column count, and attach an image click handler only when an item click callback is already set.
 */
package app.home;

import app.callbacks.AddressTypeClickListener;
import app.callbacks.MixedActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;
import co.dorrotro.pojos.MarketStoreCollection;
import co.dorrotro.pojos.MarketStoreSection;
import co.dorrotro.pojos.services.HomePageItemBean;
import co.dorrotro.pojos.services.ServiceObject;
import co.dorrotro.ui.model.IListItem;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.Utilities;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.Iterator;

import listing.ListingView;

public final class HomePageAdapter extends ServiceListAdapter<IListItem> {
    /**
     * Must be set before holders are created, because each holder checks it only once, in its
     * constructor.
     */
    public ListingView.Section.Callback itemClickListener;
    /**
     * Compared case-insensitively against "under" when choosing a layout. The default "BOTTOM"
     * never matches, so list rows appear only after this is changed.
     */
    public String labelAlignment = "BOTTOM";
    /**
     * Null until a holder computes it or a caller sets it; while null, images keep their layout
     * height. It is shared by every holder, so the last computed value wins.
     */
    public Integer itemHeight;
    /**
     * Fixed at construction. Modes 5021 and 5031 select the no-name grid layout, and 5021, 5031
     * and 503 set the column count in the holders.
     */
    public final int layoutMode;

    public HomePageAdapter(Context context, ArrayList arrayList, int layoutMode) {
        super(context, arrayList);
        this.layoutMode = layoutMode;
    }

    /**
     * Checks run in a fixed order: mode first, then tablet, then label alignment. Example: mode
     * 503 on a phone with labelAlignment "under" and custom fields gives a list row, while the
     * same setup with "BOTTOM" gives the default no-name grid.
     */
    @Override // app.home.ServiceListAdapter
    public final RecyclerView.ViewHolder createViewHolder(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int mode = this.layoutMode;
        // Modes 5021 and 5031 skip every other check and always use the no-name grid tile.
        if (mode != 5021 && mode != 5031) {
            Context context = viewGroup.getContext();
            // On tablets, the label alignment and model flags are never consulted.
            if (context.getResources().getBoolean(R.bool.is_tablet)) {
                return new GridItemHolder(layoutInflater.inflate(R.layout.griditem_home_category3, viewGroup, false));
            }
            // A list row needs "under" alignment plus either custom fields on the model or a
            // non-default layout.
            if (this.labelAlignment.equalsIgnoreCase("under") && (ServicesModel.instance().hasCustomFields || !Utilities.isDefaultLayout())) {
                return new ListItemHolder(layoutInflater.inflate(R.layout.list_home_category3, viewGroup, false));
            }
            return new GridItemHolder(layoutInflater.inflate(R.layout.griditem_home_category3_noname_default, viewGroup, false));
        }
        return new GridItemHolder(layoutInflater.inflate(R.layout.griditem_home_category3_noname, viewGroup, false));
    }

    /**
     * Item types of zero or below fall back to 1, while a type of 7, for example, is returned
     * unchanged. The position must lie within the list, because getItem yields null outside it.
     */
    @Override // app.home.ServiceListAdapter
    public final int getItemViewType(int position) {
        int itemViewType = ((IListItem) getItem(position)).getItemViewType();
        return itemViewType > 0 ? itemViewType : 1;
    }

    /**
     * Binds by holder class, and any other holder type is left untouched. Labels and descriptions
     * are uppercased when the model's homePageAlignCenter flag is set.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isGridHolder = holder instanceof GridItemHolder;
        ServicesModel servicesModel = this.model;
        if (isGridHolder) {
            IListItem item = (IListItem) getItem(position);
            GridItemHolder gridItemHolder = (GridItemHolder) holder;
            if (gridItemHolder.titleView != null) {
                // An empty label hides the title and clears its text, so a recycled view does not
                // keep showing the previous item's label.
                if (!Utilities.isEmpty(item.getItemLabel())) {
                    gridItemHolder.titleView.setVisibility(View.VISIBLE);
                    gridItemHolder.titleView.setText(servicesModel.homePageAlignCenter ? item.getItemLabel().toUpperCase() : item.getItemLabel());
                } else {
                    gridItemHolder.titleView.setVisibility(View.GONE);
                    gridItemHolder.titleView.setText("");
                }
            }
            TextView descriptionView = gridItemHolder.descriptionView;
            if (descriptionView != null) {
                // An empty description only hides the view; its old text stays set but is not
                // shown.
                if (Utilities.isEmpty(item.getItemDescription())) {
                    descriptionView.setVisibility(View.GONE);
                } else {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(servicesModel.homePageAlignCenter ? item.getItemDescription().toUpperCase() : item.getItemDescription());
                }
            }
            // Images are centre-cropped into the tile, with a placeholder drawable shown while
            // loading, using the model's app context rather than the view's context.
            RequestBuilder request = Glide.with(ServicesModel.instance().appContext).load(item.getItemImageUrl());
            ((RequestBuilder) ((RequestBuilder) request.centerCrop())
                    .placeholder(ContextCompat.getDrawable(ServicesModel.instance().appContext, 2131231601))).into(gridItemHolder.imageView);
            return;
        }
        if (holder instanceof ListItemHolder) {
            IListItem item = (IListItem) getItem(position);
            // The same item is cast to HomePageItemBean to read its id, so list rows require items
            // of that type.
            HomePageItemBean homePageItemBean = (HomePageItemBean) getItem(position);
            ListItemHolder listItemHolder = (ListItemHolder) holder;
            if (listItemHolder.titleView != null) {
                if (!Utilities.isEmpty(item.getItemLabel())) {
                    listItemHolder.titleView.setVisibility(View.VISIBLE);
                    listItemHolder.titleView.setText(servicesModel.homePageAlignCenter ? item.getItemLabel().toUpperCase() : item.getItemLabel());
                } else {
                    listItemHolder.titleView.setVisibility(View.GONE);
                    listItemHolder.titleView.setText("");
                }
            }
            TextView descriptionView = listItemHolder.descriptionView;
            if (descriptionView != null) {
                if (Utilities.isEmpty(item.getItemDescription())) {
                    descriptionView.setVisibility(View.GONE);
                } else {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(servicesModel.homePageAlignCenter ? item.getItemDescription().toUpperCase() : item.getItemDescription());
                }
            }
            TextView etaView = listItemHolder.etaView;
            // The ETA is only considered when the layout has an ETA view and the model is in
            // single-store mode.
            if (etaView != null && servicesModel.singleStore) {
                ServiceObject activeService = servicesModel.activeService;
                if (activeService != null) {
                    // Shows the ETA of the first store collection matching this item, if it has one.
                    Iterator<MarketStoreSection> it = activeService.marketStoreSections.iterator();
                    while (it.hasNext()) {
                        MarketStoreCollection collection = it.next().getCollection();
                        // Ids are matched with equals called on the collection id, so that id must
                        // not be null.
                        if (collection.getId().equals(homePageItemBean.getItemId())) {
                            // Only the first match is used, and a match without "etaText" hides
                            // the container. When no section matches, the container keeps whatever
                            // visibility it already had.
                            if (collection.getAdditionalData().containsKey("etaText")) {
                                listItemHolder.etaContainer.setVisibility(View.VISIBLE);
                                // The value is shown through toString, so a non-string entry
                                // appears in its string form.
                                etaView.setText(collection.getAdditionalData().get("etaText").toString());
                            } else {
                                listItemHolder.etaContainer.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }
            }
            RequestBuilder request = Glide.with(ServicesModel.instance().appContext).load(item.getItemImageUrl());
            ((RequestBuilder) ((RequestBuilder) request.centerCrop())
                    .placeholder(ContextCompat.getDrawable(ServicesModel.instance().appContext, 2131231601))).into(listItemHolder.imageView);
        }
    }

    /**
     * Grid tile holder. Its title and description may be absent from a given layout, which is why
     * binding checks them for null.
     */
    public final class GridItemHolder extends ServiceListAdapter<IListItem>.ServiceItemHolder {
        public final TextView descriptionView;
        public final ImageView imageView;
        public final TextView titleView;

        public GridItemHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.header_label);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.collection_layout);
            this.descriptionView = (TextView) view.findViewById(R.id.description);
            ImageView imageView = (ImageView) view.findViewById(R.id.background_image);
            this.imageView = imageView;
            TextView textView = this.titleView;
            if (textView != null) {
                // Titles wrap to at most two lines.
                textView.setMaxLines(2);
            }
            // Mode 5021 gives 2 columns, and modes 5031 and 503 give 3; any other mode leaves 0.
            int columns = 0;
            int mode = HomePageAdapter.this.layoutMode;
            if (mode == 5021) {
                columns = 2;
            } else if (mode == 5031 || mode == 503) {
                columns = 3;
            }
            // Only 3-column modes recompute the height. The 2-column and other modes reuse
            // whatever itemHeight already holds.
            if (columns > 2) {
                // Example: on a 1080 px wide screen where dpToPx(4) returns 12 and dpToPx(8)
                // returns 24, the height is 1080 / 3 - 12 * 3 - 24 * 2 = 360 - 36 - 48 = 276.
                HomePageAdapter.this.itemHeight = Utilities.screenWidth / columns - (Utilities.dpToPx(4) * columns) - (Utilities.dpToPx(8) * 2);
            }
            if (HomePageAdapter.this.itemHeight != null) {
                // The layout params are changed here in the constructor, before the view is first
                // laid out.
                imageView.getLayoutParams().height = HomePageAdapter.this.itemHeight;
            }
            if (HomePageAdapter.this.itemClickListener != null) {
                // This handler sits on the image, in addition to any whole-row listener set by the
                // base holder.
                imageView.setOnClickListener(new AddressTypeClickListener(this, 3));
            }
        }
    }

    /**
     * List row holder with the same sizing and click rules as the grid tile, plus an ETA text view
     * and its container.
     */
    public final class ListItemHolder extends ServiceListAdapter<IListItem>.ServiceItemHolder {
        public final TextView descriptionView;
        public final TextView etaView;
        public final LinearLayout etaContainer;
        public final ImageView imageView;
        public final TextView titleView;

        public ListItemHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.header_label);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.collection_layout);
            this.descriptionView = (TextView) view.findViewById(R.id.description);
            ImageView imageView = (ImageView) view.findViewById(R.id.background_image);
            this.imageView = imageView;
            // Either ETA view may be missing from a layout; binding skips the ETA when the text
            // view is null.
            this.etaView = (TextView) view.findViewById(R.id.etaText);
            this.etaContainer = (LinearLayout) view.findViewById(R.id.eta_container);
            int columns = 0;
            int mode = HomePageAdapter.this.layoutMode;
            if (mode == 5021) {
                columns = 2;
            } else if (mode == 5031 || mode == 503) {
                columns = 3;
            }
            // Uses the same height formula as the grid tile, and the result overwrites the shared
            // itemHeight.
            if (columns > 2) {
                HomePageAdapter.this.itemHeight = Utilities.screenWidth / columns - (Utilities.dpToPx(4) * columns) - (Utilities.dpToPx(8) * 2);
            }
            if (HomePageAdapter.this.itemHeight != null) {
                imageView.getLayoutParams().height = HomePageAdapter.this.itemHeight;
            }
            if (HomePageAdapter.this.itemClickListener != null) {
                // The image is wired with a different handler class and argument than the grid
                // tile uses.
                imageView.setOnClickListener(new MixedActionClickListener(this, 6));
            }
        }
    }
}
