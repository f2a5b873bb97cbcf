/*
 * Shows the splash layout and waits for a tap on its continue image. The tap starts the activity
 * registered for the MainActivity action and closes the splash.
 */
package com.torbevio.aifmobilekunji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class Splash extends Activity {
    private Button btn_skip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView btnContinue = (ImageView) findViewById(R.id.imgContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This implicit intent resolves only if some activity in the manifest declares
                // this action string.
                Intent openMainActivity = new Intent("com.torbevio.aifmobilekunji.MainActivity");
                startActivity(openMainActivity);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                Splash.this.finish();
            }
        });
    }

}
