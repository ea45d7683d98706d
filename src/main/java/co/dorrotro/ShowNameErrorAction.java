/*
 * Deferred action that shows the activity's message dialog with the string asking for a valid full
 * name and returns Unit; it holds only the activity.
 */
package co.dorrotro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowNameErrorAction implements Function0 {
    public final MainActivity activity;

    public ShowNameErrorAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MainActivity.showMessageDialog(activity, activity, activity.getString(R.string.str_pmi_enter_valid_full_name));
        return Unit.INSTANCE;
    }
}
