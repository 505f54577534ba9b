/*
 * Starts MainActivity in Robolectric. The tests check its first screen, the drawer's switching
 * between the videos, downloads and more-apps fragments, and that each generated binding class
 * exposes its layout's views. The first test relies on fetchJson failing: with no server listening
 * it shows its toast and the list stays empty.
 */
package bollywood.video.status.statusadda.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import bollywood.video.status.statusadda.Fragment.DownloadFragment;
import bollywood.video.status.statusadda.Fragment.MoreAppFragment;
import bollywood.video.status.statusadda.Fragment.VideoFragment;
import bollywood.video.status.statusadda.R;
import bollywood.video.status.statusadda.databinding.ActivityVideoPlayBinding;
import bollywood.video.status.statusadda.databinding.ListItemDownloadBinding;
import bollywood.video.status.statusadda.databinding.MainActivityBinding;
import bollywood.video.status.statusadda.databinding.RecyclerViewListItemBinding;

import android.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static bollywood.video.status.statusadda.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnVideosAndDrawerSwitchesScreens() throws Exception {
        // setup drives the activity through create, start, resume and visible, so the first
        // fragment's view already exists.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Videos", activity.binding.txtAction.getText().toString());
        // One child, because loadBanner empties the layout before adding its ad view.
        assertEquals(1, activity.binding.linearBanner.getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof VideoFragment);
        // no video server runs here: a toast, and the list stays empty
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // This is the toast fetchJson shows when its array comes back null.
        assertEquals("Server not reachable, please try again", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The listener got null, so no rows were added.
        assertEquals(0, list.getAdapter().getItemCount());

        // performIdentifierAction runs the menu item as a tap would. The fragment swap is awaited
        // because a fragment transaction commits later, not during the call.
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DownloadFragment);
        // The action bar title follows the chosen screen.
        assertEquals("Downloads", activity.binding.txtAction.getText().toString());
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MoreAppFragment);
        assertEquals("More Apps", activity.binding.txtAction.getText().toString());
    }

    @Test
    public void eachBindingBindsItsLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Each layout is inflated with no parent only to check that its binding class finds its
        // views; a null field would mean the layout has no view with that id.
        MainActivityBinding main = DataBindingUtil.inflate(inflater, R.layout.main_activity, null, false);
        assertNotNull(main.navView);
        RecyclerViewListItemBinding row = DataBindingUtil.inflate(inflater, R.layout.recycler_view_list_item, null, false);
        assertNotNull(row.cvAd);
        ListItemDownloadBinding download = DataBindingUtil.inflate(inflater, R.layout.list_item_download, null, false);
        assertNotNull(download.imgDelete);
        ActivityVideoPlayBinding play = DataBindingUtil.inflate(inflater, R.layout.activity_video_play, null, false);
        assertNotNull(play.videoView);
        assertNotNull(play.shareOther);
    }
}
