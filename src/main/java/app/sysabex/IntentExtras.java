/*
 * Reads a DiscountModel extra from an Intent through the class-checked getSerializableExtra, under
 * the key that DealActionThunk uses for payload data.
 */
package app.sysabex;

import android.content.Intent;

import co.dorrotro.dealdiscounts.model.DiscountModel;

import java.io.Serializable;

public final class IntentExtras {
    public static Serializable getOrderData(Intent intent) {
        return intent.getSerializableExtra("0xbabe", DiscountModel.class);
    }
}
