/*
 * Tests the saved-address screens under Robolectric against a test backend started once for the
 * class. Each test signs in, opens the address list from the profile and taps real views. Results
 * are checked in three places: the views' text, the shared ServicesModel singleton, and what the
 * backend returns for checkCredibility. The tests share the backend and the model, so the seed
 * address ADR-1 is present whenever one starts.
 */
package co.dorrotro.activities;

import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import co.dorrotro.AppStart;
import co.dorrotro.R;
import co.dorrotro.libs.alertdialog.AddressDetailsSheet;
import co.dorrotro.pojos.AddressObject;
import co.dorrotro.ui.model.ServicesModel;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Addresses: a searched place is saved with its details (not without a building), a saved address edited, one picked. */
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

    /** The signed-in user's address list, opened by the profile's "My addresses" row. */
    static MyAddressesActivity addressList() throws Exception {
        // Signs in with account data through PaymentMethodsTest, taps the profile's addresses row
        // and casts the screen that opens, so any other screen fails with a ClassCastException.
        return (MyAddressesActivity) co.dorrotro.fragments.ProfileTest.openEntry(PaymentMethodsTest.signedInWithAccountData(), R.id.addressesLayout);
    }

    /**
     * Fails if from started no screen or started a different class, then builds the target with
     * that same intent and runs it to resumed. Robolectric hands out each started intent only
     * once, so a second call sees the next intent.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen opens", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The address details sheet that "next" opens on [screen]. */
    static AddressDetailsSheet detailsSheet(CreateEddressActivity screen) throws Exception {
        // Each call taps next again and so yields a fresh sheet, which the second attempt after
        // the refused save relies on.
        screen.binding.nextButton.performClick();
        AddressDetailsSheet[] sheet = new AddressDetailsSheet[1];
        // The one-element array lets the lambda hand back the fragment it found; the view must
        // exist too, because the caller reads the sheet's fields straight away.
        waitFor(() -> (sheet[0] = (AddressDetailsSheet) screen.getSupportFragmentManager().findFragmentByTag("AddressDetailsSheet")) != null
                && sheet[0].getView() != null, 5);
        return sheet[0];
    }

    @Test
    public void searchedPlaceIsSavedWithItsBuilding() throws Exception {
        MyAddressesActivity list = addressList();
        // Counted before adding, so the refused save can be shown to add nothing.
        int saved = ServicesModel.instance().getMyLocations().size();
        list.binding.addNewAddress.performClick();
        CreateEddressActivity screen = next(list, CreateEddressActivity.class);
        screen.binding.searchLocation.requestFocus();
        screen.binding.searchLocation.setText("bliss");
        screen.binding.searchLocation.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen.binding.searchResultList.getChildCount() > 0, 10);
        assertTrue(texts(screen), texts(screen).contains("Bliss Street") && texts(screen).contains("Ras Beirut, Beirut"));
        screen.binding.searchResultList.getChildAt(0).performClick();
        // Picking a result puts its street into the search field; waiting for that makes sure the
        // place is chosen before next is tapped.
        waitFor(() -> "Bliss Street".equals(screen.binding.searchLocation.getText().toString()), 10);

        AddressDetailsSheet sheet = detailsSheet(screen); // no building given
        assertEquals("Ras Beirut, Beirut", sheet.localityField.getText().toString());
        sheet.confirmButton.performClick();
        // The condition never holds, so this only lets the wait's full span pass while the alert
        // appears.
        waitFor(() -> false, 1);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.building_required), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(screen.isFinishing());
        assertEquals(saved, ServicesModel.instance().getMyLocations().size());
        alert.dismiss();

        sheet = detailsSheet(screen);
        sheet.binding.buildingField.setText("Block 7");
        sheet.confirmButton.performClick();
        waitFor(screen::isFinishing, 15);
        assertTrue("screen closes after saving", screen.isFinishing());
        AddressObject added = null;
        for (AddressObject a : ServicesModel.instance().getMyLocations()) if ("Bliss Street".equals(a.street)) added = a;
        assertNotNull(String.valueOf(ServicesModel.instance().getMyLocations()), added);
        String stored = ProfileNameTest.backend("checkCredibility");
        // The backend's copy must carry the generated code, the picked result's coordinates, the
        // typed building and the locality, in exactly this key order.
        assertTrue(stored, stored.contains("\"code\":\"" + added.code + "\",\"lat\":33.9001,\"lon\":35.4803,\"building\":\"Block 7\",\"locality\":\"Ras Beirut, Beirut\""));

        // Pausing and resuming the list, then running the main looper's queued work, lets it show
        // the new address beside the seed one.
        AppStart.pauseAndResume(list); // back on the list: both addresses, by their areas
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String rows = texts(list);
        assertTrue(rows, rows.contains("Hamra, Beirut") && rows.contains("Ras Beirut, Beirut"));
    }

    @Test
    public void savedAddressIsEdited() throws Exception {
        MyAddressesActivity list = addressList();
        // Row 0 is the seed address ADR-1, whose building field opens with Horizon in it.
        list.binding.addressesListView.getChildAt(0).performClick(); // the seed address
        EditEddressActivity edit = next(list, EditEddressActivity.class);
        EditText building = edit.findViewById(R.id.building_field);
        assertEquals("Horizon", building.getText().toString());
        building.setText("");
        edit.findViewById(R.id.confirm_button).performClick(); // the building is required
        waitFor(() -> false, 1);
        assertEquals(edit.getString(R.string.building_required), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(ProfileNameTest.backend("checkCredibility").contains("\"building\":\"\""));

        building.setText("Horizon Tower");
        ((EditText) edit.findViewById(R.id.floor_field)).setText("4");
        edit.findViewById(R.id.confirm_button).performClick();
        // Waits on the model, not the views: the edit is done once ADR-1 there has the new
        // building, and the floor field is expected to land in unit.
        waitFor(() -> ServicesModel.instance().findAddress("ADR-1") != null && "Horizon Tower".equals(ServicesModel.instance().findAddress("ADR-1").building), 10);
        assertEquals("4", ServicesModel.instance().findAddress("ADR-1").unit);
        String stored = ProfileNameTest.backend("checkCredibility");
        assertTrue(stored, stored.contains("\"code\":\"ADR-1\",\"lat\":33.895,\"lon\":35.5,\"building\":\"Horizon Tower\""));
    }

    @Test
    public void savedAddressIsPicked() throws Exception {
        // Called only for its side effect, the signed-in user with account data whose addresses
        // the picker then lists.
        addressList();
        // started for a result by the screens that ask for a delivery address (the checkout's, in CheckoutOrderTest): built here
        EddressPickerActivity picker = Robolectric.buildActivity(EddressPickerActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = picker.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > 0, 5);
        assertTrue(texts(picker), texts(picker).contains("Hamra, Beirut"));
        // Taps every row whose title is the Hamra address; the tap opens the dialog used below.
        for (int i = 0; i < rows.getChildCount(); i++) // the row of the address in Hamra
            if ("Hamra, Beirut".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.real_title)).getText())) rows.getChildAt(i).performClick();
        waitFor(() -> false, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button).performClick(); // "select this address"
        assertTrue(picker.isFinishing());
        // What the caller receives: RESULT_OK with the code under addressCode, and the model's
        // delivery address set to that same address.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("ADR-1", shadowOf(picker).getResultIntent().getStringExtra("addressCode"));
        assertEquals("ADR-1", ServicesModel.instance().deliveryEddress.code);
    }
}
