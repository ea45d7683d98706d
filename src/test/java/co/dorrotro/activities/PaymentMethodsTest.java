package co.dorrotro.activities;

import static co.dorrotro.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import co.dorrotro.AreebaPaymentGatewayActivity;
import co.dorrotro.AppStart;
import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.api.Api;
import co.dorrotro.fragments.ProfileTest;
import co.dorrotro.pojos.services.CreditCardBean;
import co.dorrotro.ui.model.ServicesModel;
import kotlin.Unit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Payment cards: the user's saved card is listed on the payment-methods screen; tapping asks whether to remove it, Cancel keeps it and Remove removes it on the server; a card added through the gateway is saved in the currency the user chose (the market has two). */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {
    /**
     * The backend is started once for the whole class and stopped in the AfterClass hook, so every
     * test here talks to the same server process.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend();
    }

    /** The seed user signed in, with the account data (cards, wallets) the credibility check gives the app. */
    public static MainActivity signedInWithAccountData() throws Exception {
        // Each call begins with AppStart.freshModel() inside signInSeedUser, so the account data
        // below comes from this sign-in and not from an earlier test.
        MainActivity main = ProfileNameTest.signInSeedUser();
        AppStart.online(); // Robolectric's network lacks the internet capability the app checks
        // This is a one-element array because a lambda cannot assign a local variable, but it can
        // set an element of an effectively final array.
        boolean[] done = {false};
        // The callback is a Kotlin function type, so from Java it has to return Unit.INSTANCE.
        Api.Companion.getInstance().checkCredibility(main, () -> { done[0] = true; return Unit.INSTANCE; });
        waitFor(() -> done[0], 10);
        return main;
    }

    @Test
    public void savedCardIsListedAndRemoved() throws Exception {
        MyPaymentMethodsActivity screen = (MyPaymentMethodsActivity) ProfileTest.openEntry(signedInWithAccountData(), R.id.paymentsLayout);
        // The test waits before asserting so the card list can arrive. The assert message carries
        // the screen's texts, so a failure shows what was listed.
        waitFor(() -> AppStart.texts(screen).contains("**** 4242"), 5);
        assertTrue(AppStart.texts(screen), AppStart.texts(screen).contains("**** 4242"));
        // The first row is taken to be the seed user's saved card.
        Dialog ask = AppStart.dialogOpenedBy(() -> screen.binding.paymentMethodsList.getChildAt(0).performClick()); // asks to remove the card
        assertTrue(texts(ask.getWindow().getDecorView()), texts(ask.getWindow().getDecorView()).contains("**** 4242 Do you want to remove this item?"));
        TextView cancel = ask.findViewById(R.id.action_dismiss);
        assertTrue(cancel.isShown() && "Cancel".contentEquals(cancel.getText()));
        cancel.performClick(); // Cancel keeps the card
        assertFalse(ask.isShowing());
        // Cancel must leave both the list on screen and the server's record unchanged.
        assertTrue(AppStart.texts(screen).contains("**** 4242") && ProfileNameTest.backend("checkCredibility").contains("**** 4242"));
        // The second tap needs a new dialog, because the Cancel tap closed the first one.
        ask = AppStart.dialogOpenedBy(() -> screen.binding.paymentMethodsList.getChildAt(0).performClick());
        // The pause comes after the row tap and before Remove; without it, the Remove tap would
        // fall inside the debounce window and be dropped.
        Thread.sleep(500); // the app's buttons ignore a tap within half a second of the last (DebouncedClickListener)
        assertEquals("Remove", ((TextView) ask.findViewById(R.id.action_button)).getText().toString());
        ask.findViewById(R.id.action_button).performClick();
        waitFor(() -> !AppStart.texts(screen).contains("**** 4242"), 10);
        assertFalse(AppStart.texts(screen), AppStart.texts(screen).contains("**** 4242"));
        // Removal is checked in the model and then in the server's stored data, so a list that
        // only hid the row would not pass.
        assertTrue(ServicesModel.instance().creditCards.isEmpty());
        String stored = ProfileNameTest.backend("checkCredibility");
        assertTrue(stored, stored.contains("\"creditCards\":[]"));
    }

    @Test
    public void cardAddedThroughTheGatewayIsSaved() throws Exception {
        MyPaymentMethodsActivity screen = (MyPaymentMethodsActivity) ProfileTest.openEntry(signedInWithAccountData(), R.id.paymentsLayout);
        // The controller is kept so the test can drive the lifecycle of this first gateway screen
        // after backing out of it.
        org.robolectric.android.controller.ActivityController<AreebaPaymentGatewayActivity> left = Robolectric.buildActivity(AreebaPaymentGatewayActivity.class, openGateway(screen)).setup();
        Dialog loading = ShadowDialog.getLatestDialog(); // "Loading the payment page..." until the card page loads
        assertTrue(loading.isShowing() && loading.getOwnerActivity() == left.get());
        left.get().onBackPressed(); // backed out before the page loaded
        // The screen is destroyed explicitly; the check below that the spinner closed depends on
        // it.
        left.pause().stop().destroy(); // Robolectric leaves a finished screen to the test
        // Idling the main looper runs any dismissal posted during destroy.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("the spinner went with its screen", loading.isShowing());
        Thread.sleep(500); // DebouncedClickListener drops a tap within 500 ms of the last
        // This reopens the gateway through the same currency dialog, now that the debounce window
        // has passed.
        Intent checkout = openGateway(screen); // Payment methods answers: "Add a new card" opens the gateway again
        String session = checkout.getStringExtra("session"); // the card session the server opened
        AreebaPaymentGatewayActivity gateway = Robolectric.buildActivity(AreebaPaymentGatewayActivity.class, checkout).setup().get();
        String page = shadowOf(gateway.getWebView()).getLastLoadedUrl(); // the app's card page, told where the gateway is
        assertEquals("file:///android_asset/areeba_checkout.html?gateway=" + android.net.Uri.encode(AppStart.server.baseUrl()), page);
        // The asset must define configure(sessionId), which is the function the javascript: URL
        // below calls with the session.
        assertTrue(new String(gateway.getAssets().open("areeba_checkout.html").readAllBytes()).contains("function configure(sessionId)"));
        // Robolectric's WebView loads nothing, so each page load is announced to the WebViewClient
        // by hand.
        shadowOf(gateway.getWebView()).getWebViewClient().onPageFinished(gateway.getWebView(), page); // loaded: it opens the session's pay page
        assertEquals("javascript:configure('" + session + "');", shadowOf(gateway.getWebView()).getLastLoadedUrl());
        shadowOf(gateway.getWebView()).getWebViewClient().onPageFinished(gateway.getWebView(), AppStart.server.baseUrl() + "checkout/pay/" + session); // the gateway's card page: its Close shows
        assertTrue(gateway.findViewById(R.id.btn_close).isShown());
        shadowOf(gateway.getWebView()).getWebViewClient().onPageFinished(gateway.getWebView(), "https://gateway.test/checkout/receipt/1"); // the card was entered and accepted
        waitFor(gateway::isFinishing, 10);
        // The test expects the saved card's number to end with the session's last four characters;
        // a session ending in "4321" gives "**** 4321".
        String last4 = session.substring(session.length() - 4);
        // The list is checked after a resume, which is when the screen shows the card added on the
        // gateway screen.
        AppStart.pauseAndResume(screen); // back from the gateway's screen: the new card is listed
        waitFor(() -> AppStart.texts(screen).contains("**** " + last4), 5);
        assertTrue(AppStart.texts(screen), AppStart.texts(screen).contains("**** " + last4));
        boolean listed = false;
        // The list holds plain Objects, so each one is cast. The |= keeps the flag set once any
        // card matches.
        for (Object card : ServicesModel.instance().creditCards) listed |= ("**** " + last4).equals(((CreditCardBean) card).getCardNumber());
        assertTrue("the new card is among the model's cards", listed);
        String stored = ProfileNameTest.backend("checkCredibility");
        assertTrue(stored, stored.contains("\"cardNumber\":\"**** " + last4 + "\""));
        String currencyOfCard = null;
        for (Object card : ServicesModel.instance().creditCards) if (("**** " + last4).equals(((CreditCardBean) card).getCardNumber())) currencyOfCard = ((CreditCardBean) card).getPaymentCurrency();
        // "LBP" matches the option picked in openGateway.
        assertEquals("saved in the currency chosen", "LBP", currencyOfCard);
    }

    @Test
    public void cardOfAnUnknownSessionIsNotSaved() throws Exception {
        signedInWithAccountData();
        // The card count is taken first, so the check below shows that nothing was added.
        int cards = ServicesModel.instance().creditCards.size();
        // This intent is built directly, so the server never opened this session; the last four
        // characters of its id are what the check below looks for.
        Intent checkout = new Intent(RuntimeEnvironment.getApplication(), AreebaPaymentGatewayActivity.class).putExtra("session", "SESSIONFORGED9999"); // no session the server opened
        AreebaPaymentGatewayActivity gateway = Robolectric.buildActivity(AreebaPaymentGatewayActivity.class, checkout).setup().get();
        shadowOf(gateway.getWebView()).getWebViewClient().onPageFinished(gateway.getWebView(), "https://gateway.test/checkout/receipt/1");
        waitFor(gateway::isFinishing, 10);
        assertTrue("the gateway screen closes", gateway.isFinishing());
        assertEquals(cards, ServicesModel.instance().creditCards.size());
        assertFalse(ProfileNameTest.backend("checkCredibility").contains("**** 9999"));
    }

    @Test
    public void cardTypedOnTheAddCardScreenIsSaved() throws Exception {
        signedInWithAccountData();
        AddCreditCardActivity screen = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        // The number is typed with spaces, as a user would type it; only its last four digits
        // should be kept.
        screen.binding.creditCardField.setText("5555 5555 5555 4444");
        screen.binding.expiryField.setText("12/30");
        screen.binding.cvv.setText("123");
        screen.binding.addCreditCard.performClick();
        waitFor(() -> ServicesModel.instance().creditCards.stream().anyMatch(c -> "**** 4444".equals(((CreditCardBean) c).getCardNumber())), 10);
        assertTrue(ProfileNameTest.backend("checkCredibility").contains("\"cardNumber\":\"**** 4444\""));
        assertEquals("**** 4444", ServicesModel.instance().paymentOption.name); // the new card is the one to pay with
    }

    @Test
    public void cardWithAShortCvvIsNotSent() throws Exception {
        signedInWithAccountData();
        int cards = ServicesModel.instance().creditCards.size();
        AddCreditCardActivity screen = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        screen.binding.creditCardField.setText("5555 5555 5555 4444");
        screen.binding.expiryField.setText("12/30");
        screen.binding.cvv.setText("12");
        screen.binding.addCreditCard.performClick();
        // The condition never holds, so this only lets pending work run for the whole timeout
        // before the checks.
        waitFor(() -> false, 1);
        assertEquals(screen.getString(R.string.addcard_blank_cvv), ShadowToast.getTextOfLatestToast());
        assertEquals(cards, ServicesModel.instance().creditCards.size());
        assertFalse(ProfileNameTest.backend("checkCredibility").contains("**** 4444"));
    }

    /** "Add a new card" on [screen]: the card's currency (LBP of the market's two), then the areeba gateway; the gateway screen it starts. */
    static Intent openGateway(MyPaymentMethodsActivity screen) throws Exception {
        screen.binding.addCreditCard.performClick(); // two currencies: the card's currency first
        Dialog currency = ShadowDialog.getLatestDialog(); // the screen's one currency dialog, shown again on each tap
        assertTrue(currency.isShowing() && currency.findViewById(R.id.usdOption) != null);
        // USD is tapped before LBP to show that the choice moves: only LBP may end up checked.
        currency.findViewById(R.id.usdOption).performClick();
        currency.findViewById(R.id.lbpOption).performClick();
        assertTrue(((android.widget.RadioButton) currency.findViewById(R.id.lbpCheckBox)).isChecked() && !((android.widget.RadioButton) currency.findViewById(R.id.usdCheckBox)).isChecked());
        currency.findViewById(R.id.confirm).performClick(); // then the gateways to choose from
        // This gives the currency dialog time to close and the gateway list time to open.
        waitFor(() -> false, 1);
        assertFalse("the currency dialog closes", currency.isShowing());
        // The gateway list is found by its type in the latest dialog's view tree.
        RecyclerView gateways = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        View areeba = null;
        for (int i = 0; i < gateways.getChildCount(); i++)
            if (texts(gateways.getChildAt(i)).contains("areeba")) areeba = gateways.getChildAt(i);
        // If no row contains the name, this variable is still null and the click throws, which
        // fails the test.
        areeba.performClick();
        Intent[] checkout = new Intent[1];
        // getNextStartedActivity consumes the intent, so the first non-null result is kept in the
        // array.
        waitFor(() -> (checkout[0] = shadowOf(screen).getNextStartedActivity()) != null, 10);
        return checkout[0];
    }

    /**
     * The walk is depth-first and adds each TextView's text plus a space; "**** 4242" followed by
     * the question gives "**** 4242 Do you want to remove this item? ".
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /**
     * The walk is depth-first: the view itself is checked first, then its children in order. It
     * returns the first match, or null when none matches.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
