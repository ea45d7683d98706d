/*
 * List item for one payment choice: a method kind, a raw name, and optional card parameters and
 * uid. getName builds the shown label; for POS, cash and add-new options it needs a Context set
 * through setContext first. The boolean helpers group methods into card, POS, cash, mobile money
 * and online categories, and most of them dereference paymentMethod without a null check.
 */
package co.dorrotro.pojos;

import android.content.Context;

import co.dorrotro.pojos.services.CreditCardParam;
import co.dorrotro.ui.model.ListItem;
import co.dorrotro.utils.CountryManager;

public class PaymentOption  extends ListItem
{
    public String name;
    public PaymentMethod paymentMethod;
    public CreditCardParam creditCardParam;
    public boolean isSelected;
    /**
     * Only getName uses this field, and only setContext sets it; the constructors leave it null.
     */
    private Context context;
    public String uid;

    public PaymentOption(PaymentMethod paymentMethod, String name)
    {
        this.name = name;
        this.paymentMethod = paymentMethod;
    }

    public PaymentOption(PaymentMethod paymentMethod, String name, CreditCardParam creditCardParam){
        this.name = name;
        this.paymentMethod = paymentMethod;
        this.creditCardParam = creditCardParam;

    }

    public PaymentOption(PaymentMethod paymentMethod, String name, CreditCardParam creditCardParam, String uid){
        this.name = name;
        this.paymentMethod = paymentMethod;
        this.creditCardParam = creditCardParam;
        this.uid = uid;
    }

    public String getCurrencyCode(){
        // Returns an empty string when there are no card parameters.
        return creditCardParam != null ? creditCardParam.getPaymentCurrency() : "";
    }

    public void setCreditCardParam(CreditCardParam creditCardParam){
        this.creditCardParam = creditCardParam;
    }

    @Override
    public String getIdentifier()
    {
        return this.uid;
    }

    @Override
    public String getItemDescription()
    {
        return null;
    }

    @Override
    public int getItemIcon()
    {
        // POS and POS_CASH share an icon, as do both mobile money kinds; CREDIT, CREDIT_CASH and
        // ADDNEW get the default icon, and a null method gives 0.
        if (paymentMethod != null) {
            switch (paymentMethod) {
                case POS:
                case POS_CASH:
                    return 2131231611;
                case CASH:
                    return 2131230900;
                case MOBILE_MONEY:
                case MOBILE_MONEY_CASH:
                    return 2131231522;
            }

            return 2131230979;
        }

        return 0;
    }

    @Override
    public String getItemLabel() {
        return getName();
    }

    public String getName() {
        if (paymentMethod != null)
        {
            switch (paymentMethod)
            {
                case POS:
                case POS_CASH:
                    return  context.getString(2132019043);
                case CASH:
                    return  context.getString(2132017322);
                case ADDNEW:
                    // The Lebanon branch and the default branch use the same string; only Ghana
                    // differs.
                    if (CountryManager.SelectedCountryHelper.isLebanon()) {
                        return context.getString(2132017213);
                    } else if (CountryManager.SelectedCountryHelper.isGhana()) {
                        return context.getString(2132018937);
                    } else {
                        return context.getString(2132017213);
                    }
                case CREDIT:
                case CREDIT_CASH:
            // Shortens a card label, e.g. "MASTERCARD ****1234" becomes "MC **1234".
            return this.name.replace("MASTERCARD", "MC").replace("****", "**");
            }
        }


        // MOBILE_MONEY, MOBILE_MONEY_CASH and a null method fall through the switch to the raw
        // name.
        return this.name;
    }

    public boolean isAddOnlinePaymentOption() {
        return paymentMethod != null && paymentMethod.isAddOnlinePayment();
    }

    public String getRawName() {
        return name;
    }

    /**
     * From here on, a null paymentMethod makes these helpers throw; isOnlinePay and
     * isPartialOnlinePayment are the exceptions.
     */
    public boolean isFullMobileMoneyPayment() {
        return paymentMethod.isMobileMoney();
    }

    public boolean isPartialMobileMoneyPayment() {
        return paymentMethod.isMobileMoneyCash();
    }

    public boolean isCreditCard() {
        return paymentMethod.isCredit() || paymentMethod.isCreditCash();
    }

    public boolean isCardPaymentOnly() {
        return paymentMethod.isCredit();
    }

    public boolean isPos() {
        return paymentMethod.isPos();
    }

    public boolean isPosCash() {
        return paymentMethod.isPosCash();
    }

    /**
     * Gives the same result as isCreditCard.
     */
    public boolean isOnline() {
        return paymentMethod.isCredit() || paymentMethod.isCreditCash();
    }

    public boolean isCash() {
        return paymentMethod.isCash();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Boolean isOnlinePay()
    {
        // Only POS, POS_CASH and cash are offline; mobile money, ADDNEW and a null method all
        // count as online.
        if (paymentMethod != null) {
            switch (paymentMethod) {
                case POS:
                case POS_CASH:
                case CASH:
                    return false;
            }
        }

        return true;
    }

    public Boolean isCompleteOnlinePayment() {
        // Full online payment means CREDIT or POS; the cash-split variants are handled by
        // isPartialOnlinePayment.
        return this.paymentMethod.isCredit() || this.paymentMethod.isPos();
    }

    public Boolean isPartialOnlinePayment()
    {
        if (this.paymentMethod == null) return false;

        return this.paymentMethod.isCreditCash()
                || this.paymentMethod.isPosCash();
    }

    public boolean isCreditCardAndCurrencyIsUsd() {
        // Matches any currency text that contains "USD", not only an exact "USD".
        return isCreditCard() && this.creditCardParam != null && this.creditCardParam.getPaymentCurrency().contains("USD");
    }

}
