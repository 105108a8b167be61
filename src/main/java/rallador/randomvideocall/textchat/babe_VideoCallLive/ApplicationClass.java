package rallador.randomvideocall.textchat.babe_VideoCallLive;

import android.app.Application;

import java.util.ArrayList;

import unnamed.LocaleHelper;
import unnamed.RandomVideo;

/** The app's Application: holds the random video list that babe_FirService publishes. */
public class ApplicationClass extends Application {
    /** The language saved by LocaleHelper.setLocale, or the device's language while none is saved. */
    public static String language;
    private static ApplicationClass instance;

    public ArrayList<RandomVideo> randomVideoList = new ArrayList<RandomVideo>();

    public static ApplicationClass getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        language = LocaleHelper.getLanguage(this);
    }
}
