/*
 * Shows the user's downloaded videos in a RecyclerView, one row per VideoItem with its name and a
 * thumbnail loaded by Glide. Each row has three taps: the thumbnail opens VideoPlayActivity, the
 * WhatsApp icon goes to set_Status_All and the delete icon goes to DeleteFile. Both set_Status_All
 * and DeleteFile find the video by rebuilding the path Downloads/<app_name>/<item name>.
 * getItemViewType marks some rows as ad rows, and onBindViewHolder shows a native ad banner inside
 * those rows, since both row types use the same layout.
 */
package bollywood.video.status.statusadda.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bollywood.video.status.statusadda.Activity.VideoPlayActivity;
import bollywood.video.status.statusadda.Fragment.DownloadFragment;
import bollywood.video.status.statusadda.Model.VideoItem;
import bollywood.video.status.statusadda.R;
import bollywood.video.status.statusadda.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class DonwloadListAdapter extends RecyclerView.Adapter<DonwloadListAdapter.MyViewHolder> {

    boolean delete = false;
    /**
     * The view type only decides whether onBindViewHolder shows the banner, because
     * onCreateViewHolder inflates the same layout for both values.
     */
    public int TYPE_AD = 0;
    public int TYPE_DATA = 1;

    /**
     * Looks up each row's views once so that binding does not search the layout again;
     * linear_banner is the container that Utils.showNativeFb fills on ad rows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public ImageView imgThumbnail, imgWhatsapp, imgDelete;
        public LinearLayout linear_banner;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            imgThumbnail = view.findViewById(R.id.imgThumbnail);
            imgWhatsapp = view.findViewById(R.id.imgWhatsapp);
            imgDelete = view.findViewById(R.id.imgDelete);
            linear_banner = view.findViewById(R.id.linear_banner);
        }
    }


    private List<VideoItem> moviesList;
    Activity activity;
    /**
     * With 8, positions 8, 16, 24 and so on are ad rows. The value must not be zero, because
     * getItemViewType takes position % flagPos.
     */
    public int flagPos = 8;

    /**
     * The list is kept by reference, and binding and click handlers read it at the moment they
     * run.
     */
    public DonwloadListAdapter(List<VideoItem> moviesList, Activity activity) {
        this.moviesList = moviesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_download, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        VideoItem movie = moviesList.get(position);
        holder.txtName.setText(movie.getName());

        // Caches both the source and the resized image on disk, and shows the placeholder while
        // the thumbnail loads and also if it fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.priority(Priority.IMMEDIATE);
        requestOptions.placeholder(R.drawable.placeholder);
        requestOptions.error(R.drawable.placeholder);

        Glide.with(activity)
                .load(movie.getThumbnailUrl())
                .apply(requestOptions)
                .into(holder.imgThumbnail);

        // The handler reads the item at click time, using the position captured when this row was
        // bound.
        holder.imgThumbnail.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("url", moviesList.get(position).getUrl());
                intent.putExtra("name", moviesList.get(position).getName());
                intent.putExtra("uri", moviesList.get(position).getUri());
                // Marks the launch as coming from the downloads list; VideoListAdapter sends false
                // under the same key.
                intent.putExtra("isDonwload", true);
                activity.startActivity(intent
                        , ActivityOptions.makeSceneTransitionAnimation(activity, holder.imgThumbnail, "shareView").toBundle());
            }
        });

        holder.imgWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_Status_All("com.whatsapp", position);
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteFile(position);
            }
        });

        // Both branches set the visibility so that a recycled holder does not keep a banner from
        // the row it showed before.
        if (getItemViewType(position) == TYPE_AD) {
            holder.linear_banner.setVisibility(View.VISIBLE);
            Utils.showNativeFb(activity, holder.linear_banner);
        } else {
            holder.linear_banner.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    void set_Status_All(String packageName, int pos) {
        String shareBody = "Download and Share Unlimited Video Status from this url: https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + activity.getResources().getString(R.string.app_name) + "/" + moviesList.get(pos).getName());
        if (file.exists()) {
            // Uses a FileProvider content URI only above Lollipop, from API 22 up; on API 21 and
            // below it uses a plain file URI.
            Uri share_uri = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? FileProvider.getUriForFile(activity.getApplicationContext(), (activity.getPackageName() + ".fileprovider"), file) : Uri.fromFile(file);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage(packageName);
            intent.putExtra(Intent.EXTRA_TEXT, moviesList.get(pos).getName().replace("_", " ") + "\n\n" + shareBody);
            intent.putExtra(Intent.EXTRA_STREAM, share_uri);
            intent.setType("video/*");
            // Without this read grant, the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If the target package is not installed, startActivity throws; the catch shows a
            // toast instead of crashing.
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "Please make sure the shared app is installed or not?", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Video Not Yet Downloaded", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Asks for confirmation in a dialog the user can cancel, and only the Yes button deletes the
     * file.
     */
    void DeleteFile(final int position) {
        AlertDialog.Builder alertBox = new AlertDialog.Builder(activity);
        alertBox.setTitle("Delete Confirmation");
        alertBox.setMessage("Are you sure want to delete this video ?");
        alertBox.setCancelable(true);
        alertBox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + activity.getResources().getString(R.string.app_name) + "/" + moviesList.get(position).getName());
                // If the file is already gone, nothing is deleted or refreshed, and the dialog
                // simply closes.
                if (file.exists()) {
                    file.delete();
                    // The adapter never removes the row or calls notify itself; it leaves updating
                    // the list to this static call.
                    DownloadFragment.fetchItems();
                    Utils.showToast(activity, "Video Deleted Successfully.");
                }
                dialog.cancel();
            }
        });

        alertBox.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });


        AlertDialog alert = alertBox.create();
        alert.show();
    }


    // Every flagPos-th row (never the first one) carries a native ad.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_DATA;
        }
        // For example, position 16 gives 16 % 8 == 0, so it is an ad row, while position 15 is a
        // data row.
        if (position % flagPos == 0) return TYPE_AD;

        return TYPE_DATA;
    }


}
