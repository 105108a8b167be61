package unnamed;

import java.util.ArrayList;

/** The more-apps list that babe_Firebasvice1 fills. */
public final class AppListStore {
    public static final ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
}
