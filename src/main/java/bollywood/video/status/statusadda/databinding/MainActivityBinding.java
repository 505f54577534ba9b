/*
 * Wraps the main_activity layout and exposes its drawer, app bar, toolbar, content frame, banner
 * holder and navigation view as typed fields for the hosting code. The constructor runs one
 * mapBindings pass that fills a 9-slot array, and each field is cast from a fixed slot. Every
 * inflate and bind overload reaches that constructor: either directly through bind, or through
 * DataBindingUtil. Because the layout declares no variables, the dirty-flag methods only track
 * whether a rebind is pending, and executeBindings has no views to update.
 */
package bollywood.video.status.statusadda.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bollywood.video.status.statusadda.CustomTextView;
import bollywood.video.status.statusadda.R;

public class MainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the eight ID-tagged views; slot 0 holds the root, which carries no ID entry
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.relativeMain, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.txtAction, 5);
        sViewsWithIds.put(R.id.content_frame, 6);
        sViewsWithIds.put(R.id.linear_banner, 7);
        sViewsWithIds.put(R.id.nav_view, 8);
    }

    /**
     * -1 sets all bits until the constructor's invalidateAll replaces it with 1; 0 means nothing
     * is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout linearBanner;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final LinearLayout relativeMain;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView txtAction;

    /**
     * The root is a RelativeLayout in slot 0 and the drawer sits one level down in slot 1, so
     * drawerLayout is not the view passed in as root.
     */
    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.contentFrame = (FrameLayout) bindings[6];
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.linearBanner = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag bind checked, leaving the root free for setRootTag to attach this
        // binding.
        this.mboundView0.setTag(null);
        this.navView = (NavigationView) bindings[8];
        this.relativeMain = (LinearLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[4];
        this.txtAction = (CustomTextView) bindings[5];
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
     * Taking and clearing the flags under the same lock that invalidateAll uses keeps the two from
     * interleaving; nothing else happens because no binding expressions exist.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * With 0 observed fields passed to super, there is never a field change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return MainActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root, when given, provides layout params; the cast holds because DataBindingUtil builds the
     * binding for R.layout.main_activity.
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainActivityBinding) DataBindingUtil.inflate(inflater, R.layout.main_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return MainActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and then checks the root's tag in bind before
     * constructing.
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return MainActivityBinding.bind(inflater.inflate(R.layout.main_activity, null, false), bindingComponent);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        return MainActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For example, passing a view inflated from list_item_download fails, because its tag names
     * that layout, and a RuntimeException reports the tag it found.
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/main_activity_0".equals(view.getTag())) {
            return new MainActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
