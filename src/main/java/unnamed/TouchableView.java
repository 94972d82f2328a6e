package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list that takes over a gesture started on another view.
 */
public class TouchableView extends ListView {

    public TouchableView(Context context) {
        super(context);
    }

    /**
     * Moving selects the item under the pointer and lifting clicks it. Returns false when the
     * pointer is missing or the gesture is cancelled.
     */
    public boolean onForwardedEvent(MotionEvent event, int activePointerId) {
        final int action = event.getActionMasked();
        final int pointerIndex = event.findPointerIndex(activePointerId);
        if (pointerIndex < 0 || action == MotionEvent.ACTION_CANCEL) {
            return false;
        }

        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            final int position = pointToPosition((int) event.getX(pointerIndex), (int) event.getY(pointerIndex));
            if (position != INVALID_POSITION) {
                final View child = getChildAt(position - getFirstVisiblePosition());
                if (action == MotionEvent.ACTION_UP) {
                    performItemClick(child, position, getItemIdAtPosition(position));
                } else {
                    // The item keeps its place on screen while it becomes selected.
                    setSelectionFromTop(position, child.getTop() - getPaddingTop());
                }
            }
        }
        return true;
    }
}
