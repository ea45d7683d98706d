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

import views.ViewFinder;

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

    @NonNull
    public final View view;

    @NonNull
    public final View view4;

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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phone_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneAuthBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewFinder.findChildViewById(id, rootView);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.ccp;
            CountryCodePicker ccp = ViewFinder.findChildViewById(id, rootView);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            MaterialButton confirmBtn = ViewFinder.findChildViewById(id, rootView);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.phone_field;
            RelativeLayout phoneField = ViewFinder.findChildViewById(id, rootView);
            if (phoneField == null) {
                break missingId;
            }

            id = R.id.phone_num_et;
            EditText phoneNumEt = ViewFinder.findChildViewById(id, rootView);
            if (phoneNumEt == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewFinder.findChildViewById(id, rootView);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewFinder.findChildViewById(id, rootView);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewFinder.findChildViewById(id, rootView);
            if (view == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewFinder.findChildViewById(id, rootView);
            if (view4 == null) {
                break missingId;
            }

            return new ActivityPhoneAuthBinding((ConstraintLayout) rootView, backBtn, ccp,
                    confirmBtn, phoneField, phoneNumEt, textView2, titleLabel, view,
                    view4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
