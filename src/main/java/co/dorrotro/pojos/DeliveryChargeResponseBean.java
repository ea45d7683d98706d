/*
 * Data holder that adds a delivery price, distance, ETA, surge and display labels to the base
 * response fields.
 */
package co.dorrotro.pojos;

public class DeliveryChargeResponseBean extends ResponseBean {
    public Double deliveryPrice;
    public Double distance;
    public String eta;
    public String surge;
    public String pricingDescription;
    public String distanceLabel;
    public String durationLabel;
}
