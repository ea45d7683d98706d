/*
 * Gives typed access to the voucher-history screen's root layout, message text, list and title
 * using view binding, with no observable state or rebinding. inflate always inflates detached and
 * then adds the root to the parent itself. Both inflate paths end in bind, which looks up every
 * required child and throws before building the object if any lookup fails.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dorrotro.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityCampaignVoucherHistoryBinding implements ViewBinding {
    /**
     * Refers to the same RelativeLayout as rootView, because bind passes the cast root for both.
     */
    public final RelativeLayout main;
    public final TextView messageTv;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootView;
    public final TextView titleLabel;

    private ActivityCampaignVoucherHistoryBinding(RelativeLayout rootView2, RelativeLayout main2, TextView messageTv2, RecyclerView recyclerView2, TextView titleLabel2) {
        this.rootView = rootView2;
        this.main = main2;
        this.messageTv = messageTv2;
        this.recyclerView = recyclerView2;
        this.titleLabel = titleLabel2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCampaignVoucherHistoryBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params for the root
        // element.
        return inflate(inflater, null, false);
    }

    public static ActivityCampaignVoucherHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView returns the layout root, not the parent.
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_campaign_voucher_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCampaignVoucherHistoryBinding bind(View rootView2) {
        int id;
        // The top-level view must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout main2 = (RelativeLayout) rootView2;
        TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.message_tv);
        if (messageTextView != null) {
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view);
            if (listView != null) {
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_label);
                if (titleView != null) {
                    return new ActivityCampaignVoucherHistoryBinding(main2, main2, messageTextView, listView, titleView);
                }
                id = R.id.title_label;
            } else {
                id = R.id.recycler_view;
            }
        } else {
            id = R.id.message_tv;
        }
        // id holds the first missing ID in lookup order: message_tv, then recycler_view, then
        // title_label. For example, if message_tv is found but recycler_view is not, the message
        // names recycler_view, and title_label is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
