package co.dorrotro.pojos.services;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import co.dorrotro.dealdiscounts.model.DiscountModel;
import co.dorrotro.pojos.ProductAdditives;
import co.dorrotro.pojos.ProductAllergens;
import co.dorrotro.ui.model.IDiffItem;
import co.dorrotro.ui.model.IProductItem;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.utils.Utilities;
import co.dorrotro.dualCurrency.Currency;
import currency.CurrencyRates;
import kotlin.Pair;

/**
 * A product of a store, as the server sends it, together with what the user chose for it: how many
 * ({@link #itemsOrdered}), its customizations and special instructions. A copy of a product stands for a
 * product inside a deal ({@link #dealObject}) or a bundle container ({@link #bundles}).
 */
public class MenuItemObject implements IProductItem, Serializable, Cloneable {
    public String id;
    public String label;
    public String description;
    public double price;
    /**
     * Gson reads "strikedPrice": the price before the store's reduction, shown struck only when it
     * is above price.
     */
    @SerializedName("strikedPrice")
    public Double strikedPrice;
    public String sku;
    public String category;
    public String serviceSlug;
    /**
     * Transient: neither Java serialization nor Gson keeps it, so a restored item has no store
     * until one is set, and getCurrency then falls back to the active store.
     */
    public transient ServiceObject service;
    public String imageUrl;
    public String thumbUrl;
    public List<String> images = new ArrayList<>();
    public String watermarkUrl;
    public String unitLabel;
    public String brandName;
    /** The label and comma-separated keywords the local product search indexes. */
    public String searchLabel;
    public String searchKeywords;
    public String promoTag;
    public String discountLabel;
    public String specialNote;
    public List<String> tags = new ArrayList<>();
    public List<String> recommendationTags;
    public int recommendationLevel;
    public int brandRecommendationLevel;
    public Integer itemSorting;
    public List<ProductAdditives> additives;
    public List<ProductAllergens> allergens;
    public List<String> alternativeItems;
    public List<MenuCategoryObject> productCollections;
    public List<ProductCustomizationGroup> customizationItems;
    public String customizationJson;
    /**
     * Integer.MAX_VALUE stands for no limit: without a server value and without an inventory entry
     * the product never runs out.
     */
    public int stock = Integer.MAX_VALUE;
    public int maxQty = Integer.MAX_VALUE;
    public Double vatPercent;
    public Boolean vatFree;
    public boolean hasVariablePrice;
    public boolean isVirtual;
    public boolean isGiftVoucher;
    /** Shipped from abroad: not payable in full online with local items only. */
    public boolean isInternational;
    @SerializedName("isPmiItem")
    public Boolean isPMIItem;
    public String pmiProductType;
    public boolean requiresLegalAge;
    public boolean isPurchaseNotAllowed;
    public boolean hasSpecialInstructions;

    // what the user chose
    public int itemsOrdered;
    public String specialInstructions;
    public boolean isFavorite;
    public transient CalculateBasketProductItem dealPrice;
    /**
     * Transient with an initializer: Java deserialization skips initializers, so this map is null
     * on an item restored that way.
     */
    public transient HashMap<Integer, Object> extraTagsMap = new HashMap<>(2);
    public transient DiscountModel dealObject;
    public transient boolean isDealTrigger;
    public transient List<DiscountModel> bundles;
    private transient boolean productSelectedForMinorPriceDeal;

    public MenuItemObject() {
    }

    /** A copy: the product's data, the user's choices, and copies of its customization choices. */
    public MenuItemObject(MenuItemObject other) {
        copyFrom(other);
    }

    /** A copy standing in a deal: a trigger product of {@code deal}, or one of its discounted products. */
    public MenuItemObject(MenuItemObject other, boolean isTrigger, DiscountModel deal) {
        copyFrom(other);
        this.isDealTrigger = isTrigger;
        this.dealObject = deal;
        // Key 0 holds the deal; while it is set, isActivatedDealObject is false for this copy.
        this.extraTagsMap.put(0, deal);
    }

    private void copyFrom(MenuItemObject o) {
        // Plain references: images, tags, additives, collections, bundles and the rest are shared
        // with the source, so changing their contents changes both.
        id = o.id; label = o.label; description = o.description; price = o.price; strikedPrice = o.strikedPrice;
        sku = o.sku; category = o.category; serviceSlug = o.serviceSlug; service = o.service;
        imageUrl = o.imageUrl; thumbUrl = o.thumbUrl; images = o.images; watermarkUrl = o.watermarkUrl;
        unitLabel = o.unitLabel; brandName = o.brandName; promoTag = o.promoTag; discountLabel = o.discountLabel;
        specialNote = o.specialNote; tags = o.tags; recommendationTags = o.recommendationTags;
        recommendationLevel = o.recommendationLevel; brandRecommendationLevel = o.brandRecommendationLevel;
        itemSorting = o.itemSorting; additives = o.additives; allergens = o.allergens; alternativeItems = o.alternativeItems;
        productCollections = o.productCollections; stock = o.stock; maxQty = o.maxQty; vatPercent = o.vatPercent;
        vatFree = o.vatFree; hasVariablePrice = o.hasVariablePrice; isVirtual = o.isVirtual; isGiftVoucher = o.isGiftVoucher; isInternational = o.isInternational; searchLabel = o.searchLabel; searchKeywords = o.searchKeywords; customizationJson = o.customizationJson;
        isPMIItem = o.isPMIItem; requiresLegalAge = o.requiresLegalAge; isPurchaseNotAllowed = o.isPurchaseNotAllowed; pmiProductType = o.pmiProductType;
        hasSpecialInstructions = o.hasSpecialInstructions; itemsOrdered = o.itemsOrdered;
        specialInstructions = o.specialInstructions; isFavorite = o.isFavorite; dealPrice = o.dealPrice;
        // A fresh map each time, so tagging the copy leaves the source alone; a null source map
        // gives an empty one.
        extraTagsMap = new HashMap<>(o.extraTagsMap == null ? new HashMap<>() : o.extraTagsMap);
        dealObject = o.dealObject; isDealTrigger = o.isDealTrigger; bundles = o.bundles;
        productSelectedForMinorPriceDeal = o.productSelectedForMinorPriceDeal;
        // Groups and their items are copied one by one, so choosing on the copy leaves the
        // source's choices unchanged.
        if (o.customizationItems != null) {
            customizationItems = new ArrayList<>();
            for (ProductCustomizationGroup g : o.customizationItems) {
                ProductCustomizationGroup copy = new ProductCustomizationGroup();
                copy.setId(g.getId()); copy.setLabel(g.getLabel()); copy.setDescription(g.getDescription());
                copy.setGroupType(g.getGroupType()); copy.setFree(g.isFree()); copy.setMandatory(g.isMandatory());
                copy.setMinSelection(g.getMinSelection()); copy.setMaxSelection(g.getMaxSelection());
                copy.canSelectAllItems = g.canSelectAllItems; copy.selectAll = g.selectAll;
                List<ProductCustomizationItem> items = new ArrayList<>();
                // g.items is read directly, so every group must carry a list.
                for (ProductCustomizationItem i : g.items) {
                    ProductCustomizationItem c = new ProductCustomizationItem();
                    c.id = i.id; c.label = i.label; c.price = i.price; c.groupName = i.groupName; c.groupType = i.groupType;
                    c.isSelected = i.isSelected; c.isMandatory = i.isMandatory; c.hasQuantity = i.hasQuantity;
                    c.quantity = i.quantity; c.minQuantity = i.minQuantity;
                    items.add(c);
                }
                copy.items = items;
                customizationItems.add(copy);
            }
        }
    }

    /**
     * Goes through the copy constructor rather than Object.clone, so the copy is exactly as deep
     * as copyFrom makes it.
     */
    @Override
    public MenuItemObject clone() {
        return new MenuItemObject(this);
    }

    // --- selection and stock ---

    public boolean isItemSelected() {
        return itemsOrdered > 0;
    }

    /** Out of stock when the inventory (or, without one, the product's stock) has none left. */
    public boolean isOutOfStock() {
        // The shared inventory count for this id wins over the product's own stock; zero or below
        // means out of stock.
        Integer inv = ServicesModel.instance().inventory.get(id);
        return (inv != null ? inv : stock) <= 0;
    }

    /** The same, for callers reading it as a property. */
    public boolean getOutOfStock() {
        return isOutOfStock();
    }

    /** Sets how many are ordered. */
    public void setItems(int quantity) {
        // Negative quantities become 0; for example, -1 gives 0.
        itemsOrdered = Math.max(quantity, 0);
    }

    public int getStock() {
        Integer inv = ServicesModel.instance().inventory.get(id);
        return inv != null ? inv : stock;
    }

    public boolean isVirtualItem() {
        return isVirtual;
    }

    public boolean isGiftVoucherItem() {
        return isGiftVoucher;
    }

    /** A product whose customizations are all radio choices: choosing one adds it. */
    public boolean isSingleSelection() {
        // No customizations gives false; group types are compared to "RADIO" ignoring case, and
        // any other type gives false.
        if (customizationItems == null || customizationItems.isEmpty()) return false;
        for (ProductCustomizationGroup g : customizationItems) if (!"RADIO".equalsIgnoreCase(g.getGroupType())) return false;
        return true;
    }

    public boolean hasCustomizations() {
        return customizationItems != null && !customizationItems.isEmpty();
    }

    public boolean isCustomizationSelected() {
        if (customizationItems == null) return false;
        for (ProductCustomizationGroup g : customizationItems) for (ProductCustomizationItem i : g.items) if (i.isSelected) return true;
        return false;
    }

    /** The labels of the chosen customizations, comma separated. */
    public String getSelectedCustomizations() {
        // Groups and items in list order, e.g. "2x Cheese, Ketchup"; a quantity of 1 or less shows
        // no prefix. equals compares this text, so the order matters.
        StringBuilder sb = new StringBuilder();
        if (customizationItems != null) {
            for (ProductCustomizationGroup g : customizationItems) {
                for (ProductCustomizationItem i : g.items) {
                    if (!i.isSelected) continue;
                    if (sb.length() > 0) sb.append(", ");
                    if (i.quantity > 1) sb.append(i.quantity).append("x ");
                    sb.append(i.label);
                }
            }
        }
        return sb.toString();
    }

    // --- deals ---

    /** A product standing for a deal in the cart. */
    public boolean isActivatedDealObject() {
        // A copy made by the deal constructor has key 0 set and never counts here; a trigger copy
        // never counts either.
        return dealObject != null && !isDealTrigger && extraTagsMap.get(0) == null;
    }

    public DiscountModel getDealObject() {
        return dealObject;
    }

    /** The cart line holding the bundles the user added ({@code withSelection}: only when one is selected). */
    public boolean isBundlesContainer(boolean withSelection) {
        // Null or empty bundles give false. Without withSelection any bundle counts; with it, one
        // needs a selected count above 0.
        if (bundles == null || bundles.isEmpty()) return false;
        if (!withSelection) return true;
        for (DiscountModel b : bundles) if (b.getBundleSelectedCount() > 0) return true;
        return false;
    }

    public boolean isProductSelectedForMinorPriceDeal() {
        return productSelectedForMinorPriceDeal;
    }

    public void setProductIsSelectedForMinorPriceDeal(boolean selected) {
        productSelectedForMinorPriceDeal = selected;
    }

    /** Whether a live deal of the store triggers on or discounts {@code product}. */
    public boolean isActiveInAnyDeal(MenuItemObject product) {
        // Checks the product passed in, not this one; deals that are not live are skipped, and a
        // product without an id never matches.
        for (DiscountModel deal : ServicesModel.instance().dealsAndDiscounts) {
            if (!deal.isLive()) continue;
            // Trigger items may be null and are then skipped.
            if (deal.getTriggerItems() != null)
                for (co.dorrotro.dealdiscounts.model.TriggerItem t : deal.getTriggerItems()) if (product.id != null && product.id.equals(t.getId())) return true;
            for (MenuItemObject d : deal.discountedProducts) if (product.id != null && product.id.equals(d.id)) return true;
        }
        return false;
    }

    /** A PMI product may be bought only by a user whose PMI registration is checked. */
    public boolean checkPMIItemEligibility(MenuItemObject product) {
        // A null product, or one whose isPMIItem is null or false, is allowed; a PMI product needs
        // the user to be a PMI user or to have given consent.
        if (product == null || !Boolean.TRUE.equals(product.isPMIItem)) return true;
        ServicesModel model = ServicesModel.instance();
        return model.isPMIUser || model.pmiConsentGiven;
    }

    // --- quantities ---

    public int itemCountWithoutUnit() {
        return itemsOrdered;
    }

    public String itemsCount() {
        return itemsCount(itemsOrdered);
    }

    /** A quantity with the product's unit (e.g. "2 kg"). */
    public String itemsCount(int quantity) {
        // Formatted with the default locale, so the digits follow that locale; a null or empty
        // unit leaves just the number.
        String count = String.format(Locale.getDefault(), "%d", quantity);
        return unitLabel != null && !unitLabel.isEmpty() ? count + " " + unitLabel : count;
    }

    public String itemsCountSimple() {
        return String.format(Locale.getDefault(), "%d", itemsOrdered);
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    // --- prices ---

    /** The unit price with the chosen customizations. */
    public double getTotalPrice() {
        // Groups marked free add nothing; every item of any other group adds its totalPrice().
        // E.g. price 5 plus one item at 1.5 gives 6.5.
        double total = price;
        if (customizationItems != null)
            for (ProductCustomizationGroup g : customizationItems) {
                if (g.isFree()) continue;
                for (ProductCustomizationItem i : g.items) total += i.totalPrice();
            }
        return total;
    }

    /** The line price: unit price with customizations times the quantity. */
    public Double getItemPriceOnly() {
        // Multiplied by itemsOrdered as it stands: 0 ordered gives 0, unlike the display prices,
        // which count at least 1.
        return getTotalPrice() * itemsOrdered;
    }

    /** The unit price after a deal's discount (a percentage or an amount). */
    public double getItemPriceWithDiscounts(boolean isPercentage, int discountValue) {
        double unit = getTotalPrice();
        // E.g. unit 12.5 at 20%: 12.5 − 12.5/100·20 = 10.0. An amount of 15 would give −2.5, which
        // is kept at 0.
        double discounted = isPercentage ? unit - unit / 100 * discountValue : unit - discountValue;
        return Math.max(discounted, 0.0);
    }

    /** The line price of a deal's discounted product: free, or discounted by a percentage or an amount. */
    public Double getItemPrice(boolean isFree, boolean isPercentage, int discountValue) {
        // Free wins over any discount value.
        if (isFree) return 0.0;
        return getItemPriceWithDiscounts(isPercentage, discountValue) * itemsOrdered;
    }

    public void setDealPrice(CalculateBasketProductItem dealPrice) {
        this.dealPrice = dealPrice;
    }

    /** The currency of the item's store. */
    public Currency getCurrency() {
        // Falls back to the active store; null when neither has one.
        ServiceObject s = service != null ? service : ServicesModel.instance().activeService;
        return s != null ? s.currency : null;
    }

    private Object currency() {
        ServiceObject s = service != null ? service : ServicesModel.instance().activeService;
        // Falls back to the "$" symbol when neither store has a currency.
        return s != null && s.currency != null ? s.currency : "$";
    }

    private String format(Context context, double amount) {
        return Utilities.getCurrencyFormatter(context, currency()).format(amount);
    }

    /** The line price in dollars and in the local currency. */
    public Pair<String, String> getTotalItemPriceInUsdAndLbpCurrency(Context context) {
        // At least one unit, so an item not yet ordered shows its unit price.
        return usdAndLbp(context, getTotalPrice() * Math.max(itemsOrdered, 1), inLbp());
    }

    /** Whether this item is priced in pounds. */
    private boolean inLbp() {
        return getCurrency() != null && CurrencyRates.INSTANCE.isLebanesePound(getCurrency().getIso());
    }

    /** [total], in pounds when [inLbp] else in dollars, formatted in dollars and in the local currency. */
    static Pair<String, String> usdAndLbp(Context context, double total, boolean inLbp) {
        // E.g. rate 100 and a dollar total of 10: 1,000 local and 10 dollars; a pound total of
        // 1,000 gives the same pair.
        double rate = CurrencyRates.INSTANCE.getRate();
        String lbp = Utilities.getCurrencyFormatter(context, Utilities.getLocalCurrency(false)).format(inLbp ? total : total * rate);
        String usd = Utilities.getPriceFormatter(context, "$", false, false).format(inLbp ? total / rate : total);
        return new Pair<>(usd, lbp);
    }

    @Override
    public SpannableString getItemPrice(Context context) {
        return applySpansAccordingToRequirements(format(context, getTotalPrice()));
    }

    @Override
    public SpannableString getPriceLabel(Context context) {
        return getItemPrice(context);
    }

    /** The unit price with the chosen customizations, for the product screen. */
    public SpannableString getPriceWithCustomization(Context context) {
        return applySpansAccordingToRequirements(format(context, getTotalPrice() * Math.max(itemsOrdered, 1)));
    }

    /** The price before the store's reduction, struck through; null without one. */
    public SpannableString getStrikedPriceLabel(Context context) {
        // Also null when the struck price is not above the price, e.g. price 10 and strikedPrice
        // 10.
        if (strikedPrice == null || strikedPrice <= price) return null;
        return strike(format(context, strikedPrice));
    }

    /** The line price before a deal's discount, struck through. */
    public SpannableString getItemPriceStrikeThrough(Context context, boolean multiplyQuantity) {
        double amount = getTotalPrice() * (multiplyQuantity ? Math.max(itemsOrdered, 1) : 1);
        return strike(format(context, amount));
    }

    /** The same, always in dollars. */
    public SpannableString getItemPriceStrikeThroughForcedUsd(Context context, boolean multiplyQuantity) {
        double amount = getTotalPrice() * (multiplyQuantity ? Math.max(itemsOrdered, 1) : 1);
        // Always formatted with "$", whatever the store's currency.
        return strike(Utilities.getPriceFormatter(context, "$", false, false).format(amount));
    }

    /** The line price after a deal's discount; {@code withSecondary} adds the local-currency price in brackets. */
    public String getItemPriceWithDiscountsStr(Context context, boolean isPercentage, int discountValue, boolean withSecondary) {
        double amount = getItemPriceWithDiscounts(isPercentage, discountValue) * Math.max(itemsOrdered, 1);
        String text = format(context, amount);
        // Dual currency is read from the shared model, not from this item's store.
        if (withSecondary && ServicesModel.instance().enableDualCurrency) { // in dollars, then in the local currency
            Pair<String, String> both = usdAndLbp(context, amount, inLbp());
            text = both.getFirst() + " (" + both.getSecond() + ")";
        }
        return text;
    }

    /** The line price after a percentage discount given as text ("20" or "20%"). */
    public String getItemPriceWithDiscountsStrAndNoSecondaryPrice(Context context, boolean isPercentage, String discountValue) {
        int value;
        try {
            // "20%" gives 20 and "12.9" gives 12 (truncated). Unparsable text, or null (its
            // NullPointerException is a RuntimeException), gives 0, the undiscounted price.
            value = (int) Double.parseDouble(discountValue.replace("%", "").trim());
        } catch (RuntimeException e) {
            value = 0;
        }
        // isPercentage is passed on as given; only the secondary price is dropped.
        return getItemPriceWithDiscountsStr(context, isPercentage, value, false);
    }

    private static SpannableString strike(String text) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new StrikethroughSpan(), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** A price text; the part in brackets (the second currency) smaller and grey. */
    public static SpannableString applySpansAccordingToRequirements(String text) {
        // Null text gives an empty string with no spans.
        SpannableString s = new SpannableString(text == null ? "" : text);
        // Only the first "(" counts: from there to the end the text is smaller and grey, e.g. the
        // bracket part of "$10.00 (…)".
        int open = s.toString().indexOf('(');
        if (open >= 0) {
            s.setSpan(new RelativeSizeSpan(0.85f), open, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(Color.GRAY), open, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /** The whole text bold, its size scaled by {@code relativeSize}. */
    public static SpannableString applyBoldAndSizeSpanToString(Context context, String text, float relativeSize) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(relativeSize), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** The currency symbol of a price text (its letters and signs, not the amount) bold. */
    public static SpannableString applyBoldSpanToCurrencySymbol(Context context, String text) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            // Digits, spaces and number punctuation are skipped; each run of other characters up
            // to a digit or space is bolded, e.g. "USD" in "12.50 USD".
            if (Character.isDigit(c) || Character.isWhitespace(c) || c == '.' || c == ',' || c == '(' || c == ')' || c == '-') {
                i++;
                continue;
            }
            int start = i;
            while (i < s.length() && !Character.isDigit(s.charAt(i)) && !Character.isWhitespace(s.charAt(i))) i++;
            s.setSpan(new StyleSpan(Typeface.BOLD), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /** An order amount in its currency; with dual currency, in dollars (by {@code exchangeRate}) then the local amount. */
    public static SpannableString formatAmountAccordingToRequirements(Context context, double amount, String currencyIso, double exchangeRate) {
        String local = Utilities.formatPrice(context, amount, currencyIso, null);
        // Without dual currency, or with a rate of 0 or below, only the local amount shows; this
        // also keeps the division below from dividing by 0.
        if (!ServicesModel.instance().enableDualCurrency || exchangeRate <= 0) return new SpannableString(local);
        // E.g. 150,000 at a rate of 15,000 gives 10 dollars, then the local amount in brackets.
        String usd = Utilities.getPriceFormatter(context, "$", false, false).format(amount / exchangeRate);
        return applySpansAccordingToRequirements(usd + " (" + local + ")");
    }

    // --- customization checks (null when fine, else the message) ---

    /** The first mandatory group without a choice. */
    public String checkForMandatorySection(Context context) {
        if (customizationItems == null) return null;
        for (ProductCustomizationGroup g : customizationItems) {
            // Only the first failing group is reported.
            if (g.isMandatory() && g.selectedCount() == 0) return "Please choose from " + g.getLabel();
        }
        return null;
    }

    /** The first group with fewer choices than its minimum; empty when each has enough (its callers take a String). */
    public String checkMinimumSelectionLimit(Context context, ProductCustomizationItem selectedItem) {
        if (customizationItems == null) return "";
        for (ProductCustomizationGroup g : customizationItems) {
            // A minimum of 0 or less means there is no minimum.
            if (g.getMinSelection() > 0 && g.selectedCount() < g.getMinSelection())
                return "Please choose at least " + g.getMinSelection() + " from " + g.getLabel();
        }
        return "";
    }

    /** The first group with more choices than its maximum. */
    public String checkMaximumSelectionLimit(Context context) {
        if (customizationItems == null) return null;
        for (ProductCustomizationGroup g : customizationItems) {
            // A maximum of 0 or less means there is no limit.
            if (g.getMaxSelection() > 0 && g.selectedCount() > g.getMaxSelection())
                return "Please choose at most " + g.getMaxSelection() + " from " + g.getLabel();
        }
        return null;
    }

    // --- IProductItem ---

    @Override
    public String getIdentifier() {
        return id == null ? "" : id;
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
        return description;
    }

    @Override
    public String getItemImageUrl() {
        // Falls back to the first gallery image; null when there is none.
        return imageUrl != null ? imageUrl : (images != null && !images.isEmpty() ? images.get(0) : null);
    }

    @Override
    public String getItemThumbUrl() {
        // No fallback here, unlike the image.
        return thumbUrl;
    }

    @Override
    public Integer getItemSorting() {
        return itemSorting;
    }

    @Override
    public String getItemTag() {
        return category;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public String getItemQty() {
        return itemsCount();
    }

    @Override
    public boolean isSameContent(IDiffItem item) {
        if (!(item instanceof MenuItemObject)) return false;
        MenuItemObject o = (MenuItemObject) item;
        // Quantity, price and favorite also count, so a row is redrawn when any of them changes.
        return IProductItem.super.isSameContent(item) && o.itemsOrdered == itemsOrdered && o.price == price && o.isFavorite == isFavorite;
    }

    /** Two cart lines are the same product when id, deal and chosen customizations agree. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MenuItemObject)) return false;
        MenuItemObject o = (MenuItemObject) obj;
        // The same id with different customizations or a different deal makes separate cart lines;
        // quantity plays no part.
        return java.util.Objects.equals(id, o.id) && java.util.Objects.equals(getSelectedCustomizations(), o.getSelectedCustomizations())
                && java.util.Objects.equals(dealObject, o.dealObject);
    }

    @Override
    public int hashCode() {
        // Uses the id only, which agrees with equals since equal lines share an id; lines of one
        // product with different choices share a bucket.
        return id == null ? 0 : id.hashCode();
    }
}
