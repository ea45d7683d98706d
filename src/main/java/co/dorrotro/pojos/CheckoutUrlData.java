package co.dorrotro.pojos;

import java.io.Serializable;

/** The "data" part of the generateOrderPaymentLink answer: the payment page of the order. */
public class CheckoutUrlData implements Serializable {
    /**
     * Set only by Gson from the answer; null when the field is absent.
     */
    private String orderCheckoutUrl;

    public String getOrderCheckoutUrl() {
        return orderCheckoutUrl;
    }
}
