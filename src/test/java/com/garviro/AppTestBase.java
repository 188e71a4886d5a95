package com.garviro;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import backend.BackendServer;

/**
 * Starts the backend stand-in once on a free port and points the app's settings at it; helpers to
 * start screens the way the app does and to wait for HTTP replies.
 */
public abstract class AppTestBase {

    protected static final BackendServer SERVER = BackendServer.start(0);

    static {
        String url = "http://127.0.0.1:" + SERVER.port() + "/";
        System.setProperty("garviro.base_url", url);
        System.setProperty("garviro.alipay_gateway_url", url);
        System.setProperty("garviro.weixin_gateway_url", url);
        System.setProperty("garviro.oss_endpoint", url);
    }

    /** Runs before Robolectric creates MyApp, so the class's static set-up points the settings first. */
    @org.junit.BeforeClass
    public static void startServer() {
        SERVER.port();
    }

    /** Each test starts as a fresh install: the preferences singleton forgets the last test's file. */
    @org.junit.Before
    public void freshPreferences() throws Exception {
        java.lang.reflect.Field instance = com.garviro.util.PrefsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The last test's screens (never destroyed) leave the event bus: they would act on this test's events. */
    @org.junit.Before
    public void emptyEventBus() throws Exception {
        Object bus = com.vise.xsnow.event.BusManager.getBus();
        java.lang.reflect.Field subscribers = bus.getClass().getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((java.util.Map<?, ?>) subscribers.get(bus)).clear();
    }

    /** Lets butterknife's click debounce (reopened on the next main-looper turn) open for the next test. */
    @org.junit.After
    public void reopenClicks() {
        idle(1);
    }

    /** Starts the activity that the given intent names and brings it to the resumed state. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** The activity that the given one started last, brought up as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run until the condition holds (HTTP replies arrive on it), up to 30 s. */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    protected static void idle(long millis) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
