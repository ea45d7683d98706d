/*
 * Signs in a user with account data, triggers the rewards navigation through the EventManager
 * singleton instead of tapping a tab, and checks the wallet balance the wallet fragment shows.
 */
package co.dorrotro.fragments;

import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;

import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.activities.PaymentMethodsTest;
import co.dorrotro.ui.model.EventManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet: the rewards tab shows the signed-in user's wallet balance as the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    @Test
    public void rewardsTabShowsWalletBalance() throws Exception {
        MainActivity main = PaymentMethodsTest.signedInWithAccountData();
        EventManager.Companion.getInstance().navigateToReward(); // the rewards tab's action
        // The wallet fragment appears only after the event is handled, so it is looked up by tag
        // until found.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("WALLET") != null, 5);
        WalletFragment wallet = (WalletFragment) main.getSupportFragmentManager().findFragmentByTag("WALLET");
        // The expected figure is the balance the backend holds for this user.
        assertEquals("USD 12.00", wallet.binding.valueTotal.getText().toString());
    }
}
