// Stand-in for the ads SDK's interstitial ad (the ad service is not rebuilt): it loads while the
// device is connected, shows nothing and reports itself dismissed at once.
package m2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import b2.e_2;
import b2.h_2;
import b2.j_2;

public final class a_2 {
    private h_2 callback;

    /** Loads an ad and answers the callback on the main thread. */
    public static void b(Context context, String adUnitId, e_2 request, final b_2 loadCallback) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // The ad unit and the request are ignored; only connectivity decides the outcome.
        final boolean connected = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    loadCallback.h(new a_2());
                } else {
                    loadCallback.f(new j_2("no network connection"));
                }
            }
        });
    }

    public void c(h_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** Shows the ad: the stand-in shows nothing, so the ad is dismissed at once. */
    public void e(Activity activity) {
        // Nothing is displayed and the dismissal is reported at once, whereas a real interstitial
        // reports it only when the user closes the ad.
        if (callback != null) callback.a();
    }
}
