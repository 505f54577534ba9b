/*
 * Shows server videos in a RecyclerView, one page at a time from "videos?page=N" through
 * Utils.fetchJson. The adapter reports when the bottom is reached, and that triggers the next
 * fetch unless one is in flight or an empty page has ended the list. The fields page, loading and
 * lastPage are shared between onBottomReached and the fetch callback, which updates them when each
 * response arrives.
 */
package bollywood.video.status.statusadda.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bollywood.video.status.statusadda.Adapter.VideoListAdapter;
import bollywood.video.status.statusadda.Model.VideoItem;
import bollywood.video.status.statusadda.OnBottomReachedListener;
import bollywood.video.status.statusadda.R;
import bollywood.video.status.statusadda.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

// The videos screen: the server's clips, a page at a time.
public class VideoFragment extends Fragment implements OnBottomReachedListener {

    ArrayList<VideoItem> videoItems = new ArrayList<>();
    VideoListAdapter adapter;
    /**
     * The next page to request. It starts at 1 and advances only after a non-empty page arrives,
     * so a fetch that returns null asks for the same page next time.
     */
    int page = 1;
    /**
     * loading blocks overlapping requests. lastPage stops all further requests once the server
     * returns an empty page.
     */
    boolean loading, lastPage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoListAdapter(videoItems, getActivity());
        adapter.setOnBottomReachedListener(this);
        recyclerView.setAdapter(adapter);
        // The first page is requested as soon as the view exists.
        fetchPage();
        return view;
    }

    @Override
    public void onBottomReached(int position) {
        // For example, if the bottom is reached while page 2 is loading, the call is ignored. Once
        // page 2 arrives, page becomes 3 and the next bottom reach fetches page 3.
        if (!loading && !lastPage)
            fetchPage();
    }

    // Appends the next page; an empty page ends the paging.
    void fetchPage() {
        loading = true;
        Utils.fetchJson(getActivity(), "videos?page=" + page, new Utils.JsonListener() {
            @Override
            public void onJson(JSONArray array) {
                // loading is cleared before the null check, so a failed fetch does not block
                // paging for good.
                loading = false;
                if (array == null)
                    return;
                ArrayList<VideoItem> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject video = array.optJSONObject(i);
                    // The "url" value fills both the second and third constructor arguments.
                    items.add(new VideoItem(video.optString("name"), video.optString("url"), video.optString("url"), video.optString("thumbnail")));
                }
                // An empty page appends nothing and leaves page unchanged; it only stops further
                // fetches.
                if (items.isEmpty()) {
                    lastPage = true;
                } else {
                    page++;
                    adapter.addItemMore(items);
                }
            }
        });
    }
}
