// Stand-in for android.arch.lifecycle 1.1.1 (not served by any registry here): only what the support AARs call.
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
