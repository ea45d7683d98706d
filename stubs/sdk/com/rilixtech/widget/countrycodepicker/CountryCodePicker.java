// Stand-in for rilixtech's CountryCodePicker (not served): a view holding the selected country (shown as "+code XX"), picked from libphonenumber's regions on tap.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {
    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private String selectedCountryNameCode = "";

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The device's country is selected first, when it has a calling code
        selectCountry(Locale.getDefault().getCountry());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountries();
            }
        });
    }

    /** Selects the (main) country of a calling code, e.g. 961 selects LB; an unknown code leaves the selection. */
    public void setCountryForPhoneCode(int phoneCode) {
        String region = phoneNumberUtil.getRegionCodeForCountryCode(phoneCode);
        if (!PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region) && !"ZZ".equals(region)) {
            selectCountry(region);
        }
    }

    /** The ISO 3166 code of the selected country (e.g. "LB"), or "" when none is selected. */
    public String getSelectedCountryNameCode() {
        return selectedCountryNameCode;
    }

    private void selectCountry(String region) {
        int code = phoneNumberUtil.getCountryCodeForRegion(region);
        if (code == 0) {
            return;
        }
        selectedCountryNameCode = region.toUpperCase(Locale.ROOT);
        setText("+" + code + " " + selectedCountryNameCode);
    }

    private void showCountries() {
        final List<String> regions = new ArrayList<>(phoneNumberUtil.getSupportedRegions());
        Collections.sort(regions);
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            String region = regions.get(i);
            labels[i] = new Locale("", region).getDisplayCountry() + " (+"
                    + phoneNumberUtil.getCountryCodeForRegion(region) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> selectCountry(regions.get(which)))
                .show();
    }
}
