/*
 * PurchaseOrderItemObject models one line of a placed order and prices it as the base price plus
 * the selected customizations of non-free groups, multiplied by the quantity.
 * getSelectedCustomizations turns the selected choices into a short text, which is also used as
 * the list description. toProduct maps the line back onto the store's current menu product so the
 * order can be placed again, copying over stock-limited quantity, instructions and choices. The
 * IProductItem overrides feed the same data to a list row.
 */
package co.dorrotro.pojos.services;

import android.content.Context;
import android.text.SpannableString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import co.dorrotro.ui.model.IProductItem;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.Utilities;
import currency.CurrencyRates;
import kotlin.Pair;

/** A line of a placed order: the product ordered, how many, at what price, with which customizations. */
public class PurchaseOrderItemObject implements IProductItem, Serializable {
    public String id;
    public String marketProductItemId;
    public String label;
    public String imageUrl;
    public String thumbUrl;
    public int quantity;
    public double price;
    public String specialInstructions;
    public String currency;
    public boolean hideDecimals;
    public List<ProductCustomizationGroup> customizationItems = new ArrayList<>();

    /** The unit price with the chosen customizations. */
    public double getUnitPrice() {
        // Starts from the base price. For example, a price of 5 with one selected extra at 1.5 and
        // quantity 2 gives a unit price of 5 + 3 = 8.
        double total = price;
        if (customizationItems != null)
            for (ProductCustomizationGroup g : customizationItems) {
                // Choices in a free group add nothing to the price, even when they are selected.
                if (g.isFree()) continue;
                // Unselected choices contribute 0 because totalPrice returns 0 for them.
                for (ProductCustomizationItem i : g.items) total += i.totalPrice();
            }
        return total;
    }

    /** The line price: unit price times the quantity. */
    public double getTotalPrice() {
        // Continuing the example, a unit price of 8 on a line of quantity 3 gives 24.
        return getUnitPrice() * quantity;
    }

    public String getSelectedCustomizations() {
        // Builds text such as "2x Cheese, Olives". Only a quantity above 1 gets the "Nx " prefix,
        // and the text is empty when nothing is selected.
        StringBuilder sb = new StringBuilder();
        if (customizationItems != null)
            for (ProductCustomizationGroup g : customizationItems)
                for (ProductCustomizationItem i : g.items) {
                    if (!i.isSelected) continue;
                    if (sb.length() > 0) sb.append(", ");
                    if (i.quantity > 1) sb.append(i.quantity).append("x ");
                    sb.append(i.label);
                }
        return sb.toString();
    }

    /** The line price in dollars and in the local currency. */
    public Pair<String, String> getTotalItemPriceInUsdAndLbpCurrency(Context context) {
        return MenuItemObject.usdAndLbp(context, getTotalPrice(), CurrencyRates.INSTANCE.isLebanesePound(currency)); // in the line's own currency
    }

    /**
     * The product of the store's menu this line orders again, with the line's quantity, instructions and
     * customizations; null when the product is no longer sold or is out of stock ({@code update}: take the
     * quantity even if less is in stock).
     */
    public MenuItemObject toProduct(ServicesModel model, boolean update) {
        // Returns null when the product is missing from the menu, so callers must check the
        // result.
        MenuItemObject found = model.findMenuItemById(marketProductItemId);
        if (found == null) return null;
        // The quantity and choices are set on a new MenuItemObject built from the menu's item, not
        // on the item the model returned.
        MenuItemObject product = new MenuItemObject(found);
        int stock = product.getStock();
        if (stock <= 0) return null;
        // With quantity 5 and stock 3, the product gets 3 items; with update set, it gets 5.
        product.itemsOrdered = update ? quantity : Math.min(quantity, stock);
        product.specialInstructions = specialInstructions;
        if (product.customizationItems != null && customizationItems != null) {
            for (ProductCustomizationGroup ordered : customizationItems)
                for (ProductCustomizationItem chosen : ordered.items)
                    for (ProductCustomizationGroup g : product.customizationItems)
                        for (ProductCustomizationItem i : g.items)
                            if (i.id != null && i.id.equals(chosen.id)) {
                                // A chosen item with a positive quantity counts as selected even
                                // if its flag is false. Menu choices whose id matches nothing keep
                                // the state they had on the new object.
                                i.isSelected = chosen.isSelected || chosen.quantity > 0;
                                i.quantity = chosen.quantity;
                            }
        }
        return product;
    }

    @Override
    public String getIdentifier() {
        // Falls back to the product id when the line has no id of its own.
        return id != null ? id : String.valueOf(marketProductItemId);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public String getItemLabel() {
        return label;
    }

    @Override
    public String getItemDescription() {
        return getSelectedCustomizations();
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemThumbUrl() {
        // Falls back to the full image when there is no thumbnail.
        return thumbUrl != null ? thumbUrl : imageUrl;
    }

    @Override
    public Integer getItemSorting() {
        return null;
    }

    @Override
    public String getItemTag() {
        return marketProductItemId;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public String getItemQty() {
        return String.valueOf(quantity);
    }

    @Override
    public SpannableString getItemPrice(Context context) {
        // Shows the line total, not the unit price, formatted in the line's currency.
        return new SpannableString(Utilities.getCurrencyFormatter(context, currency).format(getTotalPrice()));
    }

    @Override
    public SpannableString getPriceLabel(Context context) {
        return getItemPrice(context);
    }
}
