/*
 * Tests ForwardingListener on a 100 by 100 source view stacked above a three-row ListView. The
 * test class itself is the popup: getPopup returns it, onForwardingStarted marks it showing and
 * dismiss clears it. A drag from the source should show the popup and forward touches to the list.
 * Releasing over a row should click that row and end forwarding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForwardingListenerTest implements ShowablePopup {
    private View source;
    private TouchableView list;
    private int clicked = -1;
    /**
     * Popup shown state: onForwardingStarted sets it; the drag test expects it cleared after
     * ACTION_UP, so the listener must call dismiss.
     */
    private boolean showing;
    private ForwardingListener listener;

    public boolean isShowing() { return showing; }
    public void dismiss() { showing = false; }
    public ListView getListView() { return list; }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        source = new View(activity);
        root.addView(source, 100, 100);
        list = new TouchableView(activity);
        String[] items = {"a", "b", "c"};
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> clicked = position);
        root.addView(list, 200, 300);
        activity.setContentView(root);
        // Runs the pending layout pass so the list has children and positions before a test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();

        listener = new ForwardingListener(source) {
            public ShowablePopup getPopup() { return ForwardingListenerTest.this; }
            // Returns true, which tells the listener that forwarding may start, and marks the
            // popup as showing.
            public boolean onForwardingStarted() { return showing = true; }
        };
    }

    private boolean touch(int action, float x, float y) {
        // Coordinates are taken relative to source, so a y beyond 100 lies below it over the list.
        return listener.onTouch(source, MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void dragForwardsToListAndClicksItem() {
        View item = list.getChildAt(1);
        // Middle of the second row in root coordinates: the list's top (100, under the source)
        // plus the row's top plus half its height.
        float y = list.getTop() + item.getTop() + item.getHeight() / 2f;
        assertFalse(touch(MotionEvent.ACTION_DOWN, 50, 50));
        // The move to y = 150 leaves the source, after which the listener is expected to consume
        // the touch and show the popup.
        assertTrue(touch(MotionEvent.ACTION_MOVE, 50, 150));
        assertTrue(showing);
        assertTrue(touch(MotionEvent.ACTION_MOVE, 50, y));
        assertTrue(listener.forwarding);
        assertTrue(touch(MotionEvent.ACTION_UP, 50, y));
        assertEquals(1, clicked);
        assertFalse(listener.forwarding || showing);
    }

    @Test
    public void disabledViewNeverForwards() {
        // A disabled source should make every touch go unhandled, with no popup and no forwarding.
        source.setEnabled(false);
        assertFalse(touch(MotionEvent.ACTION_DOWN, 50, 50));
        assertFalse(touch(MotionEvent.ACTION_MOVE, 50, 150));
        assertFalse(listener.forwarding || showing);
    }
}
