// Stand-in for Google Mobile Ads, which is not served here: a native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
}
