/*
 * Converts a touch x over a star view into a rating snapped to a step, rounding intermediate
 * values to two decimals through one lazily built, shared DecimalFormat. Separately, as a
 * ValueSupplier, it returns a value chosen by the type fixed at construction.
 */
package app.ratingbar.ui;

import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzph;

import common.Provider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import config.OrderCallback;
import config.ValueSupplier;

public final class RatingValueProvider implements Provider, ValueSupplier {
    public static DecimalFormat decimalFormat;
    public final int type;

    public RatingValueProvider(int type) {
        this.type = type;
    }

    /** Maps touch X inside the tagged star to a rating, snapping the star's filled fraction to step. */
    public static float snapRating(StarLayout star, float step, float x) {
        // English symbols with '.' as the separator keep the formatted text parseable by
        // Float.parseFloat whatever the default locale.
        if (decimalFormat == null) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
            symbols.setDecimalSeparator('.');
            decimalFormat = new DecimalFormat("#.##", symbols);
        }
        // Example: left 100, width 50, x 130, step 0.5, tag 3 gives 30/50 = 0.6, round(1.2) * 0.5
        // = 0.5, and 3 - (1 - 0.5) = 2.5.
        float xInStar = x - star.getLeft();
        float fractionPos = Float.parseFloat(decimalFormat.format(xInStar / star.getWidth()));
        float fractionalRating = Math.round(fractionPos / step) * step;
        // The tag must be an Integer equal to the rating this star stands for when full; a null or
        // non-Integer tag throws.
        float total = Float.parseFloat(decimalFormat.format((float) ((Integer) star.getTag()).intValue() - (1.0f - fractionalRating)));
        return total;
    }

    @Override
    public Object computeValue() {
        // Type 2 returns zzph.zzd() as is; any other type returns zzpb.zzc() cast to int.
        switch (this.type) {
            case 2:
                return zzph.zzd();
            default:
                {
                    // Reading the list makes sure OrderCallback is initialized
                    List entries = OrderCallback.entries;
                    return (int) zzpb.zzc();
                }
        }
    }
}
