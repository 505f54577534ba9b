/*
 * Tests of the downloads screen with real files created in Downloads/<app_name> before the screen
 * opens, so its first fetchItems lists them. openWith makes the files and switches the drawer to
 * downloads. row scrolls the list so that a row is bound before its views are read. The tests
 * cover playing and sharing a row, deleting after a confirmation dialog, and which rows carry a
 * native ad.
 */
package bollywood.video.status.statusadda.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bollywood.video.status.statusadda.Activity.MainActivity;
import bollywood.video.status.statusadda.Activity.VideoPlayActivity;
import bollywood.video.status.statusadda.Adapter.DonwloadListAdapter;
import bollywood.video.status.statusadda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static bollywood.video.status.statusadda.Activity.VideoPlayActivityTest.makeShareable;
import static bollywood.video.status.statusadda.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {

    /**
     * Set by openWith, which each test calls first.
     */
    MainActivity activity;
    RecyclerView list;

    // Puts clips into Downloads/<app_name> and opens the drawer's downloads screen.
    File[] openWith(int clips) throws Exception {
        // Must be the app_name folder, the one DownloadFragment reads.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Adda");
        folder.mkdirs();
        File[] files = new File[clips];
        for (int i = 0; i < clips; i++)
            (files[i] = new File(folder, "clip" + i + ".mp4")).createNewFile();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DownloadFragment);
        list = activity.findViewById(R.id.recyclerView);
        return files;
    }

    DonwloadListAdapter.MyViewHolder row(int position) throws Exception {
        // A row off screen has no view holder until scrolling binds it, so the holder is awaited.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (DonwloadListAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsPlaysAndSharesTheDownloadedClips() throws Exception {
        File[] files = openWith(2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("clip0.mp4", row(0).txtName.getText().toString());

        row(1).imgThumbnail.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isDonwload", false));
        assertEquals(Uri.fromFile(files[1]).toString(), play.getStringExtra("uri"));

        // files[0] sits in Downloads/<app_name>, the layout makeShareable counts parents on.
        makeShareable(files[0]);
        row(0).imgWhatsapp.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("content://bollywood.video.status.statusadda.fileprovider/downloads/clip0.mp4", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void deletesAfterConfirmation() throws Exception {
        File[] files = openWith(2);
        row(0).imgDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Confirmation", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Cancel closes the dialog and keeps the file.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertTrue(files[0].exists());

        row(0).imgDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes the file and reloads the list: one row is left, and clip1 moves up to
        // row 0.
        waitFor(() -> !files[0].exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Video Deleted Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("clip1.mp4", row(0).txtName.getText().toString());
    }

    @Test
    public void everyEighthRowCarriesANativeAd() throws Exception {
        // Ten rows: of positions 0, 7, 8 and 9, only 8 shows its ad container with one view
        // inside, while the others keep it gone and empty.
        openWith(10);
        for (int position : new int[]{0, 7, 8, 9}) {
            DonwloadListAdapter.MyViewHolder row = row(position);
            assertEquals(position == 8 ? View.VISIBLE : View.GONE, row.linear_banner.getVisibility());
            assertEquals(position == 8 ? 1 : 0, ((android.widget.LinearLayout) row.linear_banner.findViewById(R.id.linearNative)).getChildCount());
        }
    }
}
