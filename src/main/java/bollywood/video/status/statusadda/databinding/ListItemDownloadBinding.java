/*
 * Wraps the list_item_download layout and exposes its nine ID-tagged child views as typed public
 * fields, so callers need no findViewById. Every static inflate and bind path ends in the
 * constructor, which makes one mapBindings pass over the view tree and casts each slot to its
 * field. No variables or observable fields exist, so the dirty flag only records that a rebind was
 * requested, and executeBindings clears it without touching any view. bind rejects a view whose
 * root tag does not name this layout.
 */
package bollywood.video.status.statusadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bollywood.video.status.statusadda.CustomTextView;
import bollywood.video.status.statusadda.R;

public class ListItemDownloadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so IDs
     * start at 1 and mapBindings is asked for 10 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_banner, 1);
        sViewsWithIds.put(R.id.linearNative, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.relative, 4);
        sViewsWithIds.put(R.id.imgThumbnail, 5);
        sViewsWithIds.put(R.id.imgProcess, 6);
        sViewsWithIds.put(R.id.txtName, 7);
        sViewsWithIds.put(R.id.imgWhatsapp, 8);
        sViewsWithIds.put(R.id.imgDelete, 9);
    }

    /**
     * Begins with every bit set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgProcess;
    @NonNull
    public final ImageView imgThumbnail;
    @NonNull
    public final ImageView imgWhatsapp;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearNative;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final CustomTextView txtName;

    /**
     * Each cast trusts that the slot holds the stated widget type, so slot numbers must stay in
     * step with sViewsWithIds or construction fails with ClassCastException.
     */
    public ListItemDownloadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[3];
        this.imgDelete = (ImageView) bindings[9];
        this.imgProcess = (ImageView) bindings[6];
        this.imgThumbnail = (ImageView) bindings[5];
        this.imgWhatsapp = (ImageView) bindings[8];
        this.linearBanner = (LinearLayout) bindings[1];
        this.linearNative = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout marker tag is cleared once mapped, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.relative = (RelativeLayout) bindings[4];
        this.txtName = (CustomTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The flags are read and zeroed under the lock, which makes hasPendingBindings false; the
     * copied value goes unused because no expression reads it.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * The constructor registers 0 observable fields, so no change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Delegates with the default component; root supplies layout params and becomes the parent
     * when attachToRoot is true.
     */
    @NonNull
    public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ListItemDownloadBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemDownloadBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_download, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return ListItemDownloadBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params, then sends the view
     * through the tag check in bind.
     */
    @NonNull
    public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ListItemDownloadBinding.bind(inflater.inflate(R.layout.list_item_download, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemDownloadBinding bind(@NonNull View view) {
        return ListItemDownloadBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged with this layout's marker is accepted; a view from another layout, or one
     * with a null tag, throws RuntimeException naming the tag, and calling equals on the literal
     * means a null tag cannot raise NullPointerException.
     */
    @NonNull
    public static ListItemDownloadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/list_item_download_0".equals(view.getTag())) {
            return new ListItemDownloadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
