/*
 * Binds the nickname activity layout with view binding. inflate creates the views from
 * activity_nickname and passes the root to bind, which looks up six views by id in a fixed order:
 * three nickname text views, a scroll view, a title and an edit text. The first lookup that
 * returns null stops the search and throws, so an instance is only built when all six are found.
 * The root must be a RelativeLayout for the final cast to succeed. getRoot and getRootView return
 * the same object, typed as View and as RelativeLayout.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNicknameBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView countryHouseNickName;

    @NonNull
    public final TextView homeNickName;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText typeYourOwnNickName;

    @NonNull
    public final TextView workNickName;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * checked as non-null.
     */
    private ActivityNicknameBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView countryHouseNickName, @NonNull TextView homeNickName,
            @NonNull ScrollView scrollView, @NonNull TextView title,
            @NonNull EditText typeYourOwnNickName, @NonNull TextView workNickName) {
        this.rootView = rootView;
        this.countryHouseNickName = countryHouseNickName;
        this.homeNickName = homeNickName;
        this.scrollView = scrollView;
        this.title = title;
        this.typeYourOwnNickName = typeYourOwnNickName;
        this.workNickName = workNickName;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the inflated layout, which bind needs;
        // the view is then added to parent by hand, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNicknameBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out of this block leaves id naming the
        // missing view. If both scroll_view and title are absent, the message names scroll_view
        // because it is checked first.
        missingId: {
            id = R.id.countryHouseNickName;
            TextView countryHouseNickName = ViewBindings.findChildViewById(rootView, id);
            if (countryHouseNickName == null) {
                break missingId;
            }

            id = R.id.homeNickName;
            TextView homeNickName = ViewBindings.findChildViewById(rootView, id);
            if (homeNickName == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.typeYourOwnNickName;
            // typeYourOwnNickName is found as an EditText, so a view of another type under that id
            // would fail the generic cast rather than return null.
            EditText typeYourOwnNickName = ViewBindings.findChildViewById(rootView, id);
            if (typeYourOwnNickName == null) {
                break missingId;
            }

            id = R.id.workNickName;
            TextView workNickName = ViewBindings.findChildViewById(rootView, id);
            if (workNickName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout with no type check, so another root type throws
            // ClassCastException.
            return new ActivityNicknameBinding((RelativeLayout) rootView, countryHouseNickName,
                    homeNickName, scrollView, title, typeYourOwnNickName, workNickName);
        }
        // The missing id is converted to its resource name so the NullPointerException message
        // identifies which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
