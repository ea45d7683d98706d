/*
 * Gives typed access to four TextViews and an AppCompatImageView inside an item layout whose root
 * is a RelativeLayout. inflate creates the tree and hands it to bind, which checks each child by
 * ID in field order and throws on the first one missing. The private constructor is reached only
 * after all five lookups succeed.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class PaymentDialogItemBinding {
    public final TextView currencyDummy;
    public final TextView currencyTv;
    public final AppCompatImageView paymentIconImage;
    public final TextView subtitleTv;
    public final TextView titleTv;
    /**
     * Private. It is exposed through getRootLayout as a RelativeLayout and through getRoot as a
     * plain View.
     */
    private final RelativeLayout rootView;

    private PaymentDialogItemBinding(RelativeLayout rootView, TextView currencyDummy, TextView currencyTv, AppCompatImageView paymentIconImage, TextView subtitleTv, TextView titleTv) {
        this.rootView = rootView;
        this.currencyDummy = currencyDummy;
        this.currencyTv = currencyTv;
        this.paymentIconImage = paymentIconImage;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static PaymentDialogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PaymentDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. attachToParent decides whether addView runs,
        // and a true value with a null parent fails at that call.
        View root = inflater.inflate(R.layout.payment_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentDialogItemBinding bind(View rootView) {
        int missingId;
        // Lookups run as currencyDummy, currencyTv, paymentIconImage, subtitleTv, titleTv. If
        // currencyTv is missing, missingId gets its ID and the three later views are never looked
        // up.
        TextView currencyDummy = (TextView) ViewBindings.findChildViewById(rootView, 2131427749);
        if (currencyDummy == null) {
            missingId = 2131427749;
        } else {
            TextView currencyTv = (TextView) ViewBindings.findChildViewById(rootView, 2131427750);
            if (currencyTv == null) {
                missingId = 2131427750;
            } else {
                AppCompatImageView paymentIconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428585);
                if (paymentIconImage == null) {
                    missingId = 2131428585;
                } else {
                    TextView subtitleTv = (TextView) ViewBindings.findChildViewById(rootView, 2131428984);
                    if (subtitleTv == null) {
                        missingId = 2131428984;
                    } else {
                        TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, 2131429097);
                        if (titleTv != null) {
                            // Casting the root requires it to be a RelativeLayout; otherwise
                            // ClassCastException is thrown.
                            return new PaymentDialogItemBinding((RelativeLayout) rootView, currencyDummy, currencyTv, paymentIconImage, subtitleTv, titleTv);
                        }
                        missingId = 2131429097;
                    }
                }
            }
        }
        // Reached only after a failed lookup set missingId. The message carries the resource name,
        // not the number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
