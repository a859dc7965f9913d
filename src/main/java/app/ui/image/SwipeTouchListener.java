/*
 * Turns touch events on a view into vertical swipe callbacks. onTouch feeds every event to a
 * GestureDetector whose listener classifies flings and calls onSwipeForward for downward swipes or
 * onSwipeBackward for upward ones. Subclasses override those empty hooks.
 */
package app.ui.image;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.elrifen.ezreceipts.ui.util.OnSwipeTouchListener$IOException;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    protected GestureDetector detector;

    protected final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here makes onTouch return true for the down event, so the view keeps
            // sending the rest of the gesture and the fling can be seen.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Thresholds: vertical travel must exceed horizontal travel and 100 pixels, and
                // vertical speed must exceed 100 pixels per second. For example, dy 150, dx 40 and
                // vy 800 counts as a swipe.
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Only fast, mostly vertical flings count as a swipe.
                if (!(Math.abs(diffX) >= Math.abs(diffY) || Math.abs(diffY) <= 100.0f || Math.abs(velocityY) <= 100.0f)) {
                    // Screen y grows downward, so a positive diffY is a downward swipe.
                    if (diffY > 0.0f) {
                        SwipeTouchListener.this.onSwipeForward();
                    } else {
                        SwipeTouchListener.this.onSwipeBackward();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The fling is reported as unconsumed even when a swipe fired.
            return false;
        }
    }

    public void onSwipeForward() {
    }


    public void onSwipeBackward() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            return this.detector.onTouchEvent(event);
        } catch (OnSwipeTouchListener$IOException e) {
            return false;
        }
    }

    public SwipeTouchListener(Context ctx) {
        this.detector = new GestureDetector(ctx, new SwipeGestureListener());
    }
}
