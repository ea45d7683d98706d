package co.dorrotro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static co.dorrotro.AppStart.server;
import static co.dorrotro.AppStart.waitFor;

import static org.robolectric.Shadows.shadowOf;

import co.dorrotro.AppStart;
import co.dorrotro.pojos.Address;
import co.dorrotro.pojos.AddressObject;
import co.dorrotro.ui.model.ServicesModel;
import com.google.android.gms.maps.model.LatLng;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Addresses: a place picked on the create-address screen is saved on the server and listed in the model. */
@RunWith(RobolectricTestRunner.class)
public class SaveAddressTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    @Test
    public void pickedPlaceIsSavedAndListed() throws Exception {
        ProfileNameTest.signInSeedUser();
        AppStart.online(); // Robolectric's network lacks the internet capability the app checks
        CreateEddressActivity screen = Robolectric.buildActivity(CreateEddressActivity.class).setup().get();
        Address address = new Address();
        address.setBuilding("Block 7"); // the screen itself has no building field
        screen.pendingAddress = address;
        screen.onLocationPicked(new LatLng(33.9, 35.48), "Bliss St", "Near the gate");
        screen.binding.nextButton.performClick();
        waitFor(screen::isFinishing, 15);
        assertTrue("screen closes after saving", screen.isFinishing());
        AddressObject saved = null;
        for (AddressObject a : ServicesModel.instance().getMyLocations()) if ("Bliss St".equals(a.street)) saved = a;
        assertNotNull(String.valueOf(ServicesModel.instance().getMyLocations()), saved);
        assertEquals("Block 7", saved.building);
        String stored = ProfileNameTest.backend("checkCredibility");
        assertTrue(stored, stored.contains("\"code\":\"" + saved.code + "\",\"lat\":33.9,\"lon\":35.48,\"building\":\"Block 7\""));
    }
}
