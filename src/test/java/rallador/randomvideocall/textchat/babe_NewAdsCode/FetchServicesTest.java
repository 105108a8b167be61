/*
 * Robolectric tests of the two fetch services. Each service is created and left until the requests
 * it sends on creation have ended; then its settingsRequest is replayed through a separate queue
 * whose network returns a chosen JSON body. The tests check what landed in AdPrefs, the app-wide
 * random video list or AppListStore, and whether the service stopped itself. Volley delivers
 * results through the main looper, so every wait drives that looper.
 */
package rallador.randomvideocall.textchat.babe_NewAdsCode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rallador.randomvideocall.textchat.babe_VideoCallLive.ApplicationClass;
import unnamed.AdPrefs;
import unnamed.AppListStore;

@RunWith(RobolectricTestRunner.class)
public class FetchServicesTest {
    static final String SETTINGS = "{\"add_status\":\"1\",\"AM_app_id\":\"app\",\"AM_inter\":\"inter\",\"AM_native\":\"native\","
            + "\"FB_app_id\":\"fb\",\"FB_inter\":\"fbi\",\"FB_native_banner\":\"fbb\",\"FB_native\":\"fbn\"}";

    /**
     * AppListStore.apps is static and outlives a test, so it is emptied first; otherwise the size
     * checks would count entries from earlier tests.
     */
    @Before
    public void clearAppList() {
        AppListStore.apps.clear();
    }

    /** Runs the main looper until done, for at most ten seconds. */
    static void pump(BooleanSupplier done) throws InterruptedException {
        // Volley's network work runs on background threads, so the loop sleeps between passes;
        // after ten seconds it gives up and the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the callbacks Volley has posted to the main looper, where responses and errors
            // are delivered.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until the queue has failed all its requests, whose addresses are hidden or relative. */
    static void settle(RequestQueue queue) throws InterruptedException {
        // cancelAll serves only as a counter here: the filter raises current[0] for each request
        // still in the queue and always answers false, since the count is never below zero, so
        // nothing is cancelled. With two requests in flight the count ends at 2 and the wait goes
        // on; it ends when the count stays 0.
        pump(() -> {
            int[] current = {0};
            queue.cancelAll(request -> ++current[0] < 0);
            return current[0] == 0;
        });
    }

    /** Hands the request a response with the given JSON through a queue of its own. */
    static void answer(Request<?> request, String json) throws InterruptedException {
        // The network answers every request with the same JSON bytes, and NoCache keeps an earlier
        // response from being reused.
        RequestQueue queue = new RequestQueue(new NoCache(),
                r -> new NetworkResponse(json.getBytes(StandardCharsets.UTF_8)));
        AtomicInteger finished = new AtomicInteger();
        queue.addRequestFinishedListener(r -> finished.incrementAndGet());
        queue.start();
        queue.add(request);
        // The finished listener fires once the request has been delivered and finished, so a count
        // of 1 means the service's response handler has run.
        pump(() -> finished.get() == 1);
        queue.stop();
    }

    static babe_FirService firService() throws InterruptedException {
        babe_FirService service = Robolectric.buildService(babe_FirService.class).create().get();
        settle(service.requestQueue);
        return service;
    }

    /** A service whose settingsRequest is its video list request. */
    static babe_FirService videoService() throws InterruptedException {
        babe_FirService service = firService();
        // Sends the video list request and waits for it to end, so the service's settingsRequest
        // is then the request the test answers.
        service.fetchRandomVideos("videos");
        settle(service.requestQueue);
        return service;
    }

    static babe_Firebasvice1 appListService() throws InterruptedException {
        babe_Firebasvice1 service = Robolectric.buildService(babe_Firebasvice1.class).create().get();
        settle(service.requestQueue);
        return service;
    }

    static boolean stopped(Service service) {
        // True once the service has called stopSelf.
        return shadowOf(service).isStoppedBySelf();
    }

    @Test
    public void adSettingsFetchStoresWhatTheScreensRead() throws InterruptedException {
        babe_FirService service = firService();
        // A single complete settings entry; the assertions read it back through the AdPrefs
        // getters, so the keys the service writes must match the keys the getters read.
        answer(service.settingsRequest, "{\"response\":[" + SETTINGS + "]}");
        // The service stops itself only after storing the values, so the asserts below run after
        // the write.
        pump(() -> stopped(service));
        AdPrefs prefs = new AdPrefs(RuntimeEnvironment.getApplication());
        assertEquals("1", prefs.getShowAds());
        assertEquals("app", prefs.getAppId());
        assertEquals("inter", prefs.getInterstitialId());
        assertEquals("native", prefs.getNativeId());
    }

    @Test
    public void randomVideoFetchPublishesTheList() throws InterruptedException {
        babe_FirService service = videoService();
        answer(service.settingsRequest, "{\"Randomvideo\":[{\"Video_Id\":\"1\",\"video_image\":\"i1\",\"Video_Name\":\"http://v/1.mp4\"},"
                + "{\"Video_Id\":\"2\",\"video_image\":\"i2\",\"Video_Name\":\"http://v/2.mp4\"}]}");
        pump(() -> stopped(service));
        List<String> urls = new ArrayList<>();
        ApplicationClass.getInstance().randomVideoList.forEach(video -> urls.add(video.getUrl()));
        // The published list keeps the array's order, and each entry's URL is its Video_Name.
        assertEquals(List.of("http://v/1.mp4", "http://v/2.mp4"), urls);
    }

    @Test
    public void appListFetchFillsTheStore() throws InterruptedException {
        babe_Firebasvice1 service = appListService();
        answer(service.settingsRequest, "{\"response\":[{\"AId\":\"7\",\"Package_Name\":\"p\",\"App_Logo\":\"l\","
                + "\"App_Name\":\"Name\",\"App_Banner\":\"b\",\"App_Description\":\"d\"}]}");
        pump(() -> stopped(service));
        // Exactly one entry, with AId as id, Package_Name as packageName and App_Description as
        // appDescription.
        assertEquals(1, AppListStore.apps.size());
        assertEquals("7", AppListStore.apps.get(0).id);
        assertEquals("p", AppListStore.apps.get(0).packageName);
        assertEquals("d", AppListStore.apps.get(0).appDescription);
    }

    @Test
    public void hiddenAddressesFailWithoutCrashOrStop() throws InterruptedException {
        // Only the requests sent on creation run here and none of them gives a usable response;
        // neither service stops and nothing is stored.
        babe_FirService service = firService();
        babe_Firebasvice1 appService = appListService();
        assertFalse(stopped(service));
        assertFalse(stopped(appService));
        assertEquals("", new AdPrefs(service).getShowAds());
        assertTrue(AppListStore.apps.isEmpty());
    }

    @Test
    public void responsesWithoutTheirArrayStoreNothingAndDoNotStop() throws InterruptedException {
        babe_FirService service = firService();
        // A body without the "response" array the settings fetch reads.
        answer(service.settingsRequest, "{\"other\":[" + SETTINGS + "]}");
        babe_Firebasvice1 appService = appListService();
        // A body without the "response" array; "apps" is not read.
        answer(appService.settingsRequest, "{\"apps\":[]}");
        // Lets anything posted during delivery run before the checks that nothing happened.
        shadowOf(getMainLooper()).idle();
        assertFalse(stopped(service));
        assertFalse(stopped(appService));
        assertEquals("", new AdPrefs(service).getShowAds());
        assertTrue(AppListStore.apps.isEmpty());
    }

    @Test
    public void incompleteEntriesStopWhereTheyBreak() throws InterruptedException {
        babe_FirService service = firService();
        // The second entry writes add_status "0" and AM_app_id "app2" and lacks AM_inter, so
        // "inter" from the first entry stays; the service still stops.
        answer(service.settingsRequest, "{\"response\":[" + SETTINGS + ",{\"add_status\":\"0\",\"AM_app_id\":\"app2\"}]}");
        pump(() -> stopped(service));
        AdPrefs prefs = new AdPrefs(service);
        assertEquals("0", prefs.getShowAds());
        assertEquals("app2", prefs.getAppId());
        assertEquals("inter", prefs.getInterstitialId());

        babe_FirService videoService = videoService();
        // The second entry lacks video_image and Video_Name, and the list ends with only "a": the
        // complete third entry is not added either.
        answer(videoService.settingsRequest, "{\"Randomvideo\":[{\"Video_Id\":\"1\",\"video_image\":\"i\",\"Video_Name\":\"a\"},"
                + "{\"Video_Id\":\"2\"},{\"Video_Id\":\"3\",\"video_image\":\"i\",\"Video_Name\":\"c\"}]}");
        pump(() -> stopped(videoService));
        assertEquals(1, ApplicationClass.getInstance().randomVideoList.size());
        assertEquals("a", ApplicationClass.getInstance().randomVideoList.get(0).getUrl());

        babe_Firebasvice1 appService = appListService();
        // The first entry has only AId, yet the complete second entry is still stored, so here a
        // broken entry is skipped rather than ending the list.
        answer(appService.settingsRequest, "{\"response\":[{\"AId\":\"1\"},{\"AId\":\"2\",\"Package_Name\":\"p\","
                + "\"App_Logo\":\"l\",\"App_Name\":\"n\",\"App_Banner\":\"b\",\"App_Description\":\"d\"}]}");
        pump(() -> stopped(appService));
        assertEquals(1, AppListStore.apps.size());
        assertEquals("2", AppListStore.apps.get(0).id);
    }
}
