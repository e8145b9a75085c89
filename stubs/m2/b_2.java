// Stand-in for the ads SDK's interstitial load callback: h with the loaded ad, f with the error.
package m2;

import b2.j_2;

public abstract class b_2 {
    public abstract void h(Object interstitialAd);

    public abstract void f(j_2 loadAdError);
}
