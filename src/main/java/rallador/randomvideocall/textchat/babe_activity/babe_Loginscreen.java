/*
 * Collects a user name, shows ads when the stored flag allows it, and on Android 6.0 (API 23) and
 * later asks for phone-state, camera and microphone permission together. Only once all three are
 * held are two one-time dialogs shown: a terms-of-use dialog and a notice dialog. These flags live
 * in two preference files: "isfirst" sits in the file named by prefsName, and "notice" sits in
 * "sharedPreferences", read and written through getPref and setPref. A non-empty name moves on to
 * ConnectActivity1. On older versions neither dialog is shown.
 */
package rallador.randomvideocall.textchat.babe_activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import rallador.randomvideocall.textchat.R;
import rallador.randomvideocall.textchat.babe_VideoCallLive.ConnectActivity1;

import unnamed.AdHelper;
import unnamed.AdPrefs;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.PermissionCompat;

public class babe_Loginscreen extends BaseActivity {

    /**
     * Set by the radio group: the first button gives 1, the second 0; any other index leaves it
     * unchanged.
     */
    public int selectedOption;


    public EditText nameInput;


    public Dialog noticeDialog;
    public Context context;
    /**
     * File holding the "isfirst" flag that showTermsDialog clears.
     */
    public String prefsName = "save";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public AdPrefs adPrefs;


    /**
     * Reads from the context field, so it needs onCreate to have set context first. Returns
     * defValue when the key is absent.
     */
    public String getPref(String key, String defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * commit writes synchronously and returns whether the write succeeded.
     */
    public boolean setPref(String key, String value) {
        SharedPreferences.Editor editor;
        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginscreen);

        adPrefs = new AdPrefs(this);

        context = babe_Loginscreen.this;
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

        RadioGroup rg = findViewById(R.id.radioGroup1);
        nameInput = findViewById(R.id.user_name);

        // The position of the checked button within the group, not its view id, decides the value.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                int pos = rg.indexOfChild(rg.findViewById(checkedId));
                switch (pos) {
                    case 0:
                        selectedOption = 1;

                        break;
                    case 1:

                        selectedOption = 0;
                        break;
                }
            }
        });

        // Ads load and the native ad is placed only when the stored flag is exactly "1".
        if (adPrefs.getShowAds().equals("1")) {

            AdHelper.loadInterstitial(this);
            AdHelper.loadNative(this);

            ImageView banner = findViewById(R.id.banner);
            FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
            NativeAdHelper.showNativeAd(this, nativeAdContainer, banner);

        }

        // Below API 23 this whole block is skipped, so neither permissions nor dialogs are
        // requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int hasCallPermission = PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

            int hasCameraPermission = PermissionCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            int hasAudioPermission = PermissionCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

            // If any one is missing, all three are
            // requested under code 1, which onRequestPermissionsResult handles.
            if (hasCallPermission == PackageManager.PERMISSION_DENIED || hasCameraPermission == PackageManager.PERMISSION_DENIED || hasAudioPermission == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,

                        Manifest.permission.RECORD_AUDIO}, 1);
            } else {

                // Both dialogs can open together; the terms dialog shows until it is accepted, and
                // the notice dialog until its accept button is pressed.
                if (prefs.getBoolean("isfirst", true))
                    showTermsDialog();

                if (getPref("notice", "false").equalsIgnoreCase("false"))
                    showNoticeDialog();
            }
        }
    }


    /**
     * Uses a plain Dialog with a custom layout; the flag is stored only from its accept button, so
     * dismissing the dialog any other way leaves it to show again.
     */
    public void showNoticeDialog() {
        noticeDialog = new Dialog(this, R.style.Transparent);
        noticeDialog.setContentView(R.layout.notice_lay);
        noticeDialog.findViewById(R.id.accept)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                        setPref("notice", "true");

                    }
                });
        // Skips showing when the activity is already finishing, since a dialog cannot be attached
        // to a window that is going away.
        if (!isFinishing())
            noticeDialog.show();
    }

    /**
     * The dialog renders a bundled HTML asset in a WebView. Only the Accept button clears
     * "isfirst"; closing the dialog otherwise leaves it to show again on the next launch.
     */
    public void showTermsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Term Of Use");
        WebView wv = new WebView(this);
        wv.loadUrl("file:///android_asset/termsofuse.html");

        wv.setWebViewClient(new WebViewClient() {

            // Returning true after loading the URL in the same view keeps links opened inside the
            // dialog.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        alertDialog.setView(wv);
        alertDialog.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("isfirst", false);
                prefsEditor.commit();
            }
        });
        alertDialog.show();
    }

    /**
     * Only an empty name is rejected; a name of spaces passes, because the text is not trimmed.
     */
    public void btn_next(View view) {

        if (nameInput.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(babe_Loginscreen.this, ConnectActivity1.class));
            finish();
        }

    }

    /**
     * finishAffinity also finishes the activities below this one that share its affinity, so back
     * leaves the task.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A cancelled request with empty results, or any denial,
                // asks for all three again, unless a denied one may not be asked for again: the
                // system would refuse it at once, with no prompt, every time. The dialogs only
                // follow once all three are granted.
                if (grantResults.length != 3 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    // Example: grantResults {GRANTED, DENIED, GRANTED}, with no rationale to show
                    // for CAMERA, returns at i = 1 without asking again; with a rationale to show,
                    // all three are requested again.
                    for (int i = 0; i < grantResults.length; i++)
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permissions[i]))
                            return;
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO}, 1);

                    return;
                } else {

                    if (prefs.getBoolean("isfirst", true))
                        showTermsDialog();

                    if (getPref("notice", "false").equalsIgnoreCase("false"))
                        showNoticeDialog();

                    return;
                }
            // Request codes other than 1 go to the default handling.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }
}
