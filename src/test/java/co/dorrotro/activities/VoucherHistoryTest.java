/*
 * Follows one bought gift voucher under Robolectric against a test backend. The test signs in with
 * account data, loads the stores' inventory, opens the voucher history from the profile, checks
 * the voucher's texts, taps it and goes back. Tapping the voucher closes the history screen and
 * shows its order inside MainActivity; going back from the order makes MainActivity start the
 * history again.
 */
package co.dorrotro.activities;

import static co.dorrotro.AppStart.texts;
import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertTrue;

import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.ui.model.ServicesModel;
import co.dorrotro.TipSelectionListener;
import co.dorrotro.utils.InventoryLoader;
import co.dorrotro.utils.Worker;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Vouchers: the gift vouchers the user bought are listed with their codes; a voucher opens its order, and back from it the list. */
@RunWith(RobolectricTestRunner.class)
public class VoucherHistoryTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    @Test
    public void boughtVoucherIsListed() throws Exception {
        MainActivity main = PaymentMethodsTest.signedInWithAccountData();
        InventoryLoader.getInstance(main).fetchInventory(main, new Worker(null), new TipSelectionListener()); // the stores' stock, which the screen waits for
        // Waits for the inventory LiveData to hold TRUE, the loaded signal the screen needs before
        // it lists anything.
        waitFor(() -> Boolean.TRUE.equals(ServicesModel.instance().inventoryLiveData.getValue()), 15);
        VoucherHistoryActivity screen = (VoucherHistoryActivity) co.dorrotro.fragments.ProfileTest.openEntry(main, co.dorrotro.R.id.voucherHistoryView);
        waitFor(() -> texts(screen).contains("SN90001"), 10);
        String shown = texts(screen);
        // All three texts of the seeded voucher must be present at once.
        assertTrue(shown, shown.contains("SN90001") && shown.contains("483920175561") && shown.contains("2027-11-20"));

        screen.binding.recyclerView.getChildAt(0).performClick(); // the voucher's order opens
        assertTrue(screen.isFinishing());
        androidx.fragment.app.FragmentManager screens = main.getSupportFragmentManager();
        // The order opens as a fragment of MainActivity tagged ORDER_DETAILS, not as its own
        // screen, and must carry the seed order's uid.
        waitFor(() -> screens.findFragmentByTag("ORDER_DETAILS") != null, 10);
        co.dorrotro.fragments.OrderDetailsFragment details = (co.dorrotro.fragments.OrderDetailsFragment) screens.findFragmentByTag("ORDER_DETAILS");
        assertTrue("the voucher's order", details != null && "ord-seed-1".equals(details.orderUidValue()));
        main.onBackPressed(); // back from the order: the vouchers again
        // Going back is seen through the next intent MainActivity started, which must target the
        // history screen.
        android.content.Intent again = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(again), again != null && VoucherHistoryActivity.class.getName().equals(again.getComponent().getClassName()));
    }
}
