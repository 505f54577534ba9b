// Stand-in for android.arch.lifecycle 1.1.1 (not served by any registry here): only what the support AARs call.
package android.arch.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
    }

    public void markState(State state) {
        this.state = state;
    }

    /**
     * ON_ANY leaves the state as it is here; the library throws on it.
     */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            case ON_DESTROY: state = State.DESTROYED; break;
        }
    }

    @Override
    public State getCurrentState() {
        return state;
    }
}
