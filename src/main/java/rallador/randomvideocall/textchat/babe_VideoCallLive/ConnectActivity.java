package rallador.randomvideocall.textchat.babe_VideoCallLive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import rallador.randomvideocall.textchat.R;
import rallador.randomvideocall.textchat.babe_activity.babe_CameraActivity;

import unnamed.BaseActivity;

/** Shown when a call's video ends; its connect button starts the next random match call. */
public class ConnectActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_connect);
    }

    public void connect(View view) {
        startActivity(new Intent(this, babe_CameraActivity.class));
        finish();
    }
}
