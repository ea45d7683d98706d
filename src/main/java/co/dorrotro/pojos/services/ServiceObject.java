/*
 * A store as the server sends it, together with the checks the store screens make on it: whether a
 * point lies inside its delivery polygon, whether its weekly schedule has it closed right now (in
 * UTC or in its own zone), its minimum order and its tags. The two closed checks share today() and
 * closedAt(), which read each schedule entry's day, active flag and millisecond opening and
 * closing times. As an IListItem it also feeds list rows, and two stores are equal when their ids
 * are.
 */
package co.dorrotro.pojos.services;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import co.dorrotro.dualCurrency.Currency;
import co.dorrotro.pojos.MarketStoreSection;
import co.dorrotro.ui.model.IListItem;

/** A store (market) of the app: its identity, currency, categories, schedule, delivery area and display settings. */
public class ServiceObject implements IListItem, Serializable {
    public String id;
    public String name;
    public String label;
    public String slug;
    public String serviceName;
    public String serviceDescription;
    public String serviceProviderUid;
    public String thirdPartyUid;
    public String imageUrl;
    public String backgroundImageUrl;
    public String specialNote;
    public String openingHours;
    public String distanceLabel;
    public String timeZone;
    public Currency currency;
    public List<MenuCategoryObject> categories = new ArrayList<>();
    public List<ServiceScheduleBean> schedule = new ArrayList<>();
    public List<String> storeTags = new ArrayList<>();
    public List<MarketStoreSection> marketStoreSections;
    /** Delivery area: the polygon's points. */
    public List<Coord> deliveryArea;
    public double rating;
    public int reviews;
    public int eta;
    public int deliveryTimeInterval = 30;
    public Integer itemSorting;
    public String viewType;
    public boolean partialPayment;
    public boolean hideImages;
    public boolean showRecommendations;
    public boolean showRecommendations() { return showRecommendations; }
    public boolean showEta;
    public boolean isFavoriteStore;
    public boolean hasPickup;
    public boolean hasInventory;
    public boolean hasDelivery = true;
    /** The tip amounts offered at checkout. */
    public List<String> tipOptions;
    public String storeAddress;
    /** The smallest order the store takes. */
    public double minimumCharge;
    /** From this basket value on, delivery is free (0 when never). */
    public double minimumTicketFreeDelivery;
    /** The store takes the customer's delivery instructions with an order. */
    public boolean hasNotes;

    public boolean hasCategories() {
        return categories != null && !categories.isEmpty();
    }

    public boolean hasNotes() {
        return hasNotes;
    }

    /** Whether the basket is still below the store's minimum order. */
    public boolean showMinimumCharge(double subtotal) {
        // A minimum of 0 means the store has none. With a minimum of 10 and a subtotal of 7.5 this
        // is true; at 10 or above it is false.
        return minimumCharge > 0 && subtotal < minimumCharge;
    }

    public boolean hasPartialPayment() {
        return partialPayment;
    }

    public boolean tagsContain(String tag) {
        // Tags match ignoring case; a null tag list or a null tag matches nothing.
        if (storeTags == null || tag == null) return false;
        for (String t : storeTags) if (tag.equalsIgnoreCase(t)) return true;
        return false;
    }

    /** Whether the point is inside the delivery area (every point when the store has none). */
    public boolean deliversTo(double lat, double lon) {
        // Fewer than three points cannot bound an area, so such a store counts as delivering
        // everywhere.
        if (deliveryArea == null || deliveryArea.size() < 3) return true;
        boolean inside = false;
        // Even-odd ray casting: j trails i by one point, so each pass tests the edge from point j
        // to point i, and the first pass closes the polygon from the last point back to the first.
        // Each edge crossed by a ray from the point flips inside.
        for (int i = 0, j = deliveryArea.size() - 1; i < deliveryArea.size(); j = i++) {
            double yi = deliveryArea.get(i).lat, xi = deliveryArea.get(i).lon;
            double yj = deliveryArea.get(j).lat, xj = deliveryArea.get(j).lon;
            // The division runs only when the edge straddles the point's latitude, so yj never
            // equals yi there; the edge's longitude at that latitude is compared with the point's.
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }

    private ServiceScheduleBean today(TimeZone zone) {
        Calendar cal = Calendar.getInstance(zone);
        if (schedule == null) return null;
        // The first matching entry wins. Calendar numbers Sunday 1 to Saturday 7, and day % 7 + 1
        // sends both 0 and 7 to Sunday (1) and Monday 1 to 2.
        for (ServiceScheduleBean day : schedule) if (day.getDayOfWeek() % 7 + 1 == cal.get(Calendar.DAY_OF_WEEK)) return day; // Monday 1 to Sunday 7
        return null;
    }

    private boolean closedAt(TimeZone zone) {
        // A store without a schedule is never reported closed.
        if (schedule == null || schedule.isEmpty()) return false;
        ServiceScheduleBean day = today(zone);
        // No entry for today, or an inactive one, means closed all day.
        if (day == null || !day.isActive()) return true;
        Calendar cal = Calendar.getInstance(zone);
        // Milliseconds since midnight in the zone, at minute precision, to compare with the
        // entries' times: 09:30 gives 34,200,000.
        long now = ((cal.get(Calendar.HOUR_OF_DAY) * 60L + cal.get(Calendar.MINUTE)) * 60L) * 1000L;
        long open = day.getTimeOpen(), close = day.getTimeClosed();
        // When closing is not before opening the store is open in [open, close); otherwise its
        // hours run past midnight, so opening 18:00 and closing 02:00 is closed from 02:00 until
        // 18:00. Equal times leave it closed all day.
        return close >= open ? now < open || now >= close : now < open && now >= close;
    }

    /** Closed now, by the schedule in UTC (the times the server sends). */
    public boolean isClosed() {
        return closedAt(TimeZone.getTimeZone("UTC"));
    }

    /** Closed now in the store's own time zone. */
    public boolean isClosedOnCurrentTimeZone() {
        // An unset zone falls back to the device's zone.
        return closedAt(timeZone != null ? TimeZone.getTimeZone(timeZone) : TimeZone.getDefault());
    }

    /** Today's opening time, "HH:mm". */
    public String getOpeningTime(Context context) {
        ServiceScheduleBean day = today(TimeZone.getTimeZone("UTC"));
        if (day == null) return "";
        // Milliseconds to minutes: 34,200,000 gives 570 minutes, shown as "09:30". No entry for
        // today gives an empty string.
        long minutes = day.getTimeOpen() / 60000L;
        return String.format(java.util.Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The delivery estimate, e.g. "30 min". */
    public String getEtaText(Context context) {
        // A zero or negative estimate shows nothing.
        return eta > 0 ? eta + " min" : "";
    }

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
        return label != null ? label : name;
    }

    @Override
    public String getItemDescription() {
        return serviceDescription;
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemThumbUrl() {
        return imageUrl;
    }

    @Override
    public Integer getItemSorting() {
        return itemSorting;
    }

    @Override
    public String getItemTag() {
        return slug;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Two null ids compare equal, and hashCode gives a null id 0, so both stay consistent.
        return o instanceof ServiceObject && java.util.Objects.equals(id, ((ServiceObject) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
