/*
 * Rating bar subclass that tags each instance with a random UUID string and creates a Handler on
 * the constructing thread's Looper, so it must be built on a Looper thread; listener stays null
 * until assigned.
 */
package app.ratingbar.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.UUID;

public class RatingWidget extends com.willy.ratingbar.BaseRatingBar {
    public final String instanceId;
    public Handler handler;
    public LevelAnimator listener;

    public RatingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.instanceId = UUID.randomUUID().toString();
        this.handler = new Handler();
    }
}
