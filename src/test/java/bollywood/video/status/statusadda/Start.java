/*
 * main runs this class through JUnit, prints each failure's trace and exits with 0 on success or 1
 * on failure. start waits until the list has rows or a toast has appeared. It then lets the main
 * looper run for about two more seconds before drawing the window's decor view into a bitmap.
 * Native graphics mode lets that drawing produce real pixels.
 */
package bollywood.video.status.statusadda;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bollywood.video.status.statusadda.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

// Starts the app as a user does: MainActivity, the launcher activity, in Robolectric (its host here). Waits for
// the first screen to load from the video server, then writes a picture of the screen to target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Runs the class outside any IDE or build tool runner.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Ends on either outcome: rows from the server, or the toast fetchJson shows when it gets
        // nothing.
        Waits.waitFor(() -> list.getAdapter().getItemCount() > 0 || ShadowToast.getLatestToast() != null);
        // Twenty rounds of 100 ms, each followed by running every queued main-thread task, so
        // results posted from other threads are handled.
        for (int i = 0; i < 20; i++) { // a moment for the thumbnails
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(ShadowToast.getLatestToast() != null ? "Toast: " + ShadowToast.getTextOfLatestToast()
                : "Videos shown: " + list.getAdapter().getItemCount());
        View screen = activity.getWindow().getDecorView();
        // Sized to the decor view as laid out; PNG is lossless, so the quality of 100 below has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target/ must already exist under the working directory, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
