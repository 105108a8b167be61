// Stand-in for an internal engine class of the Google Mobile Ads SDK (not served on Maven Central):
// its lock and its state, reached through the SDK's static accessors.
package com.google.android.gms.internal.ads;

public final class zzajf {
    public final Object lock = new Object();
    public int state;

    public static Object zza(zzajf engine) {
        return engine.lock;
    }

    public static void zza(zzajf engine, int state) {
        engine.state = state;
    }
}
