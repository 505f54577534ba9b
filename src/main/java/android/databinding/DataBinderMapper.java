/*
 * Maps layout resource ids and root-view tags to the binding classes of the app's four layouts.
 * getLayoutId turns a root tag such as "layout/main_activity_0" into its layout id. getDataBinder
 * switches on that id and calls the matching binding's bind; ActivityVideoPlayBinding.bind, for
 * one, checks the tag again and throws on a mismatch. An unknown id gives null, and an unknown tag
 * gives 0; the View[] overload returns null for every layout.
 */
package android.databinding;

import android.view.View;

import bollywood.video.status.statusadda.R;
import bollywood.video.status.statusadda.databinding.ActivityVideoPlayBinding;
import bollywood.video.status.statusadda.databinding.ListItemDownloadBinding;
import bollywood.video.status.statusadda.databinding.MainActivityBinding;
import bollywood.video.status.statusadda.databinding.RecyclerViewListItemBinding;

// What a data binding build generates for the app's four layouts.
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * The id picks the binding class. An id outside the four cases falls through to null rather
     * than throwing, so callers see null for any layout this mapper does not know.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.main_activity:
                return MainActivityBinding.bind(view, bindingComponent);
            case R.layout.recycler_view_list_item:
                return RecyclerViewListItemBinding.bind(view, bindingComponent);
            case R.layout.list_item_download:
                return ListItemDownloadBinding.bind(view, bindingComponent);
            case R.layout.activity_video_play:
                return ActivityVideoPlayBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag and an unrecognised tag both give 0, so 0 means "no bound layout" in either case.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/main_activity_0":
                return R.layout.main_activity;
            case "layout/recycler_view_list_item_0":
                return R.layout.recycler_view_list_item;
            case "layout/list_item_download_0":
                return R.layout.list_item_download;
            case "layout/activity_video_play_0":
                return R.layout.activity_video_play;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; any other id gives null.
        return id == 0 ? "_all" : null;
    }
}
