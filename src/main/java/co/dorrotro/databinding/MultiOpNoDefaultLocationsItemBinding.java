/*
 * Binds the multi_op_no_default_locations_item layout, a FrameLayout root with one required
 * TextView. bind throws a NullPointerException naming the textView id when that child is absent.
 * Both inflate overloads end in bind.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class MultiOpNoDefaultLocationsItemBinding {
    private final FrameLayout rootView;
    public final TextView textView;

    private MultiOpNoDefaultLocationsItemBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.textView = textView;
    }

    public static MultiOpNoDefaultLocationsItemBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with false means the root is neither attached nor given parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return this.rootView;
    }

    public static MultiOpNoDefaultLocationsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.multi_op_no_default_locations_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MultiOpNoDefaultLocationsItemBinding bind(View view) {
        // With a single required child, the id is used directly in both the lookup and the error
        // message, so no tracking variable is needed.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
        if (textView != null) {
            return new MultiOpNoDefaultLocationsItemBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView)));
    }
}
