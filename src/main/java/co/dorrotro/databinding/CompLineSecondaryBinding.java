/*
 * Holds the root of a layout that is one FrameLayout and nothing else it refers to. inflate turns
 * the layout resource into a view, adds it to the parent only on request, then passes it to bind,
 * which checks for null and casts.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CompLineSecondaryBinding {
    private final FrameLayout rootView;

    private CompLineSecondaryBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * A null input throws NullPointerException with the message rootView, and any view that is not
     * a FrameLayout fails the cast.
     */
    public static CompLineSecondaryBinding bind(View view) {
        if (view != null) {
            return new CompLineSecondaryBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static CompLineSecondaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static CompLineSecondaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624027, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }
}
