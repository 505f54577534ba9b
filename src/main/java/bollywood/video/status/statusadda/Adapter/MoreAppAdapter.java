/*
 * Backs a list-style AdapterView with ModelMoreApp entries, showing each app's name and a logo
 * loaded by Glide. getView reuses the recycled row when one is offered and inflates
 * cell_moreapp_list only when none is given. A progress bar in the row is hidden once the logo
 * load either succeeds or fails.
 */
package bollywood.video.status.statusadda.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import bollywood.video.status.statusadda.Model.ModelMoreApp;
import bollywood.video.status.statusadda.R;
import bollywood.video.status.statusadda.SquareImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class MoreAppAdapter extends BaseAdapter implements ListAdapter {

    /**
     * The list is kept by reference, so getCount and getItem reflect whatever the caller's list
     * holds.
     */
    private ArrayList<ModelMoreApp> appList;
    private Context context;

    public MoreAppAdapter(Context context, ArrayList<ModelMoreApp> appList) {
        this.appList = appList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Object getItem(int pos) {
        return appList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because the parent is null, the layout_* attributes on the cell's root are not
            // applied.
            convertView = inflater.inflate(R.layout.cell_moreapp_list, null);
        }

        final CardView divMain = convertView.findViewById(R.id.divMain);
        final SquareImageView imgLogo = convertView.findViewById(R.id.img);
        final TextView txtName = convertView.findViewById(R.id.tvAppName);
        final ProgressBar pb = convertView.findViewById(R.id.progress);

        txtName.setText(appList.get(position).name);
        // Selecting the TextView is what starts a marquee scroll when the layout sets ellipsize to
        // marquee.
        txtName.setSelected(true);

        Glide.with(context)
                .load(appList.get(position).logo).
                listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks lets Glide go on to set the image or the
                    // error drawable as usual; only the progress bar is changed here.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pb.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pb.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imgLogo);

        return convertView;
    }
}
