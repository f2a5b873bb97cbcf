package com.torbevio.aifmobilekunji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/** Starts the app as the launcher does, from the manifest, with the backend stand-in on loopback. */
public class LauncherTest extends AppTestBase {

    @Test
    public void launcherShowsSplashAndContinueOpensDashboard() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = start(first, launch);
        assertEquals(Splash.class, splash.getClass());
        System.out.println("Started " + first.getSimpleName());

        click(splash, R.id.imgContinue);
        assertTrue(splash.isFinishing());
        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(main.findViewById(R.id.btnModules).isShown());
        System.out.println("Continue opened " + main.getClass().getSimpleName());
    }
}
