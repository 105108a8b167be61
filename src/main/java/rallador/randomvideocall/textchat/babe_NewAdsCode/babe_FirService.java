/*
 * Fetches two JSON documents from encrypted endpoints when the service is created, and stores
 * their contents for the rest of the app. onCreate builds one Volley queue and queues the
 * video-list request, then the ad-settings request. Each success listener pulls one array out of
 * its response and hands it to an AsyncTask that parses it off the main thread. The ad-settings
 * task writes every field into AdPrefs, while the video task fills randomVideos and then publishes
 * it to ApplicationClass. Either task calls stopSelf when it finishes, so the service ends after
 * whichever response is parsed first.
 */
package rallador.randomvideocall.textchat.babe_NewAdsCode;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import rallador.randomvideocall.textchat.babe_VideoCallLive.ApplicationClass;
import rallador.randomvideocall.textchat.babe_utils.JsonData;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdPrefs;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import unnamed.RandomVideo;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.DefaultRetryPolicy;

public class babe_FirService extends Service {
    /**
     * Shared by both fetches. It is created in onCreate, or lazily by fetchRandomVideos if that
     * runs before the queue exists.
     */
    public RequestQueue requestQueue;
    /**
     * Reassigned by each fetch, so after onCreate it refers to the ad-settings request, which is
     * queued last.
     */
    public JsonObjectRequest settingsRequest;
    public JSONArray responseArray;
    public JSONArray randomVideoArray;
    /**
     * Filled on the background thread by DecodeAppSettingData2 and handed to ApplicationClass only
     * in that task's onPostExecute, which runs on the main thread.
     */
    public ArrayList<RandomVideo> randomVideos;
    /**
     * Set in onCreate. DecodeAppSettingData writes through it, so the ad-settings response must
     * arrive after onCreate has assigned it.
     */
    public AdPrefs adConfig;
    public JSONObject randomVideoResponse;


    // The argument is not used; the endpoint is stored encrypted.
    public final void fetchAdSettings(String url) {
        JsonData jsonData = new JsonData();
        String adSettingsUrl = null;
        try {
            // decrypt returns bytes, which are turned into a String with the platform's default
            // charset.
            adSettingsUrl = new String(jsonData.decrypt("28299F5CC94AA3740F79CF1E9E15B03655BC6F5D245F14813B5D5AC0CC2F4D3B71D00082C0998969FF633995D1705ABC3D3F4B38987F9B7F1BC6006399E08C3AE8330D29FD4E1AAACAFEFDC80C9CD99C"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // trim drops any leading or trailing characters at or below a space that remain after
        // decrypting.
        url = adSettingsUrl.trim();
        Uri.Builder builder;
        // Parsing and rebuilding adds no parameters here; the URL comes out in the form Uri writes
        // it.
        builder = Uri.parse(url).buildUpon();
        url = builder.toString();
        // The null body means no payload is sent.
        settingsRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The body must hold an array under "response". If that key is missing,
                    // getJSONArray throws and the catch logs it, so no task runs and this path
                    // does not stop the service.
                    responseArray = response.getJSONArray("response");
                    new babe_FirService.DecodeAppSettingData(responseArray, "response").execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This is null when no HTTP reply arrived, as with timeouts or lost connections,
                // hence the check before reading it.
                NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof TimeoutError) {
                } else if (error instanceof ServerError) {
                    if (networkResponse != null) {
                        try {
                            // The body is decoded with the charset from the Content-Type header,
                            // which HttpHeaderParser replaces with ISO-8859-1 when the header is
                            // absent. Decoding or JSON errors are only printed.
                            String res = new String(networkResponse.data,
                                    HttpHeaderParser.parseCharset(networkResponse.headers));
                            new JSONObject(res);
                            Log.d("", "");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof NetworkError) {

                } else if (error instanceof NoConnectionError) {

                } else if (error instanceof ParseError) {

                }
            }
        });
        // The first attempt gets a 30 s timeout. With Volley's default of one retry and a
        // multiplier of 1, the retry gets 30000 + 30000 × 1 = 60000 ms.
        settingsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Both requests in this service share this tag, so cancelAll("MY_TAG") on the queue would
        // cancel them together.
        settingsRequest.setTag("MY_TAG");
        requestQueue.add(settingsRequest);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("Service", "Bind");
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("Service", "Created");
        adConfig = new AdPrefs(babe_FirService.this);
        requestQueue = Volley.newRequestQueue(this);
        JsonData jsonData = new JsonData();
        String randomVideoUrl = null;
        try {
            randomVideoUrl = new String(jsonData.decrypt("28299F5CC94AA3740F79CF1E9E15B036B936639F2CD25BE8E1DFF1D10100E49CE16DDD6F87B0A77A5947216FBA89884926E269F935A6C16257C23602334E2785"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fetchRandomVideos and fetchAdSettings add to this same queue. The two responses may
        // arrive in either order.
        fetchRandomVideos(randomVideoUrl.trim());
        // Ad settings are requested second, with an empty argument because the method decrypts its
        // own endpoint.
        fetchAdSettings("");
    }

    @Override
    public void onDestroy() {
        Log.d("Service", "Destroyed");
        super.onDestroy();
        stopSelf();

    }


    public final void fetchRandomVideos(String url) {
        // Lets this method work even when it is called before onCreate has built the queue.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        // A fresh list for each call, so a list already handed to ApplicationClass is not added to
        // by a later fetch.
        randomVideos = new ArrayList<RandomVideo>();
        Uri.Builder builder;
        builder = Uri.parse(url).buildUpon();

        url = builder.toString();
        settingsRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    randomVideoResponse = response;
                    // The same key is passed as the task type, which onPostExecute checks before
                    // publishing the list.
                    randomVideoArray = randomVideoResponse.getJSONArray("Randomvideo");
                    new babe_FirService.DecodeAppSettingData2(randomVideoArray, "Randomvideo").execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure branch is empty. On error randomVideos stays empty,
                // ApplicationClass is not updated, and this request does not stop the service.
                if (error instanceof TimeoutError) {
                } else if (error instanceof ServerError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof NetworkError) {

                } else if (error instanceof NoConnectionError) {

                } else if (error instanceof ParseError) {

                }
            }
        });
        settingsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        settingsRequest.setTag("MY_TAG");
        requestQueue.add(settingsRequest);
    }

    /**
     * Copies ad settings from the "response" array into adConfig off the main thread, then stops
     * the service in onPostExecute.
     */
    public class DecodeAppSettingData extends AsyncTask<Object, Integer, String> {
        public JSONArray jsonArr, jsonArrayabc;
        public String type;

        public DecodeAppSettingData(JSONArray jsonArr, String type) {
            this.jsonArr = jsonArr;
            this.type = type;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Object... objects) {
            try {
                // Only the type "response" is processed, matched case-insensitively. Any other
                // value returns null with nothing stored, and onPostExecute then does not stop the
                // service.
                if (type.equalsIgnoreCase("response")) {
                    try {

                        // Every element writes the same preferences, so later elements overwrite
                        // earlier ones. With two elements whose "add_status" values are "on" then
                        // "off", "off" is kept.
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject jsonObj = jsonArr.getJSONObject(i);

                            // The setters run in key order. An element lacking "AM_native" still
                            // stores add_status, AM_app_id and AM_inter before getString throws;
                            // the rest of that element is skipped and the loop goes on.
                            try {

                                String adStatus, admobAppId, admobInterstitial, admobNative, facebookAppId, facebookInterstitial, facebookNativeBanner, facebookNative;
                                adStatus = jsonObj.getString("add_status");
                                adConfig.setAdStatus(adStatus);
                                admobAppId = jsonObj.getString("AM_app_id");
                                adConfig.setAdmobAppId(admobAppId);
                                Log.d("Ad", "doInBackground: " + admobAppId);
                                admobInterstitial = jsonObj.getString("AM_inter");
                                adConfig.setAdmobInterstitial(admobInterstitial);
                                Log.d("Ad", "doInBackground: Am Inter " + admobInterstitial);
                                admobNative = jsonObj.getString("AM_native");
                                adConfig.setAdmobNative(admobNative);
                                Log.d("Ad", "doInBackground: Am Native " + admobNative);
                                facebookAppId = jsonObj.getString("FB_app_id");
                                adConfig.setFacebookAppId(facebookAppId);
                                Log.d("Ad", "doInBackground: " + facebookAppId);
                                facebookInterstitial = jsonObj.getString("FB_inter");
                                adConfig.setFacebookInterstitial(facebookInterstitial);
                                Log.d("Ad", "doInBackground: Fb Interstitial" + facebookInterstitial);
                                facebookNativeBanner = jsonObj.getString("FB_native_banner");
                                adConfig.setFacebookNativeBanner(facebookNativeBanner);
                                Log.d("Ad", "doInBackground: Fb Native Banner" + facebookNativeBanner);
                                facebookNative = jsonObj.getString("FB_native");
                                adConfig.setFacebookNative(facebookNative);
                                Log.d("Ad", "doInBackground: Fb Native " + facebookNative);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        // With an empty array this asks for index -1 and throws, and the catch
                        // just below logs it.
                        JSONObject j = (jsonArr.getJSONObject(jsonArr.length() - 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
                System.gc();
            }

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            if (type.equalsIgnoreCase("response")) {
                // stopSelf() without a start ID stops the service no matter how many starts or
                // queued requests remain.
                stopSelf();
            }
        }
    }

    /**
     * Builds RandomVideo objects from the "Randomvideo" array in the background, then publishes
     * the list and stops the service on the main thread.
     */
    public class DecodeAppSettingData2 extends AsyncTask<Object, Integer, String> {
        public JSONArray jsonArr, jsonArrayabc;
        public String type;

        public DecodeAppSettingData2(JSONArray jsonArr, String type) {
            this.jsonArr = jsonArr;
            this.type = type;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Object... objects) {
            try {
                try {
                    // Unlike in the settings task, one catch covers the whole loop, so a bad
                    // element ends parsing. If the third of five elements lacks "video_image", the
                    // list keeps the first two.
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject jsonObject = jsonArr.getJSONObject(i);

                        RandomVideo video;
                        video = new RandomVideo();
                        video.setVideoId(jsonObject.getString("Video_Id"));
                        video.setVideoImage(jsonObject.getString("video_image"));
                        video.setVideoName(jsonObject.getString("Video_Name"));
                        randomVideos.add(video);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.gc();
                }
            } finally {
                Log.d("Insert ", "Success");
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            if (type.equalsIgnoreCase("Randomvideo")) {
                // Runs on the main thread after doInBackground has finished adding to the list, so
                // readers see the complete result.
                ApplicationClass.getInstance().randomVideoList = randomVideos;
                stopSelf();
            }

        }
    }
}
