/*
 * Walks the app from its launcher screen onward, and each next screen is built from the intent the
 * previous one started. For every screen and every newly shown dialog, show prints the visible
 * texts and, in native graphics mode, draws the view tree into a numbered PNG. The walk ends once
 * QUIET_MS passes with no new activity, counted from the latest screen or dialog, so dialogs that
 * keep appearing keep it going. The stub server is opened in try-with-resources, so it closes
 * however the walk ends.
 */
package com.torvolio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubdevice.EcgDevice;
import stubserver.StubServer;

/**
 * The start command (README): Robolectric stands in for the device. It starts the stub server and
 * the device stand-ins (a card, a six-channel card, a patch and a base station in range), lets
 * Robolectric create the app's Application from the manifest, launches the launcher activity and
 * then creates each activity the app starts, as the system would; it prints what each screen shows
 * and, with native graphics (x86_64), saves it as target/screens/NN-Name.png. It taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Six seconds without a new screen or dialog ends the walk; each new one restarts the count.
     */
    private static final long QUIET_MS = 6000;
    /**
     * Counts saved pictures and gives the two-digit prefix that keeps the files in the order
     * shown.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        try (StubServer server = StubServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // the devices near the phone, switched on
            new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:00:01", "SNC10001").inRange();
            new EcgDevice(EcgDevice.Kind.SIX_CHANNEL_CARD, "C0:02:00:00:00:01", "SN6C0001").inRange();
            new EcgDevice(EcgDevice.Kind.PATCH, "A0:00:00:00:00:01", "SNP0001").inRange();
            // Only the base station is given a known Wi-Fi network name and password.
            new EcgDevice(EcgDevice.Kind.BASE_STATION, "B0:00:00:00:00:01", "SNB0001").inRange().wifiNetworks.put("HomeWifi", "pass1234");
            // the newest six-channel card firmware on the server (the image's version on its first line)
            server.devices().putFirmware(9, "V1.0.5", "V1.0.5\nstand-in firmware".getBytes(java.nio.charset.StandardCharsets.US_ASCII), "修复若干问题");
            System.out.println("[start] application " + app.getClass().getName());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Asks which activity in this package answers MAIN/LAUNCHER; the first match is taken,
            // and an empty result would make get(0) throw.
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            Intent intent = new Intent(launch).setClassName(app, launchers.get(0).activityInfo.name);
            // Held across screens so the same dialog is not shown twice; each newer dialog
            // replaces it.
            Dialog shownDialog = null;
            while (intent != null) {
                // setup() takes the activity through create, start and resume, so its views exist
                // before they are read.
                Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
                show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                // Cleared so the inner loop waits for the next started activity; if none arrives,
                // the outer loop ends.
                intent = null;
                long quietSince = System.currentTimeMillis();
                // Polls every 50 ms until an activity is started or the quiet period runs out.
                // Example: a dialog at 4 s restarts the clock, so the walk waits until 10 s.
                while (intent == null && System.currentTimeMillis() - quietSince < QUIET_MS) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    // Only a newly shown dialog counts: the latest dialog stays the same object
                    // until another is created, and a dismissed one is skipped.
                    if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                        shownDialog = dialog;
                        show(activity.getClass().getSimpleName() + " dialog " + dialog.getClass().getSimpleName(),
                                dialog.getWindow().getDecorView());
                        quietSince = System.currentTimeMillis();
                    }
                    // Takes the next intent the app started from Robolectric's queue; null means
                    // none yet.
                    intent = shadowOf(app).getNextStartedActivity();
                    Thread.sleep(50);
                }
            }
            System.out.println("[start] nothing more started for " + QUIET_MS / 1000 + " s: the app waits for the user");
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; the cast is unchecked.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private void show(String name, View root) throws Exception {
        System.out.println("[start] screen " + name);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("[start]   " + text);
        }
        // Pictures are drawn only in the NATIVE graphics mode; otherwise the printed texts are the
        // whole output.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            return;
        }
        // A view that has not been laid out reports 0, so that dimension falls back to 480 by 800.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Example: a third picture named "Main dialog X" becomes 03-Main-dialog-X.png, with spaces
        // turned into dashes.
        File file = new File(dir, String.format("%02d-%s.png", ++screens, name.replace(' ', '-')));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(file.toPath(), png.toByteArray());
        System.out.println("[start]   saved " + file);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped with its whole subtree, so the texts of its children
        // are not printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks are flattened so each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
