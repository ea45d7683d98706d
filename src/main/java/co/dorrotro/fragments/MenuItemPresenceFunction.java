/*
 * No-argument function that tells the callback whether a menu item was given: true for a non-null
 * item, false for null.
 */
package co.dorrotro.fragments;

import co.dorrotro.pojos.services.MenuItemObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuItemPresenceFunction implements Function0 {
    public final Function1 callback;
    public final MenuItemObject menuItem;

    public MenuItemPresenceFunction(Function1 function1, MenuItemObject menuItemObject) {
        this.callback = function1;
        this.menuItem = menuItemObject;
    }

    @Override
    public final Object invoke() {
        // The null check uses the reference captured at construction; nothing is looked up again
        // when the function runs.
        this.callback.invoke(Boolean.valueOf(this.menuItem != null));
        return Unit.INSTANCE;
    }
}
