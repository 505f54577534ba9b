/*
 * Wraps the recycler_view_list_item layout, giving callers typed fields for the ad card, banner
 * and native holders, the thumbnail and process images and the name text. Each inflate or bind
 * overload reaches the constructor, which maps the view tree once into an 8-slot array and casts
 * each slot to its field. No variables are declared, so the dirty flag only marks a pending
 * rebind, which executeBindings clears without setting any view property. bind refuses a view
 * unless its root tag names this layout.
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

public class RecyclerViewListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the seven ID-tagged views slots 1 to 7; the root fills slot 0, making 8 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvAd, 1);
        sViewsWithIds.put(R.id.linear_banner, 2);
        sViewsWithIds.put(R.id.linearNative, 3);
        sViewsWithIds.put(R.id.relative, 4);
        sViewsWithIds.put(R.id.imgThumbnail, 5);
        sViewsWithIds.put(R.id.imgProcess, 6);
        sViewsWithIds.put(R.id.txtName, 7);
    }

    /**
     * All bits set at first; invalidateAll in the constructor sets it to 1, and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CardView cvAd;
    @NonNull
    public final ImageView imgProcess;
    @NonNull
    public final ImageView imgThumbnail;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final LinearLayout linearNative;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final CustomTextView txtName;

    /**
     * Casts rely on slot numbers matching sViewsWithIds; moving an ID to another slot changes
     * which view each field receives.
     */
    public RecyclerViewListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cvAd = (CardView) bindings[1];
        this.imgProcess = (ImageView) bindings[6];
        this.imgThumbnail = (ImageView) bindings[5];
        this.linearBanner = (LinearLayout) bindings[2];
        this.linearNative = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is dropped after mapping so that setRootTag can attach this
        // binding to the root.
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
     * Only clears the flags; with no variables there is nothing to push into the views.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are registered (the constructor passes 0), so this always returns
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return RecyclerViewListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate and bind in one step; root supplies layout params and is the
     * parent only when attachToRoot is true.
     */
    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerViewListItemBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_view_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return RecyclerViewListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so the root has no parent layout params, then passes it through
     * bind's tag check.
     */
    @NonNull
    public static RecyclerViewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return RecyclerViewListItemBinding.bind(inflater.inflate(R.layout.recycler_view_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerViewListItemBinding bind(@NonNull View view) {
        return RecyclerViewListItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is null or names another layout is rejected with a RuntimeException showing
     * that tag, and comparing from the literal side means a null tag causes no
     * NullPointerException.
     */
    @NonNull
    public static RecyclerViewListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/recycler_view_list_item_0".equals(view.getTag())) {
            return new RecyclerViewListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
