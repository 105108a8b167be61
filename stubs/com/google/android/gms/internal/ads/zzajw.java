// Stand-in for an internal listener of the Google Mobile Ads SDK (not served on Maven Central).
package com.google.android.gms.internal.ads;

public interface zzajw {
    void zzsz();
}
