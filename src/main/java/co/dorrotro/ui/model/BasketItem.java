/*
 * Rows the basket and checkout screens build that are not products; type chooses the view, and the
 * constants from 101 up name the kinds. The fixed list answers (no image, tag, sorting, action or
 * quantity) keep the lists from handling them as products, and the price shown is the ready-made
 * text in price.
 */
package co.dorrotro.ui.model;

import android.content.Context;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

import co.dorrotro.pojos.WalletDeduction;
import co.dorrotro.pojos.services.DeliveryCharges;

/**
 * A row of the basket and checkout lists that is not a product: delivery charges, surcharge, card commission,
 * wallet deductions or a special line. {@link #type} is its view type; the amounts are in the local currency
 * ({@link #rawPrice}, {@link #surcharge}, {@link #commissionOnInternationalCards}) with {@link #exchangeRate} to dollars.
 */
public class BasketItem implements IProductItem {
    public static final Integer SPECIAL = 101;
    public static final Integer SURCHARGE_APPLIED = 102;
    public static final Integer COMMISSION_ON_INTERNATIONAL_CARDS = 103;
    public static final Integer WALLET_DEDUCTIONS = 104;
    public static final Integer DELIVERY_CHARGES_DEAL = 105;

    public Integer type;
    public String label;
    public String price = "";
    public int labelColor;
    public double rawPrice;
    /**
     * -1 until a rate is set.
     */
    public double exchangeRate = -1.0;
    public boolean showMinusSign;
    public boolean showUsdLBPConversion;
    public double surcharge;
    public double commissionOnInternationalCards;
    public List<WalletDeduction> deductionsFromWallets = new ArrayList<>();
    public DeliveryCharges deliveryCharges;

    public BasketItem(Integer type, String label, String price) {
        this.type = type;
        this.label = label;
        this.price = price;
    }

    public boolean hasLabelColor() {
        // A colour value of 0 counts as no colour set.
        return labelColor != 0;
    }

    @Override
    public String getIdentifier() {
        // Type and label together, e.g. "102:Surcharge"; two rows with the same type and label
        // share an identifier.
        return type + ":" + label;
    }

    @Override
    public int getItemViewType() {
        // A row with no type gets view type 0.
        return type == null ? 0 : type;
    }

    @Override
    public String getItemLabel() {
        return label;
    }

    @Override
    public String getItemDescription() {
        return null;
    }

    @Override
    public String getItemImageUrl() {
        return null;
    }

    @Override
    public String getItemThumbUrl() {
        return null;
    }

    @Override
    public Integer getItemSorting() {
        return null;
    }

    @Override
    public String getItemTag() {
        return null;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public String getItemQty() {
        return "";
    }

    @Override
    public SpannableString getItemPrice(Context context) {
        // A null price shows as empty text; getPriceLabel returns the same text.
        return new SpannableString(price == null ? "" : price);
    }

    @Override
    public SpannableString getPriceLabel(Context context) {
        return getItemPrice(context);
    }
}
