package unnamed;

import android.widget.ListView;

/**
 * A popup whose list can receive a touch gesture forwarded from another view.
 */
public interface ShowablePopup {

    boolean isShowing();

    void dismiss();

    ListView getListView();
}
