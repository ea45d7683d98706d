/*
 * Click listener shared by two owners, with the branch chosen by kind: kind 0 pops the back stack
 * of a ProductCollectionFragment's activity, and any other kind dismisses a PromptDialog.
 */
package co.dorrotro.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import co.dorrotro.libs.alertdialog.PromptDialog;

public final class BackStackClickListener implements View.OnClickListener {
    public final Object owner;
    /**
     * Selects the branch in onClick and so fixes how owner is cast; a mismatched pair, such as
     * kind 0 with a PromptDialog owner, fails with ClassCastException.
     */
    public final int kind;

    public BackStackClickListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentActivity activity = ((ProductCollectionFragment) this.owner).getActivity();
                // Without an attached activity or a fragment manager, the click does nothing.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((PromptDialog) this.owner).dismiss();
                return;
        }
    }
}
