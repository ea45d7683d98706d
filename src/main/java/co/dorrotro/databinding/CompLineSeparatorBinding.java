/*
 * Uses the same single-FrameLayout pattern: inflate reads the layout resource without attaching,
 * adds the root to the parent only when asked, and bind wraps that root after a null check.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CompLineSeparatorBinding {
    private final FrameLayout rootView;

    private CompLineSeparatorBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static CompLineSeparatorBinding bind(View view) {
        if (view != null) {
            return new CompLineSeparatorBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static CompLineSeparatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static CompLineSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards means bind receives the new root
        // rather than the parent, even when attaching.
        View root = inflater.inflate(2131624028, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }
}
