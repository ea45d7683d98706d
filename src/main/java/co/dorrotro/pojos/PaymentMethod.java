/*
 * Payment method kinds, each with a predicate that tests for one constant, plus create() to map a
 * text description back to a constant.
 */
package co.dorrotro.pojos;

public enum PaymentMethod {
    POS, POS_CASH, CREDIT, CREDIT_CASH, CASH, MOBILE_MONEY, MOBILE_MONEY_CASH, ADDNEW;

    /**
     * Each predicate compares names ignoring case; because the constant names are distinct, this
     * is true only for the matching constant.
     */
    public boolean isAddOnlinePayment() {
        return this.name().equalsIgnoreCase(PaymentMethod.ADDNEW.name());
    }

    public boolean isMobileMoney() {
        return this.name().equalsIgnoreCase(PaymentMethod.MOBILE_MONEY.name());
    }

    public boolean isMobileMoneyCash() {
        return this.name().equalsIgnoreCase(PaymentMethod.MOBILE_MONEY_CASH.name());
    }
    public boolean isCredit() {
        return this.name().equalsIgnoreCase(PaymentMethod.CREDIT.name());
    }

    public boolean isPos() {
        return this.name().equalsIgnoreCase(PaymentMethod.POS.name());
    }

    public boolean isPosCash() {
        return this.name().equalsIgnoreCase(PaymentMethod.POS_CASH.name());
    }

    public boolean isCreditCash() {
        return this.name().equalsIgnoreCase(PaymentMethod.CREDIT_CASH.name());
    }

    public boolean isCash() {
        return this.name().equalsIgnoreCase(PaymentMethod.CASH.name());
    }

    /**
     * Because create() is an instance method, an existing constant is needed to call it; the
     * receiver does not affect the result. Matching ignores case, so "pos_cash" gives POS_CASH.
     * Any text that matches no name throws IllegalArgumentException, and a null desc throws
     * NullPointerException at the first equalsIgnoreCase call.
     */
    public PaymentMethod create(String desc){

        if (desc.equalsIgnoreCase(PaymentMethod.POS.name())){
            return PaymentMethod.POS;
        } else if (desc.equalsIgnoreCase(PaymentMethod.POS_CASH.name())){
            return PaymentMethod.POS_CASH;
        }else if (desc.equalsIgnoreCase(PaymentMethod.CREDIT.name())){
            return PaymentMethod.CREDIT;
        }else if (desc.equalsIgnoreCase(PaymentMethod.CREDIT_CASH.name())){
            return PaymentMethod.CREDIT_CASH;
        }else if (desc.equalsIgnoreCase(PaymentMethod.CASH.name())){
            return PaymentMethod.CASH;
        }else if (desc.equalsIgnoreCase(PaymentMethod.ADDNEW.name())){
            return PaymentMethod.ADDNEW;
        }else if (desc.equalsIgnoreCase(PaymentMethod.MOBILE_MONEY.name())){
            return PaymentMethod.MOBILE_MONEY;
        }else if (desc.equalsIgnoreCase(PaymentMethod.MOBILE_MONEY_CASH.name())){
            return PaymentMethod.MOBILE_MONEY_CASH;
        }else{
            throw new IllegalArgumentException("Unknown payment method type provided -> ".concat(desc));
        }
    }



}
