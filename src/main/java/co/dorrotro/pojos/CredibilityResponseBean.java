/*
 * Holds the settings answer as Gson parses it, one private field per key, with plain getters and
 * mostly setters to read and change it afterwards. Boxed fields (Boolean, Double, Long, Integer)
 * stay null when a key is absent, while primitive booleans fall back to false, so only the boxed
 * ones can tell absent from off. Two flags are bound by SerializedName to keys that carry an is
 * prefix, and they have getters only. The nested WebView type describes the entries of
 * profileWebViews.
 */
package co.dorrotro.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** Answer of {@code checkCredibility}: the app's settings for this user and country (support, payments, wallets, currencies, update request). */
public class CredibilityResponseBean implements Serializable {
    private String supportEmail;
    /**
     * Primitive, so an answer without vouchersEnabled reads the same as one sending false.
     */
    private boolean vouchersEnabled;
    private List<WalletAccount> wallets;
    private String authProvider;
    /**
     * Boxed: null when the key is absent, and unboxing that null into a boolean throws a
     * NullPointerException, so compare it with Boolean.TRUE.
     */
    private Boolean displayPayWithWalletOption;
    /**
     * Null when the answer sends no percentage, which is not the same as a percentage of 0.
     */
    private Double onlinePaymentPercentage;
    private SurchargeOnPaymentConfig onlinePaymentSurchargePercentageConfig;
    private boolean hasCustomFields;
    /**
     * Primitive: false when the key is absent, so dual currency is off unless the answer turns it
     * on.
     */
    private boolean enableDualCurrency;
    /**
     * Kept as sent and null when absent; nothing here ties it to enableDualCurrency.
     */
    private Double exchangeRate;
    private List<AddressObject> userStapCodeReserveBean;
    /**
     * The key is isFootballLiveScoreActive but the field drops the is; without this annotation
     * Gson would look for a footballLiveScoreActive key and the flag would stay false.
     */
    @SerializedName("isFootballLiveScoreActive")
    private boolean footballLiveScoreActive;
    /**
     * The nested WebView class below, not the platform widget of the same name, which this file
     * does not import.
     */
    private List<WebView> profileWebViews;
    /**
     * Fully qualified because CreditCardBean sits in the services subpackage, which is not
     * imported here.
     */
    private List<co.dorrotro.pojos.services.CreditCardBean> creditCards;
    /**
     * Boxed so that an absent interval stays null rather than reading as 0.
     */
    private Long bannerChangeInterval;
    private PaymentGatewayObject paymentGateway;
    private boolean showItemsVat;
    private boolean showDeliveryVat;
    private boolean enableWhatsAppVerification;
    private Map<String, String> paymentGatewayNames;
    /**
     * Values are left as Gson's generic types: a JSON number such as 3 arrives as the Double 3.0,
     * and a JSON object arrives as a map.
     */
    private Map<String, Object> paymentGatewayConfigMap;
    private String faqUrl;
    private String privacyPolicyUrl;
    private String termsUrl;
    private String supportPhoneNumber;
    private String googleMapsApiKey;
    private String freshChatAppID;
    private String freshChatKey;
    private String freshChatApiToken;
    private String supportWhatsappNumber;
    /**
     * Same pattern as the live score flag: the key isPMIUser fills pmiUser, and only isPMIUser()
     * reads it.
     */
    @SerializedName("isPMIUser")
    private boolean pmiUser;
    private String supportChatRestorationId;
    private boolean enablePromoOnVirtualItem;
    /**
     * Null when the answer sets no limit, kept apart from a limit of 0.
     */
    private Integer notificationStorageLimit;
    /**
     * Like the other boxed flags, null when absent; unboxing it without a check throws.
     */
    private Boolean billingRequired;
    private Boolean allowInStorePickup;
    private String tenantCurrency;
    private String tenantCurrencySymbol;
    /**
     * Boxed like billingRequired; null leaves the choice of decimals to the caller.
     */
    private Boolean tenantCurrencyHideDecimals;
    /**
     * Null when the answer carries no wallet balance, which differs from a balance of 0.
     */
    private Double amountInWallet;
    private String referralDescription;
    private String referralSubtitle;
    private String checkoutProdKey;
    private String billingName;
    private String billingVat;
    /**
     * One field behind two getters, getForceUpdate and isForceUpdate, so either name reads the
     * same value.
     */
    private boolean forceUpdate;
    private String forceUpdateDesc;
    private boolean shouldUpdateApp;

    public String getSupportEmail() { return supportEmail; }
    public void setSupportEmail(String value) { this.supportEmail = value; }
    /**
     * Named get, not is, for a primitive boolean; Kotlin code sees it as the property
     * vouchersEnabled.
     */
    public boolean getVouchersEnabled() { return vouchersEnabled; }
    public void setVouchersEnabled(boolean value) { this.vouchersEnabled = value; }
    public List<WalletAccount> getWallets() { return wallets; }
    /**
     * Stores the caller's list itself, so later changes to that list show through getWallets.
     */
    public void setWallets(List<WalletAccount> value) { this.wallets = value; }
    public String getAuthProvider() { return authProvider; }
    public void setAuthProvider(String value) { this.authProvider = value; }
    /**
     * Returns the wrapper itself, null included.
     */
    public Boolean getDisplayPayWithWalletOption() { return displayPayWithWalletOption; }
    public void setDisplayPayWithWalletOption(Boolean value) { this.displayPayWithWalletOption = value; }
    public Double getOnlinePaymentPercentage() { return onlinePaymentPercentage; }
    public void setOnlinePaymentPercentage(Double value) { this.onlinePaymentPercentage = value; }
    public SurchargeOnPaymentConfig getOnlinePaymentSurchargePercentageConfig() { return onlinePaymentSurchargePercentageConfig; }
    public void setOnlinePaymentSurchargePercentageConfig(SurchargeOnPaymentConfig value) { this.onlinePaymentSurchargePercentageConfig = value; }
    public boolean getHasCustomFields() { return hasCustomFields; }
    public void setHasCustomFields(boolean value) { this.hasCustomFields = value; }
    public boolean getEnableDualCurrency() { return enableDualCurrency; }
    public void setEnableDualCurrency(boolean value) { this.enableDualCurrency = value; }
    public Double getExchangeRate() { return exchangeRate; }
    public void setExchangeRate(Double value) { this.exchangeRate = value; }
    public List<AddressObject> getUserStapCodeReserveBean() { return userStapCodeReserveBean; }
    public void setUserStapCodeReserveBean(List<AddressObject> value) { this.userStapCodeReserveBean = value; }
    /**
     * No setter: after parsing, nothing in this class changes the flag; Kotlin reads it as
     * isFootballLiveScoreActive.
     */
    public boolean isFootballLiveScoreActive() { return footballLiveScoreActive; }
    public List<WebView> getProfileWebViews() { return profileWebViews; }
    public void setProfileWebViews(List<WebView> value) { this.profileWebViews = value; }

    /** A web page offered on the profile screen: its row title and icon, and the page address. */
    public static class WebView implements Serializable {
        /**
         * Getters only, so each page's title, icon and address stay as parsed.
         */
        private String title;
        private String iconUrl;
        private String url;
        public String getTitle() { return title; }
        public String getIconUrl() { return iconUrl; }
        public String getUrl() { return url; }
    }
    public List<co.dorrotro.pojos.services.CreditCardBean> getCreditCards() { return creditCards; }
    public void setCreditCards(List<co.dorrotro.pojos.services.CreditCardBean> value) { this.creditCards = value; }
    public Long getBannerChangeInterval() { return bannerChangeInterval; }
    public void setBannerChangeInterval(Long value) { this.bannerChangeInterval = value; }
    public PaymentGatewayObject getPaymentGateway() { return paymentGateway; }
    public void setPaymentGateway(PaymentGatewayObject value) { this.paymentGateway = value; }
    public boolean getShowItemsVat() { return showItemsVat; }
    public void setShowItemsVat(boolean value) { this.showItemsVat = value; }
    public boolean getShowDeliveryVat() { return showDeliveryVat; }
    public void setShowDeliveryVat(boolean value) { this.showDeliveryVat = value; }
    public boolean getEnableWhatsAppVerification() { return enableWhatsAppVerification; }
    public void setEnableWhatsAppVerification(boolean value) { this.enableWhatsAppVerification = value; }
    /**
     * Hands out the map itself, not a copy, so a caller's change shows in every later read.
     */
    public Map<String, String> getPaymentGatewayNames() { return paymentGatewayNames; }
    public void setPaymentGatewayNames(Map<String, String> value) { this.paymentGatewayNames = value; }
    public Map<String, Object> getPaymentGatewayConfigMap() { return paymentGatewayConfigMap; }
    public void setPaymentGatewayConfigMap(Map<String, Object> value) { this.paymentGatewayConfigMap = value; }
    public String getFaqUrl() { return faqUrl; }
    public void setFaqUrl(String value) { this.faqUrl = value; }
    public String getPrivacyPolicyUrl() { return privacyPolicyUrl; }
    public void setPrivacyPolicyUrl(String value) { this.privacyPolicyUrl = value; }
    public String getTermsUrl() { return termsUrl; }
    public void setTermsUrl(String value) { this.termsUrl = value; }
    public String getSupportPhoneNumber() { return supportPhoneNumber; }
    public void setSupportPhoneNumber(String value) { this.supportPhoneNumber = value; }
    public String getGoogleMapsApiKey() { return googleMapsApiKey; }
    public void setGoogleMapsApiKey(String value) { this.googleMapsApiKey = value; }
    public String getFreshChatAppID() { return freshChatAppID; }
    public void setFreshChatAppID(String value) { this.freshChatAppID = value; }
    public String getFreshChatKey() { return freshChatKey; }
    public void setFreshChatKey(String value) { this.freshChatKey = value; }
    public String getFreshChatApiToken() { return freshChatApiToken; }
    public void setFreshChatApiToken(String value) { this.freshChatApiToken = value; }
    public String getSupportWhatsappNumber() { return supportWhatsappNumber; }
    public void setSupportWhatsappNumber(String value) { this.supportWhatsappNumber = value; }
    public boolean isPMIUser() { return pmiUser; }
    public String getSupportChatRestorationId() { return supportChatRestorationId; }
    public void setSupportChatRestorationId(String value) { this.supportChatRestorationId = value; }
    public boolean getEnablePromoOnVirtualItem() { return enablePromoOnVirtualItem; }
    public void setEnablePromoOnVirtualItem(boolean value) { this.enablePromoOnVirtualItem = value; }
    /**
     * May be null; unboxing it into an int without a check throws.
     */
    public Integer getNotificationStorageLimit() { return notificationStorageLimit; }
    public void setNotificationStorageLimit(Integer value) { this.notificationStorageLimit = value; }
    public Boolean getBillingRequired() { return billingRequired; }
    public void setBillingRequired(Boolean value) { this.billingRequired = value; }
    public Boolean getAllowInStorePickup() { return allowInStorePickup; }
    public void setAllowInStorePickup(Boolean value) { this.allowInStorePickup = value; }
    public String getTenantCurrency() { return tenantCurrency; }
    public void setTenantCurrency(String value) { this.tenantCurrency = value; }
    public String getTenantCurrencySymbol() { return tenantCurrencySymbol; }
    public void setTenantCurrencySymbol(String value) { this.tenantCurrencySymbol = value; }
    public Boolean getTenantCurrencyHideDecimals() { return tenantCurrencyHideDecimals; }
    public void setTenantCurrencyHideDecimals(Boolean value) { this.tenantCurrencyHideDecimals = value; }
    public Double getAmountInWallet() { return amountInWallet; }
    public void setAmountInWallet(Double value) { this.amountInWallet = value; }
    public String getReferralDescription() { return referralDescription; }
    public void setReferralDescription(String value) { this.referralDescription = value; }
    public String getReferralSubtitle() { return referralSubtitle; }
    public void setReferralSubtitle(String value) { this.referralSubtitle = value; }
    public String getCheckoutProdKey() { return checkoutProdKey; }
    public void setCheckoutProdKey(String value) { this.checkoutProdKey = value; }
    public String getBillingName() { return billingName; }
    public void setBillingName(String value) { this.billingName = value; }
    public String getBillingVat() { return billingVat; }
    public void setBillingVat(String value) { this.billingVat = value; }
    /**
     * Kotlin callers can reach this field as forceUpdate through this getter, or as isForceUpdate
     * through the is-getter below.
     */
    public boolean getForceUpdate() { return forceUpdate; }
    public void setForceUpdate(boolean value) { this.forceUpdate = value; }
    public boolean isForceUpdate() { return forceUpdate; }
    public String getForceUpdateDesc() { return forceUpdateDesc; }
    public void setForceUpdateDesc(String value) { this.forceUpdateDesc = value; }
    public boolean getShouldUpdateApp() { return shouldUpdateApp; }
    public void setShouldUpdateApp(boolean value) { this.shouldUpdateApp = value; }
}
