// Stand-in for the ads SDK's initialisation (the ad service is not rebuilt): reports it done at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void a(Context context, h2.b_2 listener) {
        // Reported at once on the caller's thread, before this returns, whereas MobileAds reports
        // when initialisation ends.
        listener.a();
    }
}
