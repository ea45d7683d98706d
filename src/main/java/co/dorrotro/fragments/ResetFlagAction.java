/*
 * No-argument callback over a NavBarFragment: kind 0 sets a BasketFragment's dealRemovalInProgress
 * flag back to false, and any other kind refreshes a ProfileFragment's user info.
 */
package co.dorrotro.fragments;

import app.ui.base.NavBarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final NavBarFragment owner;
    /**
     * Decides which subclass owner is cast to; a mismatched pair throws ClassCastException.
     */
    public final int kind;

    public ResetFlagAction(NavBarFragment navBarFragment, int kind) {
        this.kind = kind;
        this.owner = navBarFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((BasketFragment) this.owner).dealRemovalInProgress.set(false);
                return Unit.INSTANCE;
            default:
                ((ProfileFragment) this.owner).updateUserInfo();
                return Unit.INSTANCE;
        }
    }
}
