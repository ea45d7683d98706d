/*
 * Reads a DiscountModel from a Bundle through the class-checked getSerializable, under the key
 * that DealActionThunk uses for payload data.
 */
package app.sysabex;

import android.os.Bundle;

import co.dorrotro.dealdiscounts.model.DiscountModel;

import java.io.Serializable;

public final class BundleExtras {
    public static Serializable getOrderData(Bundle bundle) {
        return bundle.getSerializable("0xbabe", DiscountModel.class);
    }
}
