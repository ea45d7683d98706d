/*
 * Binds the Hubtel activity layout with view binding. inflate creates the view tree and passes it
 * to bind, and bind looks up the back button and the custom web view by id. If either view is
 * missing, bind throws before any binding object exists, so every instance holds non-null views.
 * The root must be a LinearLayoutCompat or the cast in bind fails.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import co.dorrotro.R;
import co.dorrotro.ui.components.WebViewCustom;

import androidx.viewbinding.ViewBindings;

public final class ActivityHubtelBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final WebViewCustom webview;

    private ActivityHubtelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView backButton, @NonNull WebViewCustom webview) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.webview = webview;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityHubtelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHubtelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps root as the inflated
        // layout rather than the parent. When attachToParent is true, parent is dereferenced and
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_hubtel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHubtelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id naming the first missing view, and success returns from inside the block.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.webview;
            WebViewCustom webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a LinearLayoutCompat
            // throws ClassCastException here.
            return new ActivityHubtelBinding((LinearLayoutCompat) rootView, backButton, webview);
        }
        // The id is turned into its resource name so the exception message names the missing view,
        // for example the webview id if only that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
