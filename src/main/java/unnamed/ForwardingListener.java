/*
 * Watches touches on a source view and, once a drag leaves the view or a long press fires,
 * redirects the rest of the gesture to a popup's list. The forwarding flag switches onTouch
 * between two modes. Before forwarding, handleTouch schedules the delayed runnables and detects a
 * drag past the slop, and once onForwardingStarted agrees the source view gets a synthetic cancel.
 * While forwarding, each event is shifted through screen coordinates into list coordinates.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public final View view;

    public Runnable disallowParentRunnable;
    public Runnable longPressRunnable;

    public final int[] screenLocation = new int[2];

    public int activePointerId;
    public boolean forwarding;

    public ForwardingListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts: with 100 ms and 500 ms this is 300 ms,
        // earlier than the platform long press.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public abstract ShowablePopup getPopup();

    public abstract boolean onForwardingStarted();

    public boolean dismissPopup() {
        final ShowablePopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Always true, so in onTouch the term !dismissPopup() is false and forwarding stops once
        // the popup is closed.
        return true;
    }

    public final boolean forwardTouchToPopup(MotionEvent e) {
        boolean success = false;

        final View popupViewSrc = view;
        final ShowablePopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            // The list view must be a TouchableView or null; any other type fails this cast.
            final TouchableView touchableView = (TouchableView) popup.getListView();
            if (touchableView != null && touchableView.isShown()) {
                final MotionEvent popupMotionEvent =
                        MotionEvent.obtainNoHistory(e);
                // The copy goes from source-view coordinates to screen coordinates, then into the
                // list's own coordinates.
                toGlobalEvent(popupViewSrc, popupMotionEvent);
                toLocalEvent(touchableView, popupMotionEvent);
                final boolean handled = touchableView.onForwardedEvent(popupMotionEvent, activePointerId);

                // The copy came from the event pool and is returned here; the caller's original
                // event is left untouched.
                popupMotionEvent.recycle();

                final int action = e.getActionMasked();
                final boolean keepForwarding =
                        action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;

                success = handled && keepForwarding;
            }
        }

        return success;
    }

    public final boolean handleTouch(MotionEvent e) {
        boolean handled = false;

        final View src = view;
        if (src.isEnabled()) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    cancelPendingRunnables();
                    break;

                case MotionEvent.ACTION_DOWN:
                    activePointerId = e.getPointerId(0);

                    if (disallowParentRunnable == null) {
                        disallowParentRunnable = new DisallowInterceptRunnable();
                    }

                    src.postDelayed(disallowParentRunnable, tapTimeout);

                    if (longPressRunnable == null) {
                        longPressRunnable = new LongPressRunnable();
                    }

                    src.postDelayed(longPressRunnable, longPressTimeout);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Returns -1 when the tracked pointer is no longer in this event, and such
                    // moves are ignored.
                    final int activePointerIndex = e.findPointerIndex(activePointerId);
                    if (activePointerIndex >= 0) {
                        final float x = e.getX(activePointerIndex);
                        final float y = e.getY(activePointerIndex);

                        final float slop = touchSlop;
                        // A move beyond the view plus slop counts as a drag: timers stop, the
                        // parent may no longer intercept, and true lets onTouch try to start
                        // forwarding.
                        if (!isInsideView(src, x, y, slop)) {
                            cancelPendingRunnables();
                            src.getParent().requestDisallowInterceptTouchEvent(true);
                            handled = true;
                        }
                    }
                    break;
            }
        }

        return handled;
    }

    public final void cancelPendingRunnables() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (disallowParentRunnable != null) {
            view.removeCallbacks(disallowParentRunnable);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Returning true also for the event that ends forwarding keeps the tail of the gesture
        // from reaching the source view.
        final boolean wasForwarding = this.forwarding;
        boolean forwarding;
        if (wasForwarding) {
            forwarding = forwardTouchToPopup(e) || !dismissPopup();
        } else {
            forwarding = handleTouch(e) && onForwardingStarted();

            if (forwarding) {
                final long now = SystemClock.uptimeMillis();
                // A cancel at the origin makes the source view drop its own gesture, such as its
                // pressed state, before the popup takes over.
                final MotionEvent cancel = MotionEvent.obtain(now, now,
                        MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                view.onTouchEvent(cancel);
                cancel.recycle();
            }
        }

        this.forwarding = forwarding;

        return forwarding || wasForwarding;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;

        if (disallowParentRunnable != null) {
            view.removeCallbacks(disallowParentRunnable);
        }
    }

    public void onLongPress() {
        cancelPendingRunnables();

        final View src = view;
        if (!src.isEnabled() || src.isLongClickable()) {
            return;
        }

        if (!onForwardingStarted()) {
            return;
        }

        // Same hand-off as the drag path in onTouch; setting forwarding afterwards sends the next
        // event to forwardTouchToPopup.
        src.getParent().requestDisallowInterceptTouchEvent(true);

        final long now = SystemClock.uptimeMillis();
        final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        src.onTouchEvent(e);
        e.recycle();

        forwarding = true;
    }

    /**
     * Coordinates are relative to the view and the bounds grow by slop on every side, so a
     * 100-pixel-wide view with slop 8 accepts x from -8 up to but not including 108.
     */
    public static boolean isInsideView(View view, float x, float y, float slop) {
        final float offset = -slop;
        return x >= offset && y >= offset &&
                x < view.getRight() - view.getLeft() + slop && y < view.getBottom() - view.getTop() + slop;
    }

    public final boolean toGlobalEvent(View view, MotionEvent e) {
        final int location[] = screenLocation;
        view.getLocationOnScreen(location);

        // Both helpers overwrite screenLocation. With the source at screen y 200 and the list at
        // 260, a local y of 30 becomes 230, then -30 in the list.
        e.offsetLocation(location[0], location[1]);

        return true;
    }

    public final boolean toLocalEvent(View view, MotionEvent e) {
        final int location[] = screenLocation;
        view.getLocationOnScreen(location);

        e.offsetLocation(-location[0], -location[1]);

        return true;
    }

    public class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            // The view may be detached by the time this runs after tapTimeout, so a missing parent
            // is skipped.
            final ViewParent viewParent = view.getParent();
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            onLongPress();
        }
    }
}
