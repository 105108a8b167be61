/*
 * Writes ad messages to the Android debug log under the tag "Ads".
 */
package unnamed;

import android.util.Log;

public final class AdLogger {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
