/*
 * Shows the files in the public Downloads folder's app-named subfolder as a list. onCreateView
 * inflates the list, sets the shared folder and adapter, and then calls fetchItems. fetchItems
 * rebuilds the shared item list from the folder and notifies the adapter. Because fetchItems is
 * static it can run without the fragment instance, but it reads folder and adapter, so
 * onCreateView must have run before it.
 */
package bollywood.video.status.statusadda.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bollywood.video.status.statusadda.Adapter.DonwloadListAdapter;
import bollywood.video.status.statusadda.Model.VideoItem;
import bollywood.video.status.statusadda.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

// The clips downloaded into Downloads/<app_name>.
public class DownloadFragment extends Fragment {

    /**
     * The list handed to the adapter, shared by every instance; fetchItems empties and refills it
     * in place and then notifies the adapter.
     */
    static final ArrayList<VideoItem> videoItems = new ArrayList<>();
    static DonwloadListAdapter adapter;
    static File folder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Recomputed on each view creation. The folder may not exist yet; listFiles then returns
        // null, which fetchItems treats as an empty list.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name));
        adapter = new DonwloadListAdapter(videoItems, getActivity());
        recyclerView.setAdapter(adapter);
        fetchItems();
        return view;
    }

    // The static adapter holds the activity: let it go with the view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    // Reads the folder again and refreshes the shown list.
    public static void fetchItems() {
        videoItems.clear();
        // null when the folder is missing or can't be read, leaving the list empty.
        File[] files = folder.listFiles();
        if (files != null) {
            // Files compare by path name, so clip10.mp4 sorts before clip2.mp4; with clip0 and
            // clip1, row 0 is clip0.
            Arrays.sort(files);
            for (File file : files) {
                String uri = Uri.fromFile(file).toString();
                videoItems.add(new VideoItem(file.getName(), uri, uri, file.getPath()));
            }
        }
        // Redraws every row after the list is replaced; RecyclerView requires this call on the UI
        // thread.
        adapter.notifyDataSetChanged();
    }
}
