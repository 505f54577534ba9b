package bollywood.video.status.statusadda;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Runs the main looper a message at a time until what the app does on its own threads has come back to it.
public class Waits {
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Gives up after 10 seconds, and the assert below then fails the test.
        for (long end = System.currentTimeMillis() + 10000; !condition.call() && System.currentTimeMillis() < end; ) {
            // With nothing queued, sleep so other threads can post; otherwise run one task and
            // check again.
            if (looper.getNextScheduledTaskTime().isZero())
                Thread.sleep(10);
            else
                looper.runOneTask();
        }
        assertTrue(condition.call());
    }
}
