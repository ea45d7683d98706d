/*
 * Touch listener that feeds every event into a GestureDetector and turns gestures into basket
 * actions. A tap toggles the basket, a vertical fling upward expands it and a downward one
 * collapses it, while a horizontal fling is consumed with no effect. The inner listener reaches
 * the basket by casting the enclosing instance to BasketFragmentHolder, so gesture handling
 * depends on that subclass.
 */
package app.home;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import co.dorrotro.fragments.BasketFragment;
import co.dorrotro.fragments.BasketFragmentHolder;

public class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public final class GestureEventListener extends GestureDetector.SimpleOnGestureListener {

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final boolean onDown(MotionEvent motionEvent) {
            // Returning true on down lets the detector keep receiving the rest of the gesture;
            // returning false here would stop the later fling and tap callbacks.
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            try {
                // Positive diffY means the finger moved down the screen, since Y grows downward.
                float diffY = motionEvent2.getY() - motionEvent.getY();
                float diffX = motionEvent2.getX() - motionEvent.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // The fling needs both a distance over 40 px and a speed over 30 px/s; for
                    // example, a 100 px swipe at 20 px/s returns false.
                    if (!(Math.abs(diffX) > 40.0f) || !(Math.abs(velocityX) > 30.0f)) {
                        return false;
                    }
                    // Horizontal swipes are consumed without an action.
                    return true;
                }
                // Example: diffX 10, diffY -120 and velocityY -800 take the vertical branch, pass
                // both checks and, because diffY is negative, expand the basket.
                if (!(Math.abs(diffY) > 40.0f) || !(Math.abs(velocityY) > 30.0f)) {
                    return false;
                }
                // Vertical swipes drive the basket of the BasketFragmentHolder subclass.
                if (diffY > 0.0f) {
                    ((BasketFragmentHolder) GestureTouchListener.this).basketFragment.collapse();
                    return true;
                }
                ((BasketFragmentHolder) GestureTouchListener.this).basketFragment.expand();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // Unlike onFling, this cast sits outside a try block, so the enclosing instance must
            // be a BasketFragmentHolder.
            BasketFragment basketFragment = ((BasketFragmentHolder) GestureTouchListener.this).basketFragment;
            if (basketFragment.isExpanded) {
                basketFragment.collapse();
            } else {
                basketFragment.expand();
            }
            return true;
        }
    }

    public GestureTouchListener(FragmentActivity activity) {
        this.gestureDetector = new GestureDetector(activity, new GestureEventListener());
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's result is returned so the view knows whether the event was consumed.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
