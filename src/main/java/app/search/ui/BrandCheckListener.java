/*
 * Handles a brand checkbox toggle: it records the brand's new state in the owning adapter,
 * restyles the row's name, and then hands the adapter's selected-brand list to its dialog
 * callback, so the callback sees the change just made.
 */
package app.search.ui;

import android.widget.CompoundButton;
import android.widget.TextView;

import co.dorrotro.pojos.search.BrandModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrandCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BrandModel brand;
    public final BrandFilterAdapter.BrandViewHolder holder;
    public final BrandFilterAdapter owner;

    public BrandCheckListener(BrandFilterAdapter owner, BrandModel brand, BrandFilterAdapter.BrandViewHolder holder) {
        this.owner = owner;
        this.brand = brand;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String brand = this.brand.getBrand();
        // A brand with no name is stored under the empty string rather than null.
        if (brand == null) {
            brand = "";
        }
        this.owner.setBrandSelected(brand, isChecked);
        TextView textView = this.holder.brandName;
        textView.setTypeface(null, isChecked ? 1 : 0);
        List<String> selectedBrands = this.owner.getSelectedBrands();
        Function1 function1 = this.owner.dialog;
        function1.invoke(selectedBrands);
    }
}
