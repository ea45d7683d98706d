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

/** Vouchers: the gift vouchers the user bought are listed on the voucher-history screen with their codes. */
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
        waitFor(() -> Boolean.TRUE.equals(ServicesModel.instance().inventoryLiveData.getValue()), 15);
        VoucherHistoryActivity screen = Robolectric.buildActivity(VoucherHistoryActivity.class).setup().get();
        waitFor(() -> texts(screen).contains("SN90001"), 10);
        String shown = texts(screen);
        assertTrue(shown, shown.contains("SN90001") && shown.contains("483920175561") && shown.contains("2027-11-20"));
    }
}
