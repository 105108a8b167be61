/*
 * Holds one more-apps entry as six final strings set once in the constructor; the app-list fetch
 * fills them from the server's fields, for example AId becomes id and Package_Name becomes
 * packageName.
 */
package unnamed;

/** An entry of the more-apps list. */
public class AppInfo {
    public final String id;
    public final String packageName;
    public final String appLogo;
    public final String appName;
    public final String appBanner;
    public final String appDescription;

    public AppInfo(String id, String packageName, String appLogo, String appName, String appBanner, String appDescription) {
        this.id = id;
        this.packageName = packageName;
        this.appLogo = appLogo;
        this.appName = appName;
        this.appBanner = appBanner;
        this.appDescription = appDescription;
    }
}
