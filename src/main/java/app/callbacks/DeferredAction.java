/*
 * Runs one of four actions when a Kotlin no-argument callback invokes it. Kind picks the action
 * and target carries its argument. Every branch returns Unit.
 */
package app.callbacks;

import giftgame.GiftGameState;
import giftgame.GiftGameState;
import app.home.PreferenceStore;

import co.dorrotro.MainActivity;
import co.dorrotro.activities.CreateEddressActivity;
import co.dorrotro.activities.SettingsActivity;
import co.dorrotro.fragments.CheckoutFragment;
import co.dorrotro.ramzanactivity.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final Object target;
    public final int kind;

    public DeferredAction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = target;
        switch (kind) {
            case 0:
                int i = CreateEddressActivity.INIT_FLAG;
                ((ActivityFinisher) obj).run();
                return Unit.INSTANCE;
            case 1:
                int i2 = SettingsActivity.INIT_FLAG;
                // Kind 1 stores the target string as the phoneNumber app preference.
                PreferenceStore.INSTANCE.putAppPreference((String) obj, "phoneNumber");
                return Unit.INSTANCE;
            case 2:
                CheckoutFragment checkoutFragment = (CheckoutFragment) obj;
                MainActivity mainActivity = (MainActivity) checkoutFragment.getActivity();
                // A fragment that is no longer attached has no activity, so nothing is dispatched;
                // otherwise the work is posted to the UI thread.
                if (mainActivity != null) {
                    mainActivity.runOnUiThread(new DispatchRunnable(checkoutFragment, 1));
                }
                return Unit.INSTANCE;
            default:
                androidx.lifecycle.MutableLiveData<GiftGameState.HomeUiState> current = GiftGameState.HomeUiState.current;
                // Any other kind first updates the shared home UI state and then posts an
                // ActionDispatcher to the controller's task runner.
                GiftGameState.HomeUiState.Updater.update(4, true, true);
                GiftGameState controller = (GiftGameState) obj;
                controller.taskRunner.post(new ActionDispatcher(controller, 1));
                return Unit.INSTANCE;
        }
    }
}
