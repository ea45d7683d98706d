/*
 * Kotlin no-argument callback that reports account confirmation to Segment analytics, calls
 * checkCredibility(true) on the shared EventManager, then dismisses the held UserDetailsSheet.
 */
package co.dorrotro.fragments;

import co.dorrotro.analytics.Segment;
import co.dorrotro.ui.model.EventManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountConfirmationAction implements Function0 {
    public final UserDetailsSheet sheet;

    public AccountConfirmationAction(UserDetailsSheet userDetailsSheet) {
        this.sheet = userDetailsSheet;
    }

    @Override 
    public final Object invoke() {
        // An exception in any step ends the sequence silently; for example, if the analytics call
        // throws, the sheet stays open.
        try {
            Segment.INSTANCE.accountConfirmationComplete();
            EventManager.Companion.getInstance().checkCredibility(Boolean.TRUE);
            this.sheet.dismiss();
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
