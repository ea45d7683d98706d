/*
 * No-argument factory that loads the slide_up animation resource, using the sheet's activity as
 * the context, and returns the Animation.
 */
package co.dorrotro.fragments;

import android.view.animation.AnimationUtils;

import co.dorrotro.R;

import kotlin.jvm.functions.Function0;

public final class SheetAnimationLoader implements Function0 {
    public final UserDetailsSheet sheet;

    public SheetAnimationLoader(UserDetailsSheet userDetailsSheet) {
        this.sheet = userDetailsSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is read when this runs, so the sheet has to be attached by then.
        return AnimationUtils.loadAnimation(this.sheet.getActivity(), R.anim.slide_up);
    }
}
