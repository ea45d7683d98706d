/*
 * Action that takes two slots, picked by type. Type 0 hides a message dialog and then runs a
 * delivery check action. Any other type sets the first slot, a string, as the title of the Ramzan
 * widget handler held in the second slot.
 */
package co.dorrotro.fragments;

import app.home.MessageDialog;

import co.dorrotro.ramzanactivity.RamzanWidgetHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAndCallbackFunction implements Function0 {
    public final Object first;
    public final Object second;
    public final int type;

    public HideAndCallbackFunction(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            // The slot order depends on the type: for type 0 the dialog comes first and the action
            // second; for other types the title string comes first.
            case 0:
                ((MessageDialog) obj).hide();
                ((DeliveryCheckAction) obj2).invoke();
                return Unit.INSTANCE;
            default:
                ((RamzanWidgetHandler) obj2).setTitle((String) obj);
                return Unit.INSTANCE;
        }
    }
}
