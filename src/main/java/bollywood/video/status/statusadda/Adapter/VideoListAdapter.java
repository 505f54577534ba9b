/*
 * Shows the online video list in a RecyclerView, with each row showing a VideoItem's name and a
 * Glide thumbnail that opens VideoPlayActivity when tapped. It also supports paging: binding the
 * last row calls the OnBottomReachedListener, and addItemMore appends the next batch and reports
 * it as an inserted range. getItemViewType marks some rows as ad rows, and onBindViewHolder shows
 * the ad card and fills it with a native ad on those rows.
 */
package bollywood.video.status.statusadda.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bollywood.video.status.statusadda.Activity.VideoPlayActivity;
import bollywood.video.status.statusadda.Model.VideoItem;
import bollywood.video.status.statusadda.OnBottomReachedListener;
import bollywood.video.status.statusadda.R;
import bollywood.video.status.statusadda.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {

    boolean delete = false;
    /**
     * The view type only toggles the ad card and banner in onBindViewHolder, because both types
     * inflate the same layout.
     */
    public  int TYPE_AD = 0;
    public  int TYPE_DATA = 1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public ImageView imgThumbnail;
        public LinearLayout linear_banner;
        /**
         * The card that wraps the ad banner; it is shown or hidden together with linear_banner.
         */
        public CardView cvAd;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            imgThumbnail = view.findViewById(R.id.imgThumbnail);
            linear_banner = view.findViewById(R.id.linear_banner);
            cvAd = view.findViewById(R.id.cvAd);
        }
    }


    private List<VideoItem> moviesList;
    Activity activity;
    /**
     * With 12, positions 12, 24, 36 and so on are ad rows. The value must be nonzero because
     * getItemViewType takes a modulo with it.
     */
    public int flagPos = 12;

    public VideoListAdapter(List<VideoItem> moviesList, Activity activity) {
        this.moviesList = moviesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        VideoItem movie = moviesList.get(position);
        holder.txtName.setText(movie.getName());

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.priority(Priority.IMMEDIATE);
        requestOptions.placeholder(R.drawable.placeholder);
        requestOptions.error(R.drawable.placeholder);

        Glide.with(activity)
                .load(movie.getThumbnailUrl())
                .apply(requestOptions)
                .into(holder.imgThumbnail);

        holder.imgThumbnail.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("url", moviesList.get(position).getUrl());
                intent.putExtra("name", moviesList.get(position).getName());
                intent.putExtra("uri", moviesList.get(position).getUri());
                // Tells VideoPlayActivity that this item was not launched from the downloads list.
                intent.putExtra("isDonwload", false);
                activity.startActivity(intent
                        , ActivityOptions.makeSceneTransitionAnimation(activity, holder.imgThumbnail, "shareView").toBundle());
            }
        });

        // With 20 items, binding position 19 calls onBottomReached(19). A list of one item never
        // triggers it, the listener must be set before the last row binds, and every rebind of the
        // last row calls it again.
        if (moviesList.size() > 1) {
            if (position == moviesList.size() - 1) {
                onBottomReachedListener.onBottomReached(position);
            }
        }
        if (getItemViewType(position) == TYPE_AD) {
            holder.linear_banner.setVisibility(View.VISIBLE);
            holder.cvAd.setVisibility(View.VISIBLE);
            Utils.showNativeFb(activity, holder.linear_banner);
        } else {
            holder.linear_banner.setVisibility(View.GONE);
            holder.cvAd.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * Stays null until setOnBottomReachedListener is called.
     */
    OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    /**
     * Appends to the same list object the constructor received, so the caller's list grows too.
     * For example, 20 existing items plus 10 new ones gives notifyItemRangeInserted(20, 10).
     */
    public void addItemMore(ArrayList<VideoItem> videoItems) {
        int previousDataSize = moviesList.size();
        this.moviesList.addAll(videoItems);
        notifyItemRangeInserted(previousDataSize, videoItems.size());
    }


    // Every flagPos-th row (never the first one) carries a native ad.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_DATA;
        }
        // For example, position 24 gives 24 % 12 == 0, so it is an ad row; position 23 is not.
        if (position % flagPos == 0) return TYPE_AD;

        return TYPE_DATA;
    }

}
