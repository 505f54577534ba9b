/*
 * Fills a grid with the other apps listed under the "apps" endpoint. The view is returned empty at
 * once. When Utils.fetchJson calls back, each array entry's name and logo become a ModelMoreApp,
 * and the whole list goes to a new MoreAppAdapter.
 */
package bollywood.video.status.statusadda.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import bollywood.video.status.statusadda.Adapter.MoreAppAdapter;
import bollywood.video.status.statusadda.Model.ModelMoreApp;
import bollywood.video.status.statusadda.R;
import bollywood.video.status.statusadda.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

// The maker's other apps, read from the video server.
public class MoreAppFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);
        final GridView gridView = view.findViewById(R.id.gridView);
        Utils.fetchJson(getActivity(), "apps", new Utils.JsonListener() {
            @Override
            public void onJson(JSONArray array) {
                // The callback can arrive after the fragment has left its activity, so a null
                // getActivity() skips the adapter, which needs that context. A null array is also
                // skipped.
                if (array == null || getActivity() == null)
                    return;
                ArrayList<ModelMoreApp> apps = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject app = array.optJSONObject(i);
                    // optString gives an empty string for a missing key, so an entry without a
                    // name or logo still adds an item.
                    apps.add(new ModelMoreApp(app.optString("name"), app.optString("logo")));
                }
                gridView.setAdapter(new MoreAppAdapter(getActivity(), apps));
            }
        });
        return view;
    }
}
