/*
 * Binds the activity_video_play layout. The constructor has ViewDataBinding.mapBindings walk the
 * view tree once into a 17-slot array: slot 0 is the root RelativeLayout and slots 1 to 16 come
 * from sViewsWithIds. Each slot is then cast into a field. The layout has no variables or
 * expressions, so the dirty-flag methods only set and clear one flag, and executeBindings changes
 * no view. The static inflate and bind overloads fill in the default component when none is given.
 * Every path ends in bind, which requires the root to carry the tag
 * "layout/activity_video_play_0".
 */
package bollywood.video.status.statusadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bollywood.video.status.statusadda.CustomTextView;
import bollywood.video.status.statusadda.R;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class ActivityVideoPlayBinding extends ViewDataBinding {
    /**
     * The layout binds no included layouts, so mapBindings gets none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slot indices in the mapBindings array. Each index must
        // match the cast in the constructor, for example R.id.videoView at 16 read back as
        // bindings[16].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtName, 1);
        sViewsWithIds.put(R.id.download_layout, 2);
        sViewsWithIds.put(R.id.btnDownload, 3);
        sViewsWithIds.put(R.id.txtDownload, 4);
        sViewsWithIds.put(R.id.progresslinearlayout, 5);
        sViewsWithIds.put(R.id.downloadProgress, 6);
        sViewsWithIds.put(R.id.txtProgress, 7);
        sViewsWithIds.put(R.id.btn_cancel_download, 8);
        sViewsWithIds.put(R.id.whatsapp_share, 9);
        sViewsWithIds.put(R.id.face_share, 10);
        sViewsWithIds.put(R.id.hike_share, 11);
        sViewsWithIds.put(R.id.instagram_share, 12);
        sViewsWithIds.put(R.id.twiter_share, 13);
        sViewsWithIds.put(R.id.share_other, 14);
        sViewsWithIds.put(R.id.linear_banner, 15);
        sViewsWithIds.put(R.id.videoView, 16);
    }

    /**
     * -1L has every bit set, but the constructor's invalidateAll replaces it at once with 1L. Only
     * that one bit, meaning "rebind all", is ever used.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView btnCancelDownload;
    @NonNull
    public final ImageView btnDownload;
    @NonNull
    public final LinearLayout downloadLayout;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final ImageView faceShare;
    @NonNull
    public final ImageView hikeShare;
    @NonNull
    public final ImageView instagramShare;
    @NonNull
    public final LinearLayout linearBanner;
    /**
     * The root view is kept privately; the constructor uses it only to clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout progresslinearlayout;
    @NonNull
    public final ImageView shareOther;
    @NonNull
    public final ImageView twiterShare;
    @NonNull
    public final TextView txtDownload;
    @NonNull
    public final CustomTextView txtName;
    @NonNull
    public final TextView txtProgress;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView whatsappShare;

    /**
     * The 0 passed up means there are no observable local fields to track.
     */
    public ActivityVideoPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the sixteen ids plus the root. Adding a view id to sViewsWithIds means raising
        // this count and assigning the new slot below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnCancelDownload = (ImageView) bindings[8];
        this.btnDownload = (ImageView) bindings[3];
        this.downloadLayout = (LinearLayout) bindings[2];
        this.downloadProgress = (ProgressBar) bindings[6];
        this.faceShare = (ImageView) bindings[10];
        this.hikeShare = (ImageView) bindings[11];
        this.instagramShare = (ImageView) bindings[12];
        this.linearBanner = (LinearLayout) bindings[15];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag has already been checked in bind, so it is cleared before
        // setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.progresslinearlayout = (LinearLayout) bindings[5];
        this.shareOther = (ImageView) bindings[14];
        this.twiterShare = (ImageView) bindings[13];
        this.txtDownload = (TextView) bindings[4];
        this.txtName = (CustomTextView) bindings[1];
        this.txtProgress = (TextView) bindings[7];
        this.videoView = (VideoView) bindings[16];
        this.whatsappShare = (ImageView) bindings[9];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * mDirtyFlags is read and written only under this binding's lock, in each of the three methods
     * that touch it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings first clears the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Takes and clears the pending flags under the lock. With no expressions in the layout there
     * is nothing to apply, so clearing the flag is the whole effect.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No observable objects are bound, so a change never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports any variable id as accepted even though the layout declares none, and the value is
     * dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityVideoPlayBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so attachToRoot decides whether the new view is added to
        // root.
        return (ActivityVideoPlayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_play, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityVideoPlayBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes from XML have no parent to
        // apply to.
        return ActivityVideoPlayBinding.bind(inflater.inflate(R.layout.activity_video_play, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        return ActivityVideoPlayBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals on the literal returns false for a null tag, so an untagged view also reaches the
        // exception. For example, a view from main_activity has the tag "layout/main_activity_0"
        // and throws with that tag in the message.
        if ("layout/activity_video_play_0".equals(view.getTag())) {
            return new ActivityVideoPlayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
