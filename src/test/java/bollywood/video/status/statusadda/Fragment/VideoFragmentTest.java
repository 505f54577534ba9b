/*
 * Tests the videos and more-apps screens against a real HTTP server on port 8080. The server is
 * started once for the class as a separate java process, serving a temp folder with 25 empty clips
 * and one app icon. One test pages through the video list as its last row shows, ten items at a
 * time, and ends with 25 rows. Another checks which rows carry an ad, and the last reads the
 * more-apps grid.
 */
package bollywood.video.status.statusadda.Fragment;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import bollywood.video.status.statusadda.Activity.MainActivity;
import bollywood.video.status.statusadda.Activity.VideoPlayActivity;
import bollywood.video.status.statusadda.Adapter.VideoListAdapter;
import bollywood.video.status.statusadda.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

import static bollywood.video.status.statusadda.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The videos and more-apps screens against the video server stand-in, serving 25 clips and one app.
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    /**
     * The server process, shared by every test in the class and stopped after the last one.
     */
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        File folder = Files.createTempDirectory("server").toFile();
        new File(folder, "videos").mkdir();
        new File(folder, "apps").mkdir();
        // %02d pads the number to two digits, giving clip01.mp4 to clip25.mp4, so the names sort
        // in number order.
        for (int i = 1; i <= 25; i++)
            new File(folder, String.format("videos/clip%02d.mp4", i)).createNewFile();
        // The grid shows this file's name without .png, as the last test checks.
        new File(folder, "apps/Status Saver.png").createNewFile();
        // Runs the server source with the same JDK's java launcher, passing the folder and the
        // port; its output is dropped and its errors go to the test's stderr.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/VideoServer.java", folder.getPath(), "8080")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Tries up to 100 times, 100 ms apart, about 10 seconds in all, until a connection
        // succeeds; if the server never answers, setup still returns without an error.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("localhost", 8080)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    static VideoFragment videos(MainActivity activity) {
        return (VideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static VideoListAdapter.MyViewHolder row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (VideoListAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pagesInAsTheLastRowShowsAndOpensATappedClip() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoFragment fragment = videos(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Each time the last row is bound, the next page loads: 10 rows, then 20, then the final
        // 5.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        row(list, 19);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        row(list, 24);
        // Binding the last row after 25 finds no further page; lastPage is set and loading has
        // ended.
        waitFor(() -> fragment.lastPage && !fragment.loading);
        // Scrolling away and back to row 24 must not load again, leaving 25 rows and page at 4.
        row(list, 0);
        row(list, 24);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals(4, fragment.page);

        row(list, 24).imgThumbnail.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("clip25.mp4", intent.getStringExtra("name"));
        // The clip url joins the server address, files/videos/ and the file name.
        assertEquals("http://localhost:8080/files/videos/clip25.mp4", intent.getStringExtra("url"));
    }

    @Test
    public void everyTwelfthRowCarriesANativeAd() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        for (int position : new int[]{0, 11, 12, 13}) {
            VideoListAdapter.MyViewHolder row = row(list, position);
            // With 20 rows loaded, row 12 shows its ad card while 0, 11 and 13 hide theirs; only
            // row 12's native container is checked for one ad view.
            assertEquals(position == 12 ? View.VISIBLE : View.GONE, row.cvAd.getVisibility());
            if (position == 12)
                assertEquals(1, ((android.widget.LinearLayout) row.linear_banner.findViewById(R.id.linearNative)).getChildCount());
        }
    }

    @Test
    public void moreAppsShowsTheServersApps() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        // The grid exists only once the more-apps fragment has made its view.
        waitFor(() -> activity.findViewById(R.id.gridView) != null);
        GridView grid = activity.findViewById(R.id.gridView);
        // One app served, so one grid cell.
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals("Status Saver", ((TextView) grid.getChildAt(0).findViewById(R.id.tvAppName)).getText().toString());
        // The cell's progress view ends up gone once loading is done.
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.progress).getVisibility() == View.GONE);
    }
}
