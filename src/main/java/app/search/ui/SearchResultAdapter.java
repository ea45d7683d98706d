/*
 * Binds a mixed list of IListItem rows into a RecyclerView, where view type 12 marks a section
 * header and every other item is drawn as a result row. getItemViewType reduces each item to 12 or
 * 1, createViewHolder picks the holder and layout from that, and onBindViewHolder fills either
 * holder from the item at the same position. When showDividers is set, result rows are styled as
 * rounded groups between headers. Action taps on rows go through ItemClickListener to
 * clickListener, while header action taps go to the SectionHeaderItem's own listener.
 */
package app.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.DebouncedClickListener;
import app.home.ServiceListAdapter;
import androidx.core.content.ContextCompat;

import co.dorrotro.R;
import co.dorrotro.activities.EddressPickerActivity;
import co.dorrotro.pojos.SectionHeaderItem;
import co.dorrotro.ui.lists.items.SearchResultItem;
import co.dorrotro.ui.model.IListItem;
import co.dorrotro.utils.Utilities;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public final class SearchResultAdapter extends ServiceListAdapter<IListItem> {
    /**
     * Receives action taps from result rows; rows show action text only while this is non-null,
     * and holders built while it was null get no action listener.
     */
    public EddressPickerActivity.ActionClickListener clickListener;
    /**
     * When true, binding groups result rows into rounded blocks between headers and sets the
     * divider; when false, backgrounds, margins and dividers are left untouched.
     */
    public boolean showDividers = true;
    /**
     * Layout inflated for every non-header row, fixed by whichever constructor was used.
     */
    public final int layoutResId;
    /**
     * When true, both the remote image and the fallback icon stay hidden.
     */
    public boolean hideImages = false;

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView actionView;
        public final TextView labelView;

        public HeaderViewHolder(View view) {
            super(view);
            this.labelView = (TextView) view.findViewById(R.id.txt_header);
            TextView textView = (TextView) view.findViewById(2131427397);
            this.actionView = textView;
            // The item is looked up at tap time through getAdapterPosition, so the tap follows
            // whatever header the holder is bound to now; items that are not SectionHeaderItem, or
            // that have no listener, ignore the tap.
            textView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public final void onSafeClick(View clickedView) {
                    IListItem item = SearchResultAdapter.this.getItem(HeaderViewHolder.this.getAdapterPosition());
                    if (item instanceof SectionHeaderItem) {
                        SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) item;
                        if (sectionHeaderItem.getClickListener() != null) {
                            sectionHeaderItem.getClickListener().onClick(clickedView);
                        }
                    }
                }
            });
        }
    }

    /**
     * Holds one result row's views; findViewById yields null for any id the inflated layout lacks,
     * which is why binding null-checks several of these.
     */
    public final class ItemViewHolder extends ServiceListAdapter<IListItem>.ServiceItemHolder {
        public final TextView actionView;
        public final RelativeLayout containerLayout;
        public final TextView currencyIconView;
        public final TextView currencyView;
        public final View dividerView;
        public final ImageView iconView;
        public final SimpleDraweeView imageView;
        public final TextView subtitleView;
        public final TextView tagView;
        public final TextView titleView;

        public ItemViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.img_icon);
            this.titleView = (TextView) view.findViewById(R.id.real_title);
            this.subtitleView = (TextView) view.findViewById(R.id.txt_subtitle);
            this.tagView = (TextView) view.findViewById(R.id.txt_tag);
            this.imageView = (SimpleDraweeView) view.findViewById(R.id.img_url);
            TextView textView = (TextView) view.findViewById(R.id.txt_action);
            this.actionView = textView;
            this.containerLayout = (RelativeLayout) view.findViewById(R.id.relative_layout);
            this.dividerView = view.findViewById(R.id.divider);
            this.currencyIconView = (TextView) view.findViewById(R.id.payment_currency_sign);
            this.currencyView = (TextView) view.findViewById(R.id.payment_currency);
            // The listener is attached only if clickListener is already set when the holder is
            // created; setting it later does not reach existing holders.
            if (SearchResultAdapter.this.clickListener != null) {
                textView.setOnClickListener(new ItemClickListener(this));
            }
        }

        /**
         * Lets ItemClickListener reach the enclosing adapter and its clickListener.
         */
        final SearchResultAdapter getAdapter() {
            return SearchResultAdapter.this;
        }
    }

    /**
     * Uses search_result_list_item as the layout for result rows.
     */
    public SearchResultAdapter(Context context, ArrayList<IListItem> arrayList) {
        super(context, arrayList);
        this.layoutResId = R.layout.search_result_list_item;
    }

    public SearchResultAdapter(Context context, ArrayList<IListItem> arrayList, int layoutResId) {
        super(context, arrayList);
        this.layoutResId = layoutResId;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Only type 12 gets the section-header layout; every other type, including the 1 from
        // getItemViewType, gets a result row.
        if (i != 12) {
            return new ItemViewHolder(layoutInflater.inflate(this.layoutResId, viewGroup, false));
        }
        return new HeaderViewHolder(layoutInflater.inflate(R.layout.search_list_section_item, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int i) {
        IListItem item = getItem(i);
        // Null items and all non-header items report type 1, so result rows share one holder type
        // whatever their own view type is.
        if (item == null || item.getItemViewType() != 12) {
            return 1;
        }
        return 12;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            IListItem item = getItem(i);
            // A missing item or an empty label skips binding entirely, leaving the row's views as
            // they were last set.
            if (item == null || Utilities.isNullOrEmpty(item.getItemLabel())) {
                return;
            }
            itemViewHolder.titleView.setText(item.getItemLabel());
            item.getItemLabel();
            TextView textView = itemViewHolder.subtitleView;
            if (textView != null) {
                if (item.getItemDescription() != null && !item.getItemDescription().isEmpty()) {
                    textView.setText(item.getItemDescription());
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
            // Both image views are hidden first so a recycled row does not keep the previous
            // item's picture; the steps below show at most one of them.
            SimpleDraweeView simpleDraweeView = itemViewHolder.imageView;
            if (simpleDraweeView != null) {
                simpleDraweeView.setVisibility(View.GONE);
            }
            ImageView imageView = itemViewHolder.iconView;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            if (!this.hideImages) {
                // A URL shows the remote image; without a URL, or without that view in the layout,
                // the local icon is shown instead.
                if (item.getItemImageUrl() != null && simpleDraweeView != null) {
                    simpleDraweeView.setVisibility(View.VISIBLE);
                    simpleDraweeView.setImageURI(item.getItemImageUrl());
                } else if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            } else if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            TextView tagView = itemViewHolder.tagView;
            if (tagView != null) {
                if (item.getItemTag() != null && !item.getItemTag().isEmpty()) {
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setText(item.getItemTag());
                } else {
                    tagView.setVisibility(View.GONE);
                }
            }
            if (this.showDividers) {
                // Rows next to a section header (or at either end) get rounded corners
                boolean isLast = i == this.items.size() - 1 || (i + 1 < this.items.size() && getItemViewType(i + 1) == 12);
                // Example: for header, A, B, header, C at indexes 0 to 4, A is first only, B is
                // last only because index 3 is a header, and C is both because it follows a header
                // and ends the list.
                boolean isFirst = i == 0 || (i + (-1) >= 0 && getItemViewType(i - 1) == 12);
                Context context = this.context;
                View view = itemViewHolder.dividerView;
                View containerView = itemViewHolder.containerLayout;
                // A row that is both first and last gets all corners rounded with dpToPx(1) above
                // and dpToPx(2) below; a first row gets top corners and dpToPx(1) above; a last
                // row gets bottom corners and dpToPx(2) below; others get plain white with no
                // vertical margin. Only first rows, lone ones included, hide the divider, and side
                // margins are dpToPx(5) in every case.
                if (isFirst && isLast) {
                    containerView.setBackground(ContextCompat.getDrawable(context, R.drawable.m_solid_white_all_corner));
                    ((RelativeLayout.LayoutParams) containerView.getLayoutParams()).setMargins(Utilities.dpToPx(5), Utilities.dpToPx(1), Utilities.dpToPx(5), Utilities.dpToPx(2));
                    view.setVisibility(View.GONE);
                } else if (isFirst) {
                    containerView.setBackground(ContextCompat.getDrawable(context, R.drawable.m_solid_white_top_round_corner));
                    ((RelativeLayout.LayoutParams) containerView.getLayoutParams()).setMargins(Utilities.dpToPx(5), Utilities.dpToPx(1), Utilities.dpToPx(5), 0);
                    view.setVisibility(View.GONE);
                } else if (isLast) {
                    containerView.setBackground(ContextCompat.getDrawable(context, R.drawable.m_solid_white_bottom_round_corner));
                    ((RelativeLayout.LayoutParams) containerView.getLayoutParams()).setMargins(Utilities.dpToPx(5), 0, Utilities.dpToPx(5), Utilities.dpToPx(2));
                    view.setVisibility(View.VISIBLE);
                } else {
                    containerView.setBackground(ContextCompat.getDrawable(context, R.color.m_white));
                    ((RelativeLayout.LayoutParams) containerView.getLayoutParams()).setMargins(Utilities.dpToPx(5), 0, Utilities.dpToPx(5), 0);
                    view.setVisibility(View.VISIBLE);
                }
            }
            TextView actionView = itemViewHolder.actionView;
            if (actionView != null) {
                // The action text is shown only when a listener exists to receive taps and the
                // item supplies an action string.
                if (this.clickListener != null && item.getAction() != null) {
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(item.getAction());
                } else {
                    actionView.setVisibility(View.GONE);
                }
            }
            // Dual currency applies only to SearchResultItem rows while the model's
            // enableDualCurrency flag is on; otherwise the currency views are not touched here.
            if ((item instanceof SearchResultItem) && model.enableDualCurrency) {
                try {
                    String dualCurrency = ((SearchResultItem) item).paymentCurrency;
                    View currencyIcon = itemViewHolder.currencyIconView;
                    TextView currencyView = itemViewHolder.currencyView;
                    try {
                        // Any exception raised while updating the currency views is caught and
                        // ignored, so the bind still completes.
                        if (dualCurrency != null) {
                            currencyView.setText(dualCurrency);
                            currencyIcon.setVisibility(View.VISIBLE);
                            currencyView.setVisibility(View.VISIBLE);
                        } else {
                            currencyIcon.setVisibility(View.GONE);
                            currencyView.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (holder instanceof HeaderViewHolder) {
            // Headers show their label, plus the item tag as action text when the tag is
            // non-empty; the action tap itself is wired in HeaderViewHolder.
            IListItem headerItem = getItem(i);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.labelView.setText(headerItem.getItemLabel());
            TextView headerActionView = headerViewHolder.actionView;
            if (headerItem.getItemTag() != null && !headerItem.getItemTag().isEmpty()) {
                headerActionView.setVisibility(View.VISIBLE);
                headerActionView.setText(headerItem.getItemTag());
            } else {
                headerActionView.setVisibility(View.GONE);
            }
        }
    }
}
