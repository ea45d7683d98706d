/*
 * Gives typed access to the views of the user_info_fragment layout, either by inflating that
 * layout or by attaching to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The sixteen view fields are set once in the constructor,
 * so a subclass must have found every view before calling it.
 */
package co.dorrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dorrotro.R;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Abstract, so an instance comes only from the static factories, which return the concrete
 * subclass registered for this layout id.
 */
public abstract class UserInfoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView birthdateField;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText emailField;

    @NonNull
    public final TextView genderField;

    @NonNull
    public final EditText nameField;

    @NonNull
    public final CheckBox optInCheck;

    @NonNull
    public final RelativeLayout optInLayout;

    @NonNull
    public final TextView optInText;

    /**
     * Holds a RelativeLayout, not a text input; the EditText for the number is phoneNumberField.
     */
    @NonNull
    public final RelativeLayout phoneField;

    @NonNull
    public final EditText phoneNumberField;

    @NonNull
    public final RelativeLayout termsLayout;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount goes straight to the base class, and each view argument is stored in the
     * field of the same name as given.
     */
    public UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView birthdateField, CountryCodePicker ccp, CheckBox checkbox, Button confirmButton,
            EditText emailField, TextView genderField, EditText nameField, CheckBox optInCheck,
            RelativeLayout optInLayout, TextView optInText, RelativeLayout phoneField, EditText phoneNumberField,
            RelativeLayout termsLayout, TextView termsText, RelativeLayout titleLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdateField = birthdateField;
        this.ccp = ccp;
        this.checkbox = checkbox;
        this.confirmButton = confirmButton;
        this.emailField = emailField;
        this.genderField = genderField;
        this.nameField = nameField;
        this.optInCheck = optInCheck;
        this.optInLayout = optInLayout;
        this.optInText = optInText;
        this.phoneField = phoneField;
        this.phoneNumberField = phoneNumberField;
        this.termsLayout = termsLayout;
        this.termsText = termsText;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; root also supplies layout
        // parameters to the inflated view even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type, so no cast is needed here, unlike in
        // bind.
        return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false, so the
        // view is left detached.
        return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, null, false, component);
    }

    public static UserInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding for this layout id, hence the cast to this type.
        return (UserInfoFragmentBinding)bind(component, view, R.layout.user_info_fragment);
    }
}
