/*
 * Robolectric tests of the player screen, which is built from an intent carrying url, name, uri
 * and the isDonwload flag. They cover playback and rotation, and downloading to
 * Downloads/<app_name> through a shadow DownloadManager whose status and byte counts the tests set
 * by hand. They also cover the checks that refuse a download, cancelling and deleting, and sharing
 * the saved file through a FileProvider content URI. Each test starts with storage permission
 * granted and download id 0 already used.
 */
package bollywood.video.status.statusadda.Activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static bollywood.video.status.statusadda.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    /**
     * Matches the url form VideoFragmentTest expects from the server; nothing here requests it,
     * because the shadow video view and download manager only record it.
     */
    static final String URL = "http://localhost:8080/files/videos/clip01.mp4";

    @Before
    public void grantStorageAndUseUpDownloadIdZero() {
        // Granted up front so no test meets a storage permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's DownloadManager counts ids from 0, which the app reads as "no download"; a device's never gives 0
        RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(Uri.parse(URL)));
    }

    /**
     * Opens the player for a streamed clip, with isDonwload false and an empty uri; the given name
     * also decides the download's file name.
     */
    VideoPlayActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("url", URL).putExtra("name", name).putExtra("uri", "").putExtra("isDonwload", false);
        // Each call builds a new activity, so a test can open the same clip twice and check what
        // carries over.
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    // Downloads/<app_name>/<name>, its folder made
    static File file(String name) {
        // The folder name is written out here; it has to equal the app_name string for the screen
        // and the tests to meet at the same file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Adda/" + name);
        // Lets a test create the file directly; mkdirs returning false for an existing folder is
        // ignored.
        file.getParentFile().mkdirs();
        return file;
    }

    // As on a device, the public Downloads folder lies in the external storage that FileProvider's external-path names.
    // FileProvider keeps the roots it has read, and Robolectric's sandbox carries them from test to test.
    public static void makeShareable(File file) throws Exception {
        // Three parents up from Downloads/<app_name>/<name> is the storage root, so after this
        // call the file lies under external storage.
        ShadowEnvironment.setExternalStorageDirectory(file.getParentFile().getParentFile().getParentFile().toPath());
        // Clearing the cached roots makes the next getUriForFile read them again against the new
        // storage directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    static ShadowDownloadManager.ShadowRequest request(VideoPlayActivity activity) {
        // Found by the activity's current download id, so it follows whichever download was
        // started last.
        return shadowOf(shadowOf(activity.downloadManager).getRequest(activity.video_download_id));
    }

    @Test
    public void playsRestartsOnCompletionFillsLandscapeAndReleasesOnBack() {
        VideoPlayActivity activity = open("clip01.mp4");
        assertEquals("clip01.mp4", activity.binding.txtName.getText().toString());
        assertEquals(1, activity.binding.linearBanner.getChildCount());
        ShadowVideoView video = shadowOf(activity.binding.videoView);
        assertEquals(URL, video.getVideoURIString());
        // Robolectric never prepares media itself, so the test fires the prepared listener; the
        // activity then starts playback.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(activity.binding.videoView.isPlaying());
        // Seeking to 3000 ms first shows that completion rewinds to 0 and plays again, rather than
        // stopping at the end.
        activity.binding.videoView.seekTo(3000);
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(activity.binding.videoView.isPlaying());
        assertEquals(0, activity.binding.videoView.getCurrentPosition());
        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(landscape);
        // -1 is MATCH_PARENT: in landscape the video takes the full height.
        assertEquals(-1, activity.binding.videoView.getLayoutParams().height);
        activity.onBackPressed();
        // Back stops playback and finishes the screen.
        assertFalse(activity.binding.videoView.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsInLandscapeThenTurnsToPortrait() {
        // +land adds the qualifier to the current ones, so the activity is created in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        VideoPlayActivity activity = open("clip01.mp4");
        Configuration portrait = new Configuration();
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(portrait);
        assertEquals(View.VISIBLE, activity.binding.videoView.getVisibility());
    }

    @Test
    public void downloadsWithProgressAndReopenShowsDownloaded() throws Exception {
        VideoPlayActivity activity = open("clip01.mp4");
        // A tap on the download area enqueues a request with the shadow DownloadManager.
        activity.binding.downloadLayout.performClick();
        ShadowDownloadManager.ShadowRequest request = request(activity);
        // The request writes straight to Downloads/<app_name>/<name>.
        assertEquals(file("clip01.mp4").getPath(), request.getDestination().getPath());
        assertEquals(View.VISIBLE, activity.binding.progresslinearlayout.getVisibility());
        // 100 of 200 bytes should read "50 %". The activity polls the manager, so the text is
        // awaited rather than read at once.
        request.setTotalSize(200);
        request.setBytesSoFar(100);
        waitFor(() -> "50 %".equals(activity.binding.txtProgress.getText().toString()));
        request.setBytesSoFar(200);
        // Once the bytes are complete and the status is successful, the label turns to Downloaded.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitFor(() -> "Downloaded".equals(activity.binding.txtDownload.getText().toString()));
        // The shadow writes no file, so the test creates the one a finished download would leave.
        file("clip01.mp4").createNewFile();

        // A new screen for the same clip has the same download id, and with the file present it
        // shows Downloaded with the progress area hidden.
        VideoPlayActivity reopened = open("clip01.mp4");
        assertEquals(activity.video_download_id, reopened.video_download_id);
        assertEquals("Downloaded", reopened.binding.txtDownload.getText().toString());
        assertEquals(View.GONE, reopened.binding.progresslinearlayout.getVisibility());
    }

    @Test
    public void refusesAnExistingFileAndANameOutsideTheFolder() throws Exception {
        // With the file already in place, a download tap only shows a toast.
        file("clip01.mp4").createNewFile();
        open("clip01.mp4").binding.downloadLayout.performClick();
        assertEquals("This Video Already Downloaded", ShadowToast.getTextOfLatestToast());
        // A name with .. would point outside the app folder; the screen refuses it and keeps the
        // id at 0, meaning no download.
        VideoPlayActivity activity = open("../clip01.mp4");
        activity.binding.downloadLayout.performClick();
        assertEquals("Not able to download", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.video_download_id);
    }

    @Test
    public void cancelsARunningDownloadButNotAFinishedOne() throws Exception {
        VideoPlayActivity activity = open("clip01.mp4");
        activity.binding.downloadLayout.performClick();
        long id = activity.video_download_id;
        request(activity).setStatus(DownloadManager.STATUS_RUNNING);
        // Cancelling a running download removes its request from the manager and brings back the
        // download button.
        activity.binding.btnCancelDownload.performClick();
        assertEquals("Video Download Canceled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity.downloadManager).getRequest(id));
        assertEquals(View.VISIBLE, activity.binding.txtDownload.getVisibility());
        assertEquals(View.GONE, activity.binding.progresslinearlayout.getVisibility());

        // A second download, marked successful, is kept by cancel, which says so in a toast.
        activity.binding.downloadLayout.performClick();
        request(activity).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.binding.btnCancelDownload.performClick();
        assertEquals("Sry Video Downloaded", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs the activity's polling loop on a plain thread and requires it to stop on its own within
     * 3 seconds; a loop that never ends leaves the thread alive and fails here.
     */
    static void assertPollingEnds(VideoPlayActivity activity) throws Exception {
        Thread polling = new Thread(activity.new downloadThread());
        polling.start();
        polling.join(3000);
        assertFalse(polling.isAlive());
    }

    @Test
    public void pollingEndsAndCancelHoldsWhenTheDownloadFailsOrIsRemoved() throws Exception {
        VideoPlayActivity activity = open("clip01.mp4");
        activity.binding.downloadLayout.performClick();
        // A failed status has to end the polling loop.
        request(activity).setStatus(DownloadManager.STATUS_FAILED);
        assertPollingEnds(activity);
        // removed by the user in the system's Downloads app
        activity.downloadManager.remove(activity.video_download_id);
        assertPollingEnds(activity);
        // With the download gone, cancel changes nothing and the progress area stays visible.
        activity.binding.btnCancelDownload.performClick();
        assertEquals(View.VISIBLE, activity.binding.progresslinearlayout.getVisibility());
    }

    @Test
    public void deletesTheFileWhenThereIsNoDownload() throws Exception {
        File file = file("clip01.mp4");
        file.createNewFile();
        // A file exists but no download was started, so cancel deletes the file instead.
        open("clip01.mp4").binding.btnCancelDownload.performClick();
        assertFalse(file.exists());
    }

    @Test
    public void sharesTheDownloadedFile() throws Exception {
        VideoPlayActivity activity = open("clip01.mp4");
        // Before any file exists, sharing only shows a toast and starts nothing.
        activity.binding.whatsappShare.performClick();
        assertEquals("Video Not Yet Downloaded", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        File file = file("clip01.mp4");
        file.createNewFile();
        // Puts the file under the storage root FileProvider serves and drops its cached roots.
        makeShareable(file);
        // downloads is the provider's name for the app's download folder, so only the file name
        // follows it in the URI.
        String content = "content://bollywood.video.status.statusadda.fileprovider/downloads/clip01.mp4";
        activity.binding.whatsappShare.performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        // The first share targets the com.whatsapp package directly.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(content, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        activity.binding.shareOther.performClick();
        Intent other = shadowOf(activity).getNextStartedActivity();
        // The other share names no package, leaving the choice to the system.
        assertNull(other.getPackage());
        assertEquals(content, other.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
