/*
 * Runnable that sets how full one star looks and may animate it: run() picks image levels for the
 * star's background and foreground layers from the rating, then plays scale animations when the
 * star's index equals the rating exactly. All inputs are final fields captured at construction, so
 * each instance describes one star for one rating.
 */
package app.ratingbar.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.willy.ratingbar.ScaleRatingBar;

public final class LevelAnimator implements Runnable {
    public final ScaleRatingBar ratingBar;
    public final int index;
    /**
     * Index of the star that gets a partial fill; it is compared with index as a double, so only
     * an exact whole-number match counts.
     */
    public final double threshold;
    public final StarLayout starView;
    public final float rating;

    public LevelAnimator(ScaleRatingBar ratingBar, int index, double threshold, StarLayout starView, float rating) {
        this.ratingBar = ratingBar;
        this.index = index;
        this.threshold = threshold;
        this.starView = starView;
        this.rating = rating;
    }

    @Override
    public final void run() {
        // The star at the threshold is filled by the rating's fractional part (e.g. 3.3 → 3000 of 10000); otherwise it is full
        if ((double) this.index == this.threshold) {
            int level = (int) ((this.rating % 1.0f) * 10000.0f);
            // With a whole rating the fraction is 0; mapping it to 10000 shows that star full
            // instead of empty, e.g. rating 4.0 gives background 10000 and foreground 0.
            if (level == 0) {
                level = 10000;
            }
            this.starView.backgroundView.setImageLevel(level);
            // Drawable levels span 0 to 10000, so the foreground takes the complement and the two
            // layers always sum to 10000.
            this.starView.foregroundView.setImageLevel(10000 - level);
        } else {
            // Every star other than the threshold star is shown fully filled here.
            this.starView.backgroundView.setImageLevel(10000);
            this.starView.foregroundView.setImageLevel(0);
        }
        // Exact float equality: rating 3.0 animates star 3, while 3.5 animates no star.
        if (((float) this.index) == this.rating) {
            View view = this.ratingBar;
            Animation animScaleDown = AnimationUtils.loadAnimation(view.getContext(), co.dorrotro.R.anim.scale_down);
            Animation animScaleUp = AnimationUtils.loadAnimation(view.getContext(), co.dorrotro.R.anim.scale_up);
            this.starView.startAnimation(animScaleDown);
            this.starView.startAnimation(animScaleUp);
        }
    }
}
