/*
 * Binds the notification-history activity layout with view binding. bind looks up five views under
 * the root in a fixed order: the home-up image, the empty-state text, the RecyclerView, the title
 * layout and the title text. It throws on the first one not found, so every constructed instance
 * holds five non-null views. inflate inflates activity_notification_history detached, optionally
 * adds it to a parent, and then calls bind. The root must be a ConstraintLayout.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationHistoryBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView homeUpImageView;

    @NonNull
    public final TextView noNotificationsTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor is private, so an instance can only be built by bind after every lookup has
     * succeeded.
     */
    private ActivityNotificationHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView homeUpImageView, @NonNull TextView noNotificationsTextView,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.homeUpImageView = homeUpImageView;
        this.noNotificationsTextView = noNotificationsTextView;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    /**
     * getRoot returns the same object as getRootView, typed as a plain View.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the layout is inflated unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means root is the layout's own top view and not the
        // parent, which is the view bind must search. Adding it by hand requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_notification_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id of the first view
        // that was not found.
        missingId: {
            id = R.id.home_up_imageView;
            ImageView homeUpImageView = ViewBindings.findChildViewById(rootView, id);
            if (homeUpImageView == null) {
                break missingId;
            }

            id = R.id.no_notifications_text_view;
            TextView noNotificationsTextView = ViewBindings.findChildViewById(rootView, id);
            if (noNotificationsTextView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so a layout with another root
            // type throws ClassCastException.
            return new ActivityNotificationHistoryBinding((ConstraintLayout) rootView,
                    homeUpImageView, noNotificationsTextView, recyclerView, titleLayout,
                    titleText);
        }
        // getResourceName converts the numeric id into its resource name for the exception
        // message, for example the recycler_view entry when only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
