/*
 * Address model that is also a list item, so an address can be shown with a label, description and
 * icon. It is filled from an Address through a constructor or copied from another AddressObject
 * through update(), which the copy constructor and clone() share. Helpers turn the nullable
 * lat/lon into map or location types, check whether a pin or a full address is present, and
 * validate required parts against resource strings. getAddressType infers a type from the
 * locality's first comma-separated part.
 */
package co.dorrotro.pojos;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.location.Location;

import co.dorrotro.ui.model.ListItem;
import co.dorrotro.utils.Utilities;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class AddressObject extends ListItem implements Serializable, Cloneable
{
    public String building;
    public String locality;
    public String code;
    public String city;
    public Double lat;
    public Double lon;

    /**
     * Gson reads and writes this field under the JSON key "additionalInfo".
     */
    @SerializedName(value = "additionalInfo")
    public String notes;
    public Boolean isVirtual = false;
    public String phoneNumber;
    public String street;
    public String addressDetails;
    public boolean isDefaultLocation = false;
    public String otherTypeAddress;
    public String countryIso;
    public String countryName;
    public String voiceNote = null;
    public String unit;
    public boolean returnToMainView = false;
    public boolean hasSeaArea = false;
    /**
     * getAddressType returns its result without storing it here.
     */
    public Address.AddressType addressType = null;

    public AddressObject()
    {
    }

    /**
     * Requires locality to be non-null. "A,B" splits into two parts and "A" is compared, ignoring
     * case, with two resource strings; a locality without a comma, such as "A", gives null rather
     * than OTHER.
     */
    public Address.AddressType getAddressType(Context context)
    {
        String[] split = this.locality.split(",");
        if (split.length > 1)
        {
            if (split[0].equalsIgnoreCase(context.getResources().getString(2132019328)))
            {
                return Address.AddressType.WORK;
            }
            if (split[0].equalsIgnoreCase(context.getResources().getString(2132018621)))
            {
                return Address.AddressType.HOME;
            }
            return Address.AddressType.OTHER;
        }
        return null;
    }

    @Override
    public String getIdentifier() {
        return code;
    }

    @Override
    public String getItemDescription()
    {
        // Parts are added in the order building, unit, notes, each only when Utilities.I accepts
        // it; building and unit get a trailing space, notes does not.
        StringBuilder address = new StringBuilder();

        if (Utilities.I(building)) {
            address.append(building).append(" ");
        }
        if (Utilities.I(unit)) {
            address.append(unit).append(" ");
        }
        if (Utilities.I(notes)) {
            address.append(notes);
        }

        return address.toString();
    }

    @Override
    public int getItemIcon() {
        return 2131231595;
    }

    @Override
    public String getItemLabel() {
        return locality;
    }

    /**
     * Unlike getLocation, there is no null check, so lat and lon must both be set or unboxing
     * throws a NullPointerException.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lon);
    }

    public Location getLocation() {
        if (lat != null && lon != null) {
            // The provider name is left empty because only the coordinates are used.
            Location location = new Location("");
            location.setLatitude(lat);
            location.setLongitude(lon);
            return location;
        }

        return null;
    }

    public Boolean isPinned() {
        // A coordinate of exactly 0 counts as not pinned, the same as null.
        return lat != null && lat != 0 && lon != null && lon != 0;
    }

    public Boolean isValidAddress() {
        // Needs the code, the locality and both non-zero coordinates.
        return  Utilities.I(code) && Utilities.I(locality) && lat != null && lon != null && lat != 0 && lon != 0;
    }

    @Override
    public String toString() {
        return getItemLabel();
    }

    /**
     * Copies only these fields; isVirtual, isDefaultLocation, countryIso, otherTypeAddress,
     * returnToMainView and addressType are left unchanged, so a copy keeps their defaults.
     */
    public void update(AddressObject newAddress) {
        unit = newAddress.unit;
        building = newAddress.building;
        code = newAddress.code;
        countryName = newAddress.countryName;
        city = newAddress.city;
        lat = newAddress.lat;
        lon = newAddress.lon;
        locality = newAddress.locality;
        notes = newAddress.notes;
        phoneNumber = newAddress.phoneNumber;
        street = newAddress.street;
        addressDetails = newAddress.addressDetails;
        voiceNote = newAddress.voiceNote;
        hasSeaArea = newAddress.hasSeaArea;
    }

    public String validate(Context context) {
        // A resource flag picks strict mode, which requires locality, street and building in that
        // order and returns the message for the first empty one. Otherwise only a null locality
        // fails, and an empty one passes. A null result means valid.
        if (context.getResources().getBoolean(2131034191)) {
            if (locality == null || locality.isEmpty()) {
                return context.getResources().getString(2132019348);
            } else if (street == null || street.isEmpty()) {
                return context.getResources().getString(2132019214);
            } else if (building == null || building.isEmpty()) {
                return context.getResources().getString(2132017298);
            }
        } else {
            if (locality == null) {
                return context.getResources().getString(2132017260);
            }
        }

        return null;
    }

    @Override
    public AddressObject clone() {
        // Builds the copy through the copy constructor rather than Object.clone, so it gets
        // exactly the fields that update() copies.
        return new AddressObject(this);
    }

    public AddressObject(AddressObject address) {
        update(address);
    }

    public AddressObject(Address address) {
        code = address.getEddressCode();

        // Without coordinates, lat and lon stay null, so isPinned and isValidAddress report false.
        if (address.getCoordinates() != null) {
            lat = address.getCoordinates().lat;
            lon = address.getCoordinates().lon;
        }

        city = address.getCity();
        building = address.getBuilding();
        locality = address.getLocality();
        notes = address.getNotes();
        unit = address.getUnit();
        street = address.getStreet();
        voiceNote = address.getVoiceNote();

        // Without a country, countryIso and countryName stay null.
        if (address.getCountry() != null)
        {
            countryIso = address.getCountry().getIso();
            countryName = address.getCountry().getName();
        }

        addressDetails = address.getAddressDetails();
        hasSeaArea = address.getHasSeaArea();
    }
}
