/*
 * Holds static helpers and app-wide static fields that screens share and hand to each other.
 * Screen-bound helpers (toasts, alerts, the progress dialog) reach the current screen through a
 * weak reference set by setCurrentActivity, treat a finishing screen as absent, and fall back to
 * the application context kept in ServicesModel. Money formatting builds a US-locale DecimalFormat
 * from a currency's symbol and decimal rule. Most public methods are aliases that forward to one
 * implementation, so changing that implementation changes every alias. The progress dialog is
 * tracked by one field plus a generation counter that each hide bumps, so a show that is still
 * queued when a hide runs never appears.
 */
package co.dorrotro.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import co.dorrotro.MainActivity;
import co.dorrotro.R;
import co.dorrotro.base.activity.MyAppCompatActivity;
import co.dorrotro.dualCurrency.Currency;
import co.dorrotro.pojos.AddressObject;
import co.dorrotro.ui.model.EventManager;
import co.dorrotro.ui.model.ServicesModel;
import currency.CurrencyRates;

/**
 * The app's shared helpers: formatting of prices and numbers, toasts, alerts and the progress
 * dialog on the current screen, keyboard, validation, camera intent, and the few app-wide flags
 * (address being edited, browsing mode, screen size...) that screens hand to each other.
 */
public final class Utilities {

    /**
     * Every member is static, and the private constructor stops instances from being made.
     */
    private Utilities() {
    }

    // ---------------------------------------------------------------- app-wide state

    /** Screen size in pixels, set at start by the Application. */
    public static int screenWidth;
    /**
     * Both sizes are overwritten by configureWindow from the activity's display metrics, in
     * pixels.
     */
    public static int screenHeight;
    /**
     * isDefaultLayout returns the negation of this flag.
     */
    public static boolean isTabletLayout;
    /**
     * isReportingEnabled returns the negation, so reporting is on unless debugMode is set.
     */
    public static boolean debugMode;
    public static boolean loggingEnabled;
    /** "marketplace" for the marketplace build (the only one here). */
    public static String appMode = "marketplace";
    public static String appType = "marketplace";
    public static String baseUrl = "";
    public static float defaultMapZoom = 15f;
    public static int maxImageSize = 1024;
    public static String jwtToken;
    /**
     * Set by buildCameraIntent to the new file's absolute path, and reset to null when creating
     * the file or its URI fails.
     */
    public static String currentPhotoPath;

    /**
     * disablePullToRefresh clears this flag and handleHomeToggle flips it.
     */
    public static boolean exitOnBack;
    public static boolean keepActivityOpen;
    public static boolean campaignFlag;
    public static boolean openVoucher;
    public static boolean isBrowsingMode;
    public static boolean isType42Intent;
    public static boolean isViewCampaignVoucherHistory;
    /** Last known connectivity, refreshed by {@link #isInternetAvailable()}. */
    public static boolean isInternetAvailable = true;

    /**
     * These three addresses are cleared together by release and by applyCountryChange.
     */
    public static AddressObject newAddress;
    public static AddressObject selectedAddress;
    public static AddressObject editingAddress;
    /**
     * Emptied by release, resetCustomization and removeAmount.
     */
    public static ArrayList<Object> pendingList = new ArrayList<>();
    public static Worker worker;

    /**
     * Joda pattern for a 12-hour clock with an AM/PM marker, so 14:05 prints as "02:05 PM".
     */
    public static DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm a");

    /**
     * Weak, so a destroyed screen can still be garbage collected. It starts empty, so activity()
     * gives null until the first setCurrentActivity.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * The one progress dialog currently shown or being shown. It is written on the UI thread in
     * showLoading and cleared by hideProgress.
     */
    private static Dialog progressDialog;
    /**
     * Bumped by each hideProgress. showLoading captures it before posting and gives up if it has
     * changed, and volatile makes the caller thread's bump visible to the UI thread.
     */
    private static volatile int progressGeneration;

    /** Set by the Application's activity callbacks: the screen toasts and dialogs go to. */
    public static void setCurrentActivity(Activity activity) {
        // Passing null clears the current screen, so screen-bound helpers fall back or do nothing.
        currentActivity = new WeakReference<>(activity);
    }

    private static Activity activity() {
        Activity a = currentActivity.get();
        // A finishing screen counts as none, so no toast or dialog is attached to a screen that is
        // closing.
        return a == null || a.isFinishing() ? null : a;
    }

    private static Context appContext() {
        Activity a = activity();
        if (a != null) return a;
        // With no live screen, the model's application context is used, which can still show
        // toasts but not dialogs.
        return modelContext();
    }

    /** The application context the model holds, or null before the Application set it. */
    private static Context modelContext() {
        // Any RuntimeException from the model lookup, such as a model not yet set up, yields null
        // instead of crashing the caller.
        try {
            return ServicesModel.instance().appContext;
        } catch (RuntimeException notYetSet) {
            return null;
        }
    }

    // ---------------------------------------------------------------- units

    public static int dpToPx(int dp) {
        // Uses the system display density, not an activity's, and rounds to the nearest pixel: 16
        // dp at density 2.75 gives 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int i(int dp) {
        return dpToPx(dp);
    }

    // ---------------------------------------------------------------- text

    public static boolean isEmpty(CharSequence s) {
        // Whitespace counts as content here ("  " is not empty), unlike isBlank.
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNotNullOrEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        // Trims before testing, so "  " and null are blank while " a " is not.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean hasText(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean I(CharSequence s) {
        return hasText(s);
    }

    public static boolean isValidEmail(CharSequence email) {
        return !isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    public static Spanned fromHtml(String html) {
        if (html == null) html = "";
        // API 24 and later pass FROM_HTML_MODE_LEGACY; older devices use the one-argument form. A
        // null input renders as empty text.
        if (Build.VERSION.SDK_INT >= 24) return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(html);
    }

    /** The string at key, or "" when it is missing. */
    public static String getJsonString(String key, JSONObject json) {
        // The isNull check makes a JSON null give "" as well, not only a missing key.
        if (json == null || key == null || json.isNull(key)) return "";
        return json.optString(key, "");
    }

    public static String getStringFromJson(String key, JSONObject json) {
        return getJsonString(key, json);
    }

    /** The cart badge text. */
    public static String v(int count) {
        // 100 gives "99+", 99 gives "99", and anything lower, even negative, is printed as is.
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public static String formatNumber(Number number) {
        // Always US grouping whatever the device locale: 1234567 gives "1,234,567". A null number
        // prints "0".
        return NumberFormat.getIntegerInstance(Locale.US).format(number == null ? 0 : number);
    }

    // ---------------------------------------------------------------- money

    private static String symbolOf(Object currency) {
        // A Currency gives its formatted symbol, or its ISO code when that symbol is null. Any
        // other object gives its toString, so the String "LBP" stays "LBP", and null gives "".
        if (currency instanceof Currency) {
            Currency c = (Currency) currency;
            String symbol = c.formatCurrencySymbol();
            return symbol != null ? symbol : c.getIso();
        }
        return currency == null ? "" : currency.toString();
    }

    private static boolean hideDecimalsOf(Context context, Object currency) {
        // A Currency's own hideDecimals flag wins when set. Otherwise the model decides from the
        // symbol string.
        if (currency instanceof Currency && ((Currency) currency).getHideDecimals() != null) {
            return ((Currency) currency).getHideDecimals();
        }
        return ServicesModel.instance().hideDecimals(context, symbolOf(currency));
    }

    /** A formatter writing the amount with grouping, two decimals unless hidden, and the symbol. */
    public static NumberFormat getNumberFormatForSymbol(Context context, String symbol, boolean hideDecimals, boolean symbolAfter) {
        // US symbols keep the comma and point fixed across device locales. HALF_UP rounds 2.5 to
        // "3" when decimals are hidden, where Java's default HALF_EVEN would give "2".
        DecimalFormat format = new DecimalFormat(hideDecimals ? "#,##0" : "#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        String s = symbol == null ? "" : symbol;
        if (!s.isEmpty()) {
            // Symbol placement. After the amount: "1,000.00 LBP" (negatives keep the plain "-"
            // prefix). A multi-character symbol before: "LBP 1,000.00" and "-LBP 1,000.00". A
            // single character glued on: "$12.50" and "-$12.50". An empty symbol leaves the bare
            // number.
            if (symbolAfter || s.length() > 1) {
                if (symbolAfter) {
                    format.setPositiveSuffix(" " + s);
                    format.setNegativeSuffix(" " + s);
                } else {
                    format.setPositivePrefix(s + " ");
                    format.setNegativePrefix("-" + s + " ");
                }
            } else {
                format.setPositivePrefix(s);
                format.setNegativePrefix("-" + s);
            }
        }
        return format;
    }

    public static NumberFormat getCurrencyFormat(Context context, Object currency, boolean hideDecimals, boolean symbolAfter) {
        return getNumberFormatForSymbol(context, symbolOf(currency), hideDecimals, symbolAfter);
    }

    public static NumberFormat getPriceFormatter(Context context, Object currency, boolean hideDecimals, boolean symbolAfter) {
        return getCurrencyFormat(context, currency, hideDecimals, symbolAfter);
    }

    public static NumberFormat getCurrencyFormatter(Context context, Object currency, boolean symbolAfter) {
        // Unlike the overloads that take an explicit flag, this one derives hideDecimals from the
        // currency or the model through hideDecimalsOf.
        return getCurrencyFormat(context, currency, hideDecimalsOf(context, currency), symbolAfter);
    }

    public static NumberFormat getCurrencyFormatter(Context context, Object currency) {
        // The two-argument form puts the symbol before the amount.
        return getCurrencyFormatter(context, currency, false);
    }

    public static NumberFormat getCurrencyPriceFormatter(Context context, Object currency, boolean symbolAfter) {
        return getCurrencyFormatter(context, currency, symbolAfter);
    }

    public static NumberFormat currencyFormatter(Context context, Object currency) {
        return getCurrencyFormatter(context, currency, false);
    }

    public static NumberFormat currencyFormatter(Context context, Object currency, boolean symbolAfter) {
        return getCurrencyFormatter(context, currency, symbolAfter);
    }

    public static NumberFormat getNumberFormat(Context context, Object currency) {
        return getCurrencyFormatter(context, currency, false);
    }

    public static String formatAmount(double amount, String symbol) {
        // Always two decimals with the symbol before, so formatAmount(12.5, "$") gives "$12.50".
        return getNumberFormatForSymbol(null, symbol, false, false).format(amount);
    }

    public static String formatAmount(Context context, double amount, Object currency, boolean hideDecimals) {
        // The caller decides the decimals here. The currency is turned into a symbol by symbolOf,
        // so a plain String works as well.
        return getCurrencyFormat(context, currency, hideDecimals, false).format(amount);
    }

    public static String formatUsd(double amount, String symbol) {
        return formatAmount(amount, symbol);
    }

    public static String formatCurrency(Context context, double amount, String currency, Boolean hideDecimals) {
        // A null hideDecimals counts as false, so two decimals are shown.
        return formatAmount(context, amount, currency, hideDecimals != null && hideDecimals);
    }

    public static String formatPrice(Context context, Number amount, Object currency, Boolean hideDecimals) {
        // A null amount formats as zero.
        return formatAmount(context, amount == null ? 0.0 : amount.doubleValue(), currency, hideDecimals != null && hideDecimals);
    }

    public static Currency lbpCurrency(boolean hideDecimals) {
        // The rate is read from CurrencyRates at each call, so a Currency made earlier keeps the
        // rate of its creation.
        return new Currency("Lebanese Pound", "LBP", CurrencyRates.INSTANCE.getRate(), "LBP", hideDecimals);
    }

    public static Currency usdCurrency(boolean hideDecimals) {
        return new Currency("US Dollar", "USD", 1.0, "$", hideDecimals);
    }

    public static Currency getLbpCurrency(boolean hideDecimals) {
        return lbpCurrency(hideDecimals);
    }

    public static Currency getLocalCurrency(boolean hideDecimals) {
        // The local currency is always the LBP one built by lbpCurrency.
        return lbpCurrency(hideDecimals);
    }

    public static Currency getUsdCurrency(boolean hideDecimals) {
        return usdCurrency(hideDecimals);
    }

    public static double roundPrice(double amount) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 2.675 becomes
        // 2.68. Building from the raw double would see 2.67499… and give 2.67.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double normalizeAmount(double amount) {
        return roundPrice(amount);
    }

    // ---------------------------------------------------------------- toasts, alerts, progress

    public static void showToast(String message) {
        // Posting to the main looper lets any thread call this. A null message, or no context at
        // all, drops the toast without notice.
        Context context = appContext();
        if (context == null || message == null) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    public static void b(String message) {
        showToast(message);
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    public static void showMessage(String title, String message) {
        showAlert(title, message);
    }

    public static void showAlert(String title, String message) {
        Activity a = activity();
        if (a == null) {
            // With no live screen a dialog cannot be shown, so the message, or the title when the
            // message is null, goes to a toast.
            showToast(message != null ? message : title);
            return;
        }
        // The dialog is built on the UI thread against the captured screen.
        a.runOnUiThread(() -> new AlertDialog.Builder(a)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }

    public static void a(String title, String message) {
        showAlert(title, message);
    }

    public static void showAlertDialog(String title, String message) {
        showAlert(title, message);
    }

    public static void showMessageDialog(String title, String message) {
        showAlert(title, message);
    }

    public static void showErrorDialog(String title, String message) {
        showAlert(title, message);
    }

    public static void showError() {
        Context context = appContext();
        showAlert(context == null ? "Error" : context.getString(R.string.error), context == null ? null : context.getString(R.string.something_went_wrong));
    }

    public static void showError(String message) {
        Context context = appContext();
        showAlert(context == null ? "Error" : context.getString(R.string.error), message);
    }

    public static void showError(String title, String message) {
        showAlert(title, message);
    }

    /** Network errors in a list load: tell the user, and drop the progress dialog. */
    public static void handleError() {
        // The progress dialog is hidden first, then the error alert is shown.
        hideProgress();
        showError();
    }

    public static void showProgress() {
        showLoading(null);
    }

    public static void showLoading(String message) {
        Activity a = activity();
        if (a == null) return;
        // The generation is captured now. If hideProgress runs before the posted block, the counts
        // differ (say 3 captured, now 4) and the block returns without showing anything.
        int generation = progressGeneration;
        a.runOnUiThread(() -> {
            if (generation != progressGeneration) return;
            // Only one progress dialog at a time, so a second call while one shows does nothing.
            if (progressDialog != null && progressDialog.isShowing()) return;
            Dialog dialog = new Dialog(a);
            dialog.setOwnerActivity(a); // the screen it stands on, and goes with
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(a);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(a));
            if (message != null) {
                TextView text = new TextView(a);
                text.setText(message);
                text.setTextColor(Color.WHITE);
                layout.addView(text);
            }
            dialog.setContentView(layout);
            // Not cancelable, so the back key cannot close it and only hideProgress removes it.
            dialog.setCancelable(false);
            // The transparent window leaves only the spinner and optional white text visible.
            if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // Stored after show, on the UI thread, so hideProgress can find it.
            progressDialog = dialog;
        });
    }

    public static void showLoading() {
        showProgress();
    }

    public static void showLoader() {
        showProgress();
    }

    public static void showProgressDialog() {
        showProgress();
    }

    public static void hideProgress() {
        // The bump comes first so that any show still queued is dropped. The field is then cleared
        // before dismissing, so a new showLoading may build a fresh dialog.
        progressGeneration++;
        Dialog dialog = progressDialog;
        progressDialog = null;
        if (dialog == null) return;
        View decor = dialog.getWindow() == null ? null : dialog.getWindow().getDecorView();
        Runnable dismiss = () -> {
            try {
                if (dialog.isShowing()) dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the screen it was on is gone
            }
        };
        // The dismissal is posted to the dialog's own view queue so it runs on the UI thread.
        // Without a window it runs right here on the calling thread.
        if (decor != null) decor.post(dismiss);
        else dismiss.run();
    }

    /** Drops the progress dialog if it stands on {@code owner}, the screen that is going. */
    public static void hideProgress(Activity owner) {
        // The owner is compared by identity, so a dialog standing on another screen is left alone.
        // It is also left when none is stored, even if a show is still queued.
        if (progressDialog != null && progressDialog.getOwnerActivity() == owner) hideProgress();
    }

    public static void hideLoading() {
        hideProgress();
    }

    public static void hideLoader() {
        hideProgress();
    }

    public static void hideProgressDialog() {
        hideProgress();
    }

    public static void dismissLoader() {
        hideProgress();
    }

    public static void dismissProgress() {
        hideProgress();
    }

    public static void B() {
        hideProgress();
    }

    /** Counts the requests in flight behind one loader: shown at the first, hidden after the last. */
    public static final class LoadingCounter {
        /**
         * Only state is kept here: the flag, a request count starting at zero, and the dialog.
         * Showing and hiding by count is up to the code that uses it.
         */
        public boolean enabled = true;
        public final AtomicInteger count = new AtomicInteger();
        public final Dialog loader;

        public LoadingCounter(Dialog loader) {
            this.loader = loader;
        }

        public boolean isActive() { return enabled; }

        public void setActive(boolean active) { enabled = active; }

        public AtomicInteger getRequestCount() { return count; }
    }

    // ---------------------------------------------------------------- keyboard, views, window

    public static void hideKeyboard(Activity activity) {
        // A null activity does nothing. With no focused view, the decor view's window token is
        // used, so the keyboard still closes.
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Before a tab switch: no keyboard, no leftover progress dialog. */
    public static void prepareForNavigation(MyAppCompatActivity activity) {
        // The keyboard is hidden first, then any progress dialog.
        hideKeyboard(activity);
        hideProgress();
    }

    public static void A(MyAppCompatActivity activity) {
        prepareForNavigation(activity);
    }

    public static void scheduleSuspended(MyAppCompatActivity activity) {
        prepareForNavigation(activity);
    }

    /** Runs the task once the view has been laid out. */
    public static void runAfterLayout(View view, Runnable task) {
        // A view already laid out with nonzero width and no pending layout runs the task at once,
        // synchronously. A view of width 0 waits for the next global layout.
        if (view.getWidth() > 0 && !view.isLayoutRequested()) {
            task.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before running, so the task runs only once even if
                // layouts repeat.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                task.run();
            }
        });
    }

    /** Redraws the list and runs the task after its next layout. */
    public static void invalidate(RecyclerView recyclerView, Runnable task) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // With no adapter only the notify is skipped; the task is still posted to the list's
        // message queue.
        if (adapter != null) adapter.notifyDataSetChanged();
        recyclerView.post(task);
    }

    public static void configureWindow(Activity activity) {
        Window window = activity.getWindow();
        // Pan mode shifts the window to keep the focused field visible instead of resizing it. The
        // screen sizes recorded here are in pixels.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static void restartActivity(Activity activity) {
        // The intent is read before finish, and the same intent starts the screen again.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }

    public static void refreshNavigation(MainActivity activity) {
        if (activity != null) activity.recreate();
    }

    public static void refreshLocale(Context context) {
        if (context == null) return;
        // The locale applied is the one the model holds.
        LocaleUtils.INSTANCE.setAppLocale(context, ServicesModel.instance().locale);
    }

    // ---------------------------------------------------------------- session and checks

    public static boolean isLoggedIn() {
        return ServicesModel.instance().isValidUser();
    }

    public static boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    public static boolean E() {
        return isLoggedIn();
    }

    /** True when logged in; otherwise starts the login flow. */
    public static boolean checkLogin() {
        if (isLoggedIn()) return true;
        // Starts the login flow through EventManager and returns false, so the caller can stop the
        // action that needed a user.
        EventManager.Companion.getInstance().login(false);
        return false;
    }

    public static boolean isOnline() {
        return isInternetAvailable();
    }

    public static boolean isInternetAvailable() {
        Context context = modelContext();
        // Before the model has a context, the last cached answer is returned (true at start).
        if (context == null) return isInternetAvailable;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        // API 23 and later check that the active network has the INTERNET capability. Older
        // devices ask the deprecated NetworkInfo whether it is connected. Either way the result
        // refreshes the cached field.
        if (cm != null && Build.VERSION.SDK_INT >= 23) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            connected = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else if (cm != null && cm.getActiveNetworkInfo() != null) {
            connected = cm.getActiveNetworkInfo().isConnected();
        }
        isInternetAvailable = connected;
        return connected;
    }

    public static boolean isLocationEnabled() {
        Context context = modelContext();
        LocationManager lm = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on is enough.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isFavoritesEnabled() {
        Context context = modelContext();
        // Needs a logged-in user and the isFavoriteProductsEnabled resource set to true.
        return isLoggedIn() && context != null && context.getResources().getBoolean(R.bool.isFavoriteProductsEnabled);
    }

    public static boolean isReportingEnabled() {
        return !debugMode;
    }

    public static boolean isDefaultLayout() {
        return !isTabletLayout;
    }

    /** A default country applies only while the user has none saved. */
    public static boolean shouldApplyDefaultCountry() {
        // Both a missing and an empty saved country count as none.
        return android.text.TextUtils.isEmpty(app.home.PreferenceStore.INSTANCE.getStringPreference("selectedCountry"));
    }

    public static String getPackageId() {
        Context context = modelContext();
        // Without a context the fixed package id string is returned.
        return context == null ? "co.dorrotro" : context.getPackageName();
    }

    // ---------------------------------------------------------------- camera

    /** An intent for the camera writing into a new file under the app's pictures, kept in currentPhotoPath. */
    public static Intent buildCameraIntent(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // Any failure (no file, or no FileProvider matching the authority) is caught below.
            // currentPhotoPath then becomes null, and the intent goes out without an output URI.
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
            currentPhotoPath = file.getAbsolutePath();
            // The authority is the package name plus ".provider", so a FileProvider must be
            // declared with exactly that authority.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Grants the camera app write access to the content URI it receives.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (Exception e) {
            currentPhotoPath = null;
        }
        return intent;
    }

    public static Intent getCameraIntent(Activity activity) {
        return buildCameraIntent(activity);
    }

    // ---------------------------------------------------------------- state resets

    /** The user left browsing (logged in or out): forget the screens' hand-over state. */
    public static void release() {
        // The progress dialog is hidden first, then the shared addresses and pending list are
        // cleared.
        hideProgress();
        newAddress = null;
        selectedAddress = null;
        editingAddress = null;
        pendingList.clear();
    }

    public static void refreshState() {
        // Refreshes the cached connectivity flag; the returned value is not used.
        isInternetAvailable();
    }

    public static void resetCustomization() {
        pendingList.clear();
    }

    public static void onServicesReady() {
        hideProgress();
    }

    public static void applyCountryChange() {
        selectedAddress = null;
        newAddress = null;
        editingAddress = null;
    }

    public static void disablePullToRefresh() {
        exitOnBack = false;
    }

    public static void handleHomeToggle() {
        // Each call flips exitOnBack.
        exitOnBack = !exitOnBack;
    }

    public static void handleAction() {
        hideProgress();
    }

    public static void refreshBilling() {
        hideKeyboard(activity());
    }

    public static void confirmSuspended(Activity activity) {
        hideKeyboard(activity);
        hideProgress();
    }

    public static void removeAmount(Context context) {
        pendingList.clear();
    }

    public static void openNewAddress(MyAppCompatActivity activity, boolean editing, boolean isPickup, boolean setAsCurrent,
                                      String serviceSlug, boolean fromCheckout, boolean shouldBeInsideTurf) {
        // The address form (CreateEddressActivity) reads these extras.
        Intent intent = new Intent();
        // The screen is started by class name, so renaming that activity breaks this only at run
        // time.
        intent.setClassName(activity, "co.dorrotro.activities.CreateEddressActivity");
        intent.putExtra("editing", editing);
        intent.putExtra("isPickup", isPickup);
        intent.putExtra("setAsCurrent", setAsCurrent);
        intent.putExtra("serviceSlug", serviceSlug);
        intent.putExtra("fromCheckout", fromCheckout);
        intent.putExtra("shouldBeInsideTurf", shouldBeInsideTurf);
        activity.startActivity(intent);
    }

    // ---------------------------------------------------------------- typed hand-overs

    /** What Api.handlePayload takes. */
    public interface Payload {
    }

    /** What Api.create takes. */
    public interface ApiConfig {
    }

    /** The basket calculation's result callback. */
    public interface Callback {
    }

    static boolean isDebuggable(Context context) {
        // Tests the debuggable bit in the application's flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
