/*
 * A Function0 that, when invoked, shows the held MainActivity's message dialog with the
 * on_order_tap_on_track_order_button text and returns Unit. The activity fills both of the static
 * showMessageDialog's first two arguments.
 */
package co.dorrotro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityMessageAction implements Function0 {
    public final MainActivity activity;

    public MainActivityMessageAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        MainActivity.showMessageDialog(mainActivity, mainActivity, mainActivity.getString(R.string.on_order_tap_on_track_order_button));
        return Unit.INSTANCE;
    }
}
