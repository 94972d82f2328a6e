/*
 * Robolectric tests that open MainActivity and StartActivity against a local ApiServer fed by a
 * data file. The ApiServer constructor points the JVM's HTTP proxy at that server. serve writes a
 * two-app file where app 7 gets the chosen latest version and forced flag. The update tests wait
 * for updateAvailable, then work the last dialog shown. The list tests wait for the apps list to
 * fill, then lay out the list view by hand.
 */
package com.gartenex.newmiracast;

import static com.gartenex.newmiracast.AppScreensTest.idle;
import static com.gartenex.newmiracast.AppScreensTest.open;
import static com.gartenex.newmiracast.AppScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import apistub.ApiServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    /**
     * Every test assigns this, either through serve or directly, because stopServer calls stop on
     * it after each test and would throw on null.
     */
    ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Serves this app (id 7) at the given latest version and one other app. */
    ApiServer serve(String latest, String forced) throws Exception {
        // Each call writes into a fresh temporary folder, so there is no icons folder beside this
        // file and any icon request gets a 404.
        File data = Files.createTempDirectory("api").resolve("apps.tsv").toFile();
        // Columns are id, name, store link, icon file, latest version and forced flag; row 9 is a
        // fixed second app.
        Files.writeString(data.toPath(), "7\tThis\thttps://store.example/this\tthis.png\t" + latest + "\t" + forced
                + "\n9\tOther\thttps://store.example/other\tother.png\t1.0\t0\n");
        return server = new ApiServer(data);
    }

    Dialog updateDialog(MainActivity main) throws Exception {
        // Blocks until the activity's version check has set updateAvailable, then takes the dialog
        // Robolectric saw shown last as the update dialog.
        waitFor(() -> main.updateAvailable);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDialogShowsForAnOlderVersionAndLaterClosesIt() throws Exception {
        // 1.10.0 is newer than the installed 1.1.3 because compareVersions compares parts as
        // numbers (10 > 1), not as text, so the server answers Update.
        serve("1.10.0", "0");
        MainActivity main = open(MainActivity.class);
        Dialog dialog = updateDialog(main);
        assertEquals("Current version : 1.1.3", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        // btn1 should open the store link from the data file; with forced "0", btn3 only closes
        // the dialog and the activity keeps running.
        dialog.findViewById(R.id.btn1).performClick();
        assertEquals("https://store.example/this", shadowOf(main).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btn3).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void noDialogForTheLatestVersion() throws Exception {
        serve("1.1.3", "0");
        MainActivity main = open(MainActivity.class);
        // With equal versions compareVersions gives 0, so the first MainActivity log line is
        // expected to hold the server's status true reply.
        waitFor(() -> ShadowLog.getLogsForTag("MainActivity").size() > 0);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").get(0).msg.contains("\"status\":true"));
        assertFalse(main.updateAvailable);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterOnAForcedUpdateExits() throws Exception {
        // 2.0 against 1.1.3 differs at the first part (2 > 1); forced "1" makes Later start
        // ExitActivity and finish the activity instead of only dismissing.
        serve("2.0", "1");
        MainActivity main = open(MainActivity.class);
        updateDialog(main).findViewById(R.id.btn3).performClick();
        assertEquals(ExitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void startScreenListsTheOtherAppsAndOpensThem() throws Exception {
        // Reads the shared data file under stubs/server, so icon requests are served from the
        // icons folder beside it.
        server = new ApiServer(new File("stubs/server/apps.tsv"));
        StartActivity start = open(StartActivity.class);
        assertNotNull(((Toolbar) start.findViewById(R.id.action)).getMenu().findItem(R.id.share));
        waitFor(() -> !start.apps.isEmpty());
        assertEquals(2, start.apps.size());
        assertEquals("http://api.example/icons/notes.png", start.apps.get(0).iconUrl);
        // Measuring and laying out by hand makes the list create its item views, which getChildAt
        // needs.
        start.appListView.measure(0, 0);
        start.appListView.layout(0, 0, 1000, 300);
        View item = start.appListView.getChildAt(1);
        assertEquals("Sky Weather", ((TextView) item.findViewById(R.id.app_name)).getText().toString());
        // The icon loads asynchronously, so the test waits for the drawable before asserting it.
        waitFor(() -> ((ImageView) item.findViewById(R.id.app_icon)).getDrawable() != null);
        assertNotNull(((ImageView) item.findViewById(R.id.app_icon)).getDrawable());
        item.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.skyweather",
                shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheServerDownTheListStaysEmpty() throws Exception {
        // Stops the HTTP server at once while the proxy settings stay set, so the app's requests
        // fail; stopServer stops it again after the test.
        serve("1.1.3", "0").server.stop(0);
        StartActivity start = open(StartActivity.class);
        // The fixed wait lets the failing request end, and idle then runs any posted main-thread
        // work, so an empty list means no data, not an unfinished load.
        Thread.sleep(1000);
        idle();
        assertTrue(start.apps.isEmpty());
        assertEquals(0, start.appAdapter.getItemCount());
    }
}
