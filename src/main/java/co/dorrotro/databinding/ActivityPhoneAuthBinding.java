/*
 * Binds the phone-authentication activity layout with view binding. The layout includes a country
 * code picker, a Material confirm button and a phone number edit text. inflate inflates
 * activity_phone_auth unattached, optionally adds it to a parent and passes the root to bind. bind
 * looks up nine views by id in a fixed order and throws on the first one missing, so the private
 * constructor only ever receives non-null views. The root must be a ConstraintLayout. getRoot and
 * getRootView return the same object under two types.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import co.dorrotro.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPhoneAuthBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final MaterialButton confirmBtn;

    @NonNull
    public final RelativeLayout phoneField;

    @NonNull
    public final EditText phoneNumEt;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView titleLabel;

    /**
     * view and view4 are typed as plain View, so any widget with those ids satisfies the lookup.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view4;

    /**
     * The constructor is private, so an instance exists only after bind has found all nine views.
     */
    private ActivityPhoneAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull CountryCodePicker ccp,
            @NonNull MaterialButton confirmBtn, @NonNull RelativeLayout phoneField,
            @NonNull EditText phoneNumEt, @NonNull TextView textView2, @NonNull TextView titleLabel,
            @NonNull View view, @NonNull View view4) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.ccp = ccp;
        this.confirmBtn = confirmBtn;
        this.phoneField = phoneField;
        this.phoneNumEt = phoneNumEt;
        this.textView2 = textView2;
        this.titleLabel = titleLabel;
        this.view = view;
        this.view4 = view4;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated without being attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own top view, which bind searches.
        // The manual addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_phone_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneAuthBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the first missing view. If
        // ccp and confirm_btn are both absent, the message names ccp because it is checked
        // earlier.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.ccp;
            // CountryCodePicker comes from an external widget library, and the lookup returns null
            // like any other view when the id is absent.
            CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.phone_field;
            RelativeLayout phoneField = ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }

            id = R.id.phone_num_et;
            EditText phoneNumEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumEt == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.view;
            // Because the target type is View, this lookup fails only when no child has the id,
            // never because of the widget's type.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout unchecked, so another root type throws
            // ClassCastException.
            return new ActivityPhoneAuthBinding((ConstraintLayout) rootView, backBtn, ccp,
                    confirmBtn, phoneField, phoneNumEt, textView2, titleLabel, view,
                    view4);
        }
        // The numeric id is turned into its resource name so the thrown NullPointerException names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
