// Stand-in for the Facebook Audience Network SDK, which is not served here: told when a native ad has loaded.
package com.facebook.ads;

public interface NativeAdListener {

    void onAdLoaded(Ad ad);

}
