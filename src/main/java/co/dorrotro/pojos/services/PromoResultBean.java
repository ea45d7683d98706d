package co.dorrotro.pojos.services;

import java.io.Serializable;

/** Answer of {@code validatePromoCode} / {@code checkPermanentPromo}: the promo applied to the basket. */
public class PromoResultBean implements Serializable {
    /**
     * Every field holds a String or a boolean, so the bean can be written through Serializable. A
     * field of a non-serializable type would make writing it fail.
     */
    private String uid;
    private String promoCode;
    private String serviceUid;
    private String description;
    private String currency;
    /**
     * Boolean fields are false until set, so an unset flag reads as "not permanent", "not wallet"
     * and "no delivery discount".
     */
    private boolean permanent;
    private boolean walletTypePromo;
    /** The promo lowers the delivery fee rather than the items. */
    private boolean deliveryDiscount;
    /** How the promo discounts: a percentage or an amount. */
    private String discountType;
    /** "valid", or "invalid" when the promo can't be applied. */
    private String message;

    /**
     * Unlike the other fields, message has only a getter here.
     */
    public String getMessage() { return message; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getPromoCode() { return promoCode; }
    public void setPromoCode(String promoCode) { this.promoCode = promoCode; }
    public String getServiceUid() { return serviceUid; }
    public void setServiceUid(String serviceUid) { this.serviceUid = serviceUid; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public boolean isPermanent() { return permanent; }
    public void setPermanent(boolean permanent) { this.permanent = permanent; }
    public boolean isWalletTypePromo() { return walletTypePromo; }
    public void setWalletTypePromo(boolean walletTypePromo) { this.walletTypePromo = walletTypePromo; }
    public String getDiscountType() { return discountType; }
    public void setDiscountType(String discountType) { this.discountType = discountType; }
    public boolean isDeliveryDiscount() { return deliveryDiscount; }
    public void setDeliveryDiscount(boolean deliveryDiscount) { this.deliveryDiscount = deliveryDiscount; }
}
