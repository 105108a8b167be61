/*
 * Downloads a list of app entries from an encrypted endpoint when the service is created and
 * appends them to the static AppListStore.apps list. onCreate builds the Volley queue and calls
 * fetchAppList. Its success listener takes the "response" array and hands it to
 * DecodeAppSettingData, which turns each element into an AppInfo on a background thread and then
 * stops the service. onDestroy stops the queue.
 */
package rallador.randomvideocall.textchat.babe_NewAdsCode;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import rallador.randomvideocall.textchat.babe_utils.JsonData;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInfo;
import unnamed.AppListStore;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.DefaultRetryPolicy;

public class babe_Firebasvice1 extends Service {

    /**
     * Created in onCreate before fetchAppList runs, which needs it to queue the request.
     */
    public RequestQueue requestQueue;
    public JsonObjectRequest settingsRequest;
    public JSONArray responseArray;

    // The argument is not used; the endpoint is stored encrypted.
    public final void fetchAppList(String url) {
        JsonData jsonData = new JsonData();
        String appListUrl = null;
        try {
            // decrypt returns bytes, which are made into a String with the platform's default
            // charset.
            appListUrl = new String(jsonData.decrypt("28299F5CC94AA3740F79CF1E9E15B03655BC6F5D245F14813B5D5AC0CC2F4D3BD6F79534E450DEA8871AF874528136AEB3A10D4EA58014E358A17617077F118D"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // trim drops leading or trailing characters at or below a space from the decrypted text.
        url = appListUrl.trim();
        Uri.Builder builder;
        builder = Uri.parse(url).buildUpon();
        url = builder.toString();
        settingsRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply without a "response" array throws here and is logged. The list is
                    // left unchanged and the service keeps running.
                    responseArray = response.getJSONArray("response");
                    new babe_Firebasvice1.DecodeAppSettingData(responseArray, "response").execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof TimeoutError) {
                } else if (error instanceof ServerError) {
                    if (networkResponse != null) {
                        try {
                            // The charset comes from the Content-Type header, or ISO-8859-1 when
                            // it is absent. Decoding or JSON errors are only printed.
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
        // The first attempt gets a 30 s timeout, and the one default retry gets 30000 + 30000 × 1
        // = 60000 ms.
        settingsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        settingsRequest.setTag("MY_TAG");
        requestQueue.add(settingsRequest);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("Service", "Bind");
        // The null return makes this a start-only service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("Service", "Created");
        requestQueue = Volley.newRequestQueue(this);
        fetchAppList("");
    }

    @Override
    public void onDestroy() {
        Log.d("Service", "Destroyed");
        // The queue's worker threads end with the service.
        requestQueue.stop();
        super.onDestroy();
        stopSelf();

    }

    /**
     * Parses app entries into AppListStore.apps in the background and stops the service afterward.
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
                // Only the type "response", ignoring case, is processed. Other values store
                // nothing, and onPostExecute then leaves the service running.
                if (type.equalsIgnoreCase("response")) {
                    try {

                        // Each element becomes one AppInfo appended to AppListStore.apps. This
                        // code does not clear that list first, so entries added by earlier runs
                        // stay.
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject jsonObj = jsonArr.getJSONObject(i);

                            // All six fields are read before the add, so an element missing any
                            // key is skipped whole. With four elements where the second lacks
                            // "App_Banner", three are added.
                            try {

                                String id, packageName, appLogo, appName, appBanner, appDescription;
                                id = jsonObj.getString("AId");
                                packageName = jsonObj.getString("Package_Name");
                                appLogo = jsonObj.getString("App_Logo");
                                appName = jsonObj.getString("App_Name");
                                appBanner = jsonObj.getString("App_Banner");
                                appDescription = jsonObj.getString("App_Description");
                                AppListStore.apps.add(new AppInfo(id, packageName, appLogo, appName, appBanner, appDescription));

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
                // stopSelf() without a start ID ends the service, and onDestroy then stops the
                // queue.
                stopSelf();
            }
        }
    }
}
