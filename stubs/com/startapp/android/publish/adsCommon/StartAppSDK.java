// Stand-in for the StartApp ad SDK (not served on Maven Central): only the members this app calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    public static void init(Context context, String appId) {
    }
}
