/*
 * Plays a video passed in the launching intent, saves it through the system DownloadManager into
 * an app-named folder under public Downloads, and shares the saved file. onCreate reads the intent
 * extras and restores download state from an id stored per video name through
 * Utils.getLong/putLong, then sets up the ExoMedia player. The download id field is shared between
 * the UI thread and a background polling thread. download_Video and check_isDownload start the
 * poller, and cancel_Download zeroes the id so the poller stops on its next pass. Both share paths
 * act only on a file already saved in that folder, and immersive full-screen flags are reapplied
 * whenever the system bars return.
 */
package bollywood.video.status.statusadda.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;

import bollywood.video.status.statusadda.R;
import bollywood.video.status.statusadda.Utils;
import bollywood.video.status.statusadda.databinding.ActivityVideoPlayBinding;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.File;
import java.io.IOException;

public class VideoPlayActivity extends AppCompatActivity {

    ActivityVideoPlayBinding binding;
    /**
     * url is the remote address used for streaming and downloading, and uri is the local address
     * played instead when isDonwload is true. name serves as the on-screen title, the file name
     * inside the app folder and the key for the stored download id.
     */
    String url = "", uri = "", name = "";
    boolean isDonwload;
    /**
     * Written by hide(), which onCreate calls first, and read later by onWindowFocusChanged.
     */
    private int currentApiVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive flags go on the window's decor view, so they can be set before the content
        // layout is inflated.
        hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);

        Utils.loadBanner(binding.linearBanner, this);

        // Must be assigned before check_isDownload runs below, because that method queries it.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // With no extras the fields keep their empty defaults and the player is never given a
        // source.
        if (getIntent().getExtras() != null) {
            url = getIntent().getStringExtra("url");
            uri = getIntent().getStringExtra("uri");
            name = getIntent().getStringExtra("name");
            isDonwload = getIntent().getBooleanExtra("isDonwload", false);
            Log.e("url", url);
            // Runs after name is read because the stored id is keyed by name, and the download
            // controls it may show already exist once the binding is set.
            check_isDownload();
            binding.txtName.setText(name);
            setupVideoView();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.showFullScreen(this);
        // super.onBackPressed has already started finishing the activity; the player is released
        // here only if it is still playing.
        if (binding.videoView != null && binding.videoView.isPlaying()) {
            binding.videoView.release();
            finish();
        }
    }


    private ProgressDialog progressDialog;
    private MediaController mediaControls;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The current portrait params are saved so that portrait can restore them later, and a
            // copy is widened to fill the parent with zero margins and centred.
            paramsNotFullscreen = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(paramsNotFullscreen);
            params.setMargins(0, 0, 0, 0);
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.videoView.setLayoutParams(params);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && paramsNotFullscreen != null) {
            // The null check covers an activity that started in landscape: no params were saved,
            // so switching to portrait leaves the layout as it is.
            binding.videoView.setLayoutParams(this.paramsNotFullscreen);

        }
    }

    /**
     * Holds the layout params from before the last switch to landscape; it is only set in
     * onConfigurationChanged.
     */
    private RelativeLayout.LayoutParams paramsNotFullscreen;

    private void setupVideoView() {

        binding.videoView.showControls();
        // Playback starts on its own as soon as the source is prepared, with no user tap.
        binding.videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                binding.videoView.start();

            }
        });

        // On completion the controls are hidden and the video is rewound to zero and restarted, so
        // it loops until the activity ends.
        binding.videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                binding.videoView.pause();
                binding.videoView.getVideoControls().hide();

                binding.videoView.seekTo(0);
                binding.videoView.restart();
            }
        });


        // A downloaded video plays from its local address; otherwise the remote url is streamed.
        if (isDonwload)
            binding.videoView.setVideoURI(Uri.parse(uri));
        else
            binding.videoView.setVideoURI(Uri.parse(url));
    }

    /**
     * Leaving the screen releases the player and finishes the activity only while the video is
     * playing; a paused video keeps the activity alive.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (binding.videoView != null && binding.videoView.isPlaying()) {
            binding.videoView.release();
            finish();
        }
    }

    /**
     * Dispatches on the clicked view's id, and unlisted ids do nothing. The five app-specific
     * share buttons pass a fixed package name to set_Status_All, and share_other lets the system
     * pick the app.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.download_layout:
                download_Video();
                break;
            case R.id.btn_cancel_download:
                cancel_Download();
                break;
            case R.id.whatsapp_share:
                set_Status_All("com.whatsapp");
                break;
            case R.id.face_share:
                set_Status_All("com.facebook.katana");
                break;
            case R.id.hike_share:
                set_Status_All("com.bsb.hike");
                break;
            case R.id.instagram_share:
                set_Status_All("com.instagram.android");
                break;
            case R.id.twiter_share:
                set_Status_All("com.twitter.android");
                break;
            case R.id.share_other:
                share_all();
                break;
        }
    }


    DownloadManager downloadManager;
    /**
     * Volatile because the UI thread writes it and downloadThread reads it on every pass; 0 means
     * no download is tracked.
     */
    volatile long video_download_id = 0;

    /**
     * If the storage permission is not yet granted, this tap only shows the request, and the user
     * must tap again after granting it.
     */
    void download_Video() {
        if (check_write_Permission()) {
            // The target is Downloads/<app_name>/<name>. isInDownloadFolder rejects a name such as
            // "../x.mp4" that resolves outside the app folder.
            File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getString(R.string.app_name) + "/" + name);
            if (!isInDownloadFolder(target)) {
                Toast.makeText(this, "Not able to download", Toast.LENGTH_SHORT).show();
            } else if (target.exists()) {
                Uri.parse(Utils.html_decode(url).toString());
                Toast.makeText(this, "This Video Already Downloaded", Toast.LENGTH_SHORT).show();
            } else {

                try {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setDescription(name);
                    request.setTitle(name);

                    // Creates the public Downloads directory in case it is missing before the
                    // request names a path inside it.
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()).mkdirs();

                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getString(R.string.app_name) + "/" + name);
                    request.allowScanningByMediaScanner();

                    // The id is stored under the video's name so that reopening the same video
                    // lets check_isDownload find this download again.
                    video_download_id = downloadManager.enqueue(request);

                    Utils.putLong(name, video_download_id, VideoPlayActivity.this);
                    start_Download_Progress();

                } catch (Exception e) {
                    Toast.makeText(this, "Not able to download", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Both paths are canonicalised, which resolves ".." and links, and the base gets a trailing
     * separator. So the folder itself and siblings sharing its prefix, such as "App2" beside
     * "App", do not match. For example, ".../Download/App/../x.mp4" becomes ".../Download/x.mp4"
     * and returns false. A resolution error also returns false.
     */
    private boolean isInDownloadFolder(File file) {
        try {
            File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name)).getCanonicalFile();
            return file.getCanonicalPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Hides the download button and label and shows the progress row; each call starts a new
     * polling thread that reads video_download_id.
     */
    void start_Download_Progress() {
        binding.btnDownload.setVisibility(View.GONE);
        binding.txtDownload.setVisibility(View.GONE);
        binding.progresslinearlayout.setVisibility(View.VISIBLE);
        (new Thread(new downloadThread())).start();
    }

    /**
     * Below API 23 the permission is granted at install time, so the method returns true;
     * otherwise it asks with request code 1 and returns false.
     */
    boolean check_write_Permission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Restores the controls for a video downloaded earlier. A successful download whose file still
     * exists shows "Downloaded", a running or paused one resumes progress polling, and other
     * states leave the default button. An empty result makes the cursor reads throw, and the catch
     * absorbs it.
     */
    private void check_isDownload() {

        video_download_id = Utils.getLong(name, this);

        if (video_download_id > 0) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(video_download_id);
            Cursor c = downloadManager.query(query);
            c.moveToFirst();
            try {
                if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getString(R.string.app_name) + "/" + name).exists()) {
                        binding.btnDownload.setImageResource(R.mipmap.ic_downloaded);
                        binding.btnDownload.setVisibility(View.VISIBLE);
                        binding.txtDownload.setText("Downloaded");
                        binding.txtDownload.setVisibility(View.VISIBLE);
                        binding.progresslinearlayout.setVisibility(View.GONE);
                    }
                } else if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_RUNNING ||
                        c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_PAUSED) {
                    start_Download_Progress();
                }
            } catch (Exception e) {

            }
            c.close();
        }
    }

    /**
     * For a tracked id, only running or paused downloads are removed, a finished one only shows a
     * toast, and other states do nothing. With no tracked id, the local file is deleted instead.
     */
    void cancel_Download() {
        if (video_download_id > 0) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(video_download_id);
            Cursor c = downloadManager.query(query);

            if (!c.moveToFirst()) { // removed outside the app
                c.close();
                return;
            }
            if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                Toast.makeText(VideoPlayActivity.this, "Sry Video Downloaded", Toast.LENGTH_SHORT).show();
            } else if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_RUNNING ||
                    c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_PAUSED) {

                // The id is zeroed before remove, so the polling thread sees 0 on its next pass
                // and exits rather than reading a removed row. The stored id is reset so that
                // reopening this video does not restore progress.
                long reference = video_download_id;
                video_download_id = 0;
                Utils.putLong(name, 0, VideoPlayActivity.this);

                downloadManager.remove(reference);
                Toast.makeText(VideoPlayActivity.this, "Video Download Canceled", Toast.LENGTH_SHORT).show();
                binding.btnDownload.setImageResource(R.mipmap.ic_download);
                binding.txtDownload.setText("Download");
                binding.btnDownload.setVisibility(View.VISIBLE);
                binding.txtDownload.setVisibility(View.VISIBLE);
                binding.progresslinearlayout.setVisibility(View.GONE);
            }
            c.close();
        } else {
            DeleteFile();
        }
    }

    // Polls the DownloadManager until the download succeeds, fails or is removed, and mirrors its progress in the UI.
    class downloadThread implements Runnable {

        @Override
        public void run() {
            boolean downloading = true;

            while (downloading) {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(video_download_id);

                Cursor cursor = downloadManager.query(q);
                // A cancel sets the id to 0, which ends the thread here. Because this check
                // follows the query, the cursor is closed before returning.
                if (video_download_id == 0) {
                    if (cursor != null) {
                        cursor.close();
                        return;
                    }
                    return;
                }

                if (cursor == null)
                    return;
                // A row missing from the query, for example one removed from the system downloads
                // list, also ends the thread.
                if (!cursor.moveToFirst()) { // removed outside the app
                    cursor.close();
                    return;
                }
                try {
                    long bytes_downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long bytes_total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // Success or failure ends the loop after this pass, but this pass still posts
                    // one final UI update.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }

                    // The multiplication is done in long before the cast, for example 2,500,000 of
                    // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. A total of 0 throws
                    // ArithmeticException, the catch absorbs it, and that pass posts no update.
                    final int dl_progress = (int) (bytes_downloaded * 100L / bytes_total);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.downloadProgress.setProgress(dl_progress);
                            binding.txtProgress.setText(dl_progress + " %");
                            // Reaching 100 shows the same "Downloaded" state that check_isDownload
                            // sets for a finished download.
                            if (dl_progress >= 100) {
                                binding.btnDownload.setImageResource(R.mipmap.ic_downloaded);
                                binding.btnDownload.setVisibility(View.VISIBLE);
                                binding.txtDownload.setText("Downloaded");
                                binding.txtDownload.setVisibility(View.VISIBLE);
                                binding.progresslinearlayout.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (Exception e) {
                }

                cursor.close();
            }
        }
    }


    /**
     * Deletes the saved copy only if it exists and resolves inside the app folder.
     */
    void DeleteFile() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getString(R.string.app_name) + "/" + name);
        if (file.exists() && isInDownloadFolder(file))
            file.delete();
    }

    /**
     * Sends the saved file straight to the given package, with the name (underscores shown as
     * spaces) followed by the promotional text. If that app is missing, startActivity throws and a
     * toast is shown.
     */
    void set_Status_All(String packageName) {
        String shareBody = "Download and Share Unlimited Video Status from this url: https://play.google.com/store/apps/details?id=" + getPackageName();

        File videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getString(R.string.app_name) + "/" + name);

        if (videoFile.exists() && isInDownloadFolder(videoFile)) {
            // Above API 21 the file is exposed through FileProvider under the authority
            // "<package>.fileprovider", which has to match the provider declared for the app. The
            // read-grant flag lets the target app open it. API 21 and below pass a plain file Uri.
            Uri fileUri = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? FileProvider.getUriForFile(getApplicationContext(), (getPackageName() + ".fileprovider"), videoFile) : Uri.fromFile(videoFile);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage(packageName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, name.replace("_", " ") + "\n\n" + shareBody);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(shareIntent);
            } catch (Exception e) {
                Toast.makeText(this, "Please make sure the shared app is installed or not?", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(this, "Video Not Yet Downloaded", Toast.LENGTH_LONG).show();
    }

    /**
     * Works like set_Status_All but sets no package, so the system chooses the receiving app. If
     * no app can handle the intent, nothing happens.
     */
    void share_all() {
        String shareBody = "Download and Share Unlimited Video Status from this url: https://play.google.com/store/apps/details?id=" + getPackageName();

        File videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getString(R.string.app_name) + "/" + name);

        if (videoFile.exists() && isInDownloadFolder(videoFile)) {
            Uri fileUri;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                fileUri = FileProvider.getUriForFile(getApplicationContext(), (getPackageName() + ".fileprovider"), videoFile);
            } else {
                fileUri = Uri.fromFile(videoFile);
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, name.replace("_", " ") + "\n\n" + shareBody);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            Toast.makeText(this, "Video Not yet Downloaded", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On KitKat and later, applies sticky immersive full screen. It also adds a listener that
     * reapplies the same flags whenever the fullscreen bit is cleared, which happens when the
     * system bars reappear.
     */
    @SuppressLint("NewApi")
    public void hide() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(flags);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(flags);
                    }
                }
            });
        }
    }

    /**
     * Reapplies the same immersive flags each time the window regains focus, for example after a
     * dialog or on returning to the app, since the system may have cleared them meanwhile.
     */
    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

}
