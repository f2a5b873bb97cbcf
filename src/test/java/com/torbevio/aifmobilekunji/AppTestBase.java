package com.torbevio.aifmobilekunji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.Backend;

/** Starts the backend stand-in behind the JVM's HTTP proxy setting and drives the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static HttpServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0, 4);
        useBackend(backend);
    }

    static void useBackend(HttpServer server) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop(0);
    }

    @Before
    public void setUpDevice() {
        // Every media source reports a duration of 100000 ms and no preparation delay, so screens
        // that play audio can start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        shadowOf(app().getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void offline() {
        // A null active network makes ConnectionDetector report no connection.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * start(cls, null) picks this overload. A null intent lets Robolectric build one for the
     * class.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // screen is fully shown on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls, String key, String value) {
        return start(cls, new Intent(app(), cls).putExtra(key, value));
    }

    /** Starts the activity that the given activity asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Taking the next started intent also removes it from the queue. After nextIntent or
        // follow, a second call sees the intent the activity started after that one.
        Intent next = shadowOf(from).getNextStartedActivity();
        // An implicit intent has no component, so its target is resolved through the package
        // manager from the manifest.
        String target = next.getComponent() != null ? next.getComponent().getClassName()
                : app().getPackageManager().resolveActivity(next, 0).activityInfo.name;
        org.junit.Assert.assertEquals(expected.getName(), target);
        // The target is started from the very intent the app sent, so its extras arrive unchanged.
        return start(expected, next);
    }

    static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static CharSequence error(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getError();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The text of a view in the row that a list or grid shows at the position. */
    static String rowText(android.widget.AdapterView<?> list, int position, int id) {
        // Asks the adapter for a fresh row rather than reading one on screen, so this works for
        // positions the list never laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until a background task has posted what the condition waits for. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 seconds of wall-clock time. It polls every 20 ms and idles each time,
        // so results that a thread posted to the main looper get run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            org.junit.Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest dialog; its click is posted, so the looper runs it. */
    static void pressDialog(int which) {
        latestDialog().getButton(which).performClick();
        idle();
    }

    static String dialogTitle() {
        // Gives empty text when no dialog has been shown. An equals check inside waitFor then
        // stays false instead of throwing.
        return latestDialog() == null ? "" : String.valueOf(shadowOf(latestDialog()).getTitle());
    }

    static int resId(android.graphics.drawable.Drawable d) {
        // The drawable resource a view's image was made from, so a test can tell which icon is
        // shown.
        return shadowOf(d).getCreatedFromResId();
    }

    static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
