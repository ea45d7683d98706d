/*
 * List item wrapping a gateway's display text, which serves as its label and decides its icon.
 */
package co.dorrotro.pojos;

import co.dorrotro.ui.model.ListItem;

import java.io.Serializable;

public class PaymentGatewayObject extends ListItem implements Serializable, Cloneable
{
    public String paymentGatewayDisplayText;

    public PaymentGatewayObject()
    {
    }

    @Override
    public String getIdentifier() {
        // Gateways give no identifier.
        return null;
    }

    @Override
    public int getItemIcon() {
        // Upper-casing makes the PayPal match ignore case, e.g. "Paypal Express" matches; a null
        // display text throws here.
        if(getItemLabel().toUpperCase().contains("PAYPAL")){
            return 2131231592;
        }

        return 2131230979;
    }

    @Override
    public String getItemLabel() {
        return paymentGatewayDisplayText;
    }

}
