/*
 * Locks a single-finger gesture's horizontal position to where it began, so move, up and cancel
 * events reach the view with the down event's x and only their own y.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.belradex.hotcomic.activities.ViewComicActivity;

public class ViewComicTouchListener implements View.OnTouchListener {
    public float lastX;

    public ViewComicTouchListener(ViewComicActivity activity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes multi-touch events, so they never reach the view.
        if (event.getPointerCount() > 1) {
            return true;
        }

        int action = event.getAction();

        // Pin the x coordinate to where the touch started
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                event.setLocation(lastX, event.getY());
                break;
        }

        // Returning false lets the view handle the rewritten event itself.
        return false;
    }
}
