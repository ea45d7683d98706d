/*
 * No-argument callback chosen by kind: kind 0 tells a ProductListAdapter that its whole data set
 * changed, and any other kind hides a MessageDialog.
 */
package co.dorrotro.fragments;

import app.home.ProductListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home.MessageDialog;

public final class RefreshAction implements Function0 {
    public final Object owner;
    /**
     * Must agree with the owner's type, since invoke casts owner separately in each branch.
     */
    public final int kind;

    public RefreshAction(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ProductListAdapter) this.owner).notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                ((MessageDialog) this.owner).hide();
                return Unit.INSTANCE;
        }
    }
}
