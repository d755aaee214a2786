package com.torvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvolio.common.utils.Utils;
import com.ixlevia.common.utils.MD5;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.UserApi;

/**
 * What the tests need of the host: the system's part in starting screens, waiting for the app's
 * background work while the main looper runs, and calls to the stub server's API.
 */
public final class TestSupport {
    private static final String BASE = "http://ecgmonitor.example/app-client/";
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    private TestSupport() {
    }

    /**
     * ARouter initialises once per class loader and keeps the Application of the first test in
     * this sandbox; Robolectric makes a new one for each test: routes must start screens from it.
     */
    public static void routeFromThisApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, with short sleeps for the network and Rx delays, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Like waitUntil, with the main looper's clock moved 250 ms a step: for Bluetooth scans (5 and
     * 10 s) and measures (30 s).
     */
    public static void waitAsTimePasses(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets posted work and pending data-binding frames run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Creates the screen the app started last (through ARouter or startActivity), as the system does. */
    public static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(screen);
        settle();
        return screen.get();
    }

    /**
     * Destroys the screens a test opened, as the system would on leaving: the app's singletons
     * (EventBus) outlive a test, so a screen left open would go on reacting to the next test's events.
     */
    public static void closeScreens() {
        for (ActivityController<?> screen : SCREENS) screen.close();
        SCREENS.clear();
    }

    /** The text of the latest BlackToast, or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return ((TextView) toast.getView().findViewById(com.ixlevia.baseapp.R.id.id_message)).getText().toString();
    }

    public static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The first shown TextView under root whose text is exactly this. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Registers an account on the server through its API, as the register screen's calls do. */
    public static void register(StubServer server, String mobile, String password) throws Exception {
        api(null, "client/user/code/register", "mobile", Utils.encrypt(mobile));
        api(null, "client/user/register", "mobile", mobile, "password", MD5.getMD5(password, true),
                "captcha", server.users().lastCode(mobile, UserApi.Purpose.REGISTER));
    }

    /** Logs in through the server's API and gives the answer's data (the UserBean JSON). */
    public static JsonObject loginAnswer(String mobile, String password) throws Exception {
        return api(null, "client/user/login", "mobile", mobile, "password", MD5.getMD5(password, true));
    }

    /** A form POST to the app API, as the app's Retrofit calls send it; fails unless the code is 0. */
    public static JsonObject api(String token, String action, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder request = new Request.Builder().url(BASE + action).post(body.build());
        if (token != null) request.header("token", token);
        try (Response r = HTTP.newCall(request.build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(o.toString(), 0, o.get("code").getAsInt());
            return o.getAsJsonObject("data");
        }
    }

    /**
     * The system gallery as far as the feedback and scan screens ask it: one image whose DATA
     * column is a file (content://media/external/images/media/1).
     */
    public static class Gallery extends ContentProvider {
        public static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The user's pull up on a list: a refresh layout at the list's end loads more. */
    public static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 900, 0));
    }
}
