/*
 * Static helpers shared by the screens. They place ads from the com.facebook.ads library into
 * given layouts, keep long values in a private preferences file, show short toasts and fetch JSON
 * arrays from the server. The ad helpers only start a load; native and interstitial ads reach the
 * screen later, from the library's onAdLoaded callback. fetchJson reads the network on a new
 * thread and returns to the UI thread before calling its listener, so listeners may touch views.
 */
package bollywood.video.status.statusadda;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import org.json.JSONArray;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class Utils {

    /**
     * Placement ids handed to the ad objects; package-private, so only this package reads them.
     */
    static final String BANNER_ID = "statusadda_banner", NATIVE_ID = "statusadda_native", FULL_SCREEN_ID = "statusadda_interstitial";

    public static void loadBanner(LinearLayout linearLayout, Activity activity) {
        AdView adView = new AdView(activity, BANNER_ID, AdSize.BANNER_HEIGHT_50);
        // Emptying the layout first keeps exactly one ad view in it, so a second call replaces the
        // banner instead of stacking a second one; the screen tests expect one child.
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.loadAd();
    }

    // Puts a native ad into the row's linear_banner (its linearNative) once it has loaded.
    public static void showNativeFb(final Activity activity, LinearLayout linearLayout) {
        final NativeAd nativeAd = new NativeAd(activity, NATIVE_ID);
        // Looked up once, before loading, and reused by the listener. Only a successful load is
        // handled, so after a failure the container keeps whatever it held.
        final LinearLayout linearNative = linearLayout.findViewById(R.id.linearNative);
        nativeAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Cleared first, so a later load for the same row still leaves a single ad view.
                linearNative.removeAllViews();
                linearNative.addView(NativeAdView.render(activity, nativeAd));
            }
        });
        nativeAd.loadAd();
    }

    public static void showFullScreen(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, FULL_SCREEN_ID);
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it has loaded, with no further call from the screen.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd();
    }

    public static Spanned html_decode(String html) {
        return Html.fromHtml(html);
    }

    public static void putLong(String key, long value, Context context) {
        // All values share one private file named statusadda. apply writes to disk in the
        // background, but getLong sees the new value at once.
        context.getSharedPreferences("statusadda", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, Context context) {
        // A key never stored reads as 0, so callers can't tell it apart from a stored 0.
        return context.getSharedPreferences("statusadda", Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the fetched array, or null when the fetch failed.
     */
    public interface JsonListener {
        void onJson(JSONArray array);
    }

    // Reads a JSON array from the video server (string server_url) off the UI thread and hands it to the
    // listener on the UI thread; a server that can't be reached gives a toast and null.
    public static void fetchJson(final Activity activity, final String path, final JsonListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONArray array = null;
                HttpURLConnection connection = null;
                try {
                    // The full URL is server_url followed directly by path, with nothing inserted
                    // between them.
                    connection = (HttpURLConnection) new URL(activity.getString(R.string.server_url) + path).openConnection();
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole body as one token. An empty body has no token and becomes an empty
                    // array.
                    Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
                    array = new JSONArray(scanner.hasNext() ? scanner.next() : "[]");
                } catch (Exception e) {
                    // Any failure is logged under the path and leaves array null. This covers a
                    // bad URL, a refused connection, an error status that makes getInputStream
                    // throw, or text that is not a JSON array.
                    Log.e("fetchJson", path, e);
                } finally {
                    // Runs on success and on failure, whenever a connection was opened.
                    if (connection != null)
                        connection.disconnect();
                }
                // A final copy, because the anonymous Runnable can capture only effectively final
                // locals and array is reassigned.
                final JSONArray result = array;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is still called after the toast, with null, so every
                        // listener has to handle a null array.
                        if (result == null)
                            showToast(activity, "Server not reachable, please try again");
                        listener.onJson(result);
                    }
                });
            }
        }).start();
    }
}
