/*
 * RelativeLayout for one star; the constructor leaves both image views, the count and the index
 * unset, and LevelAnimator reads both views, so they must be assigned first.
 */
package app.ratingbar.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class StarLayout extends RelativeLayout {
    public ImageView backgroundView;
    public ImageView foregroundView;
    public int starCount;
    public int starIndex;

    public StarLayout(Context context) {
        super(context);
    }
}
