/*
 * Tests SplashActivity's two start paths. A first start shows the privacy dialog and fetches the
 * hidden-service flag, and agreeing registers push and lands on the login screen. A later start
 * skips the dialog, takes false when the flag request fails, and opens the next screen once even
 * if the activity is paused and resumed. Each test gets its own StubServer, so an api override
 * made in one test ends with it.
 */
package com.torvolio.common.activity.common;

import static com.torvolio.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.torvolio.TestSupport;
import com.torvolio.common.R;
import com.torvolio.common.component.App;
import com.torvolio.common.view.PrivacyDialog;
import com.torvolio.user.activity.LoginFirstActivity;
import com.ixlevia.common.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The push SDK keeps its registration in the app's preferences. */
    private static boolean pushRegistered() {
        // True once the named preferences file holds any entry. Mode 0 is MODE_PRIVATE.
        return !RuntimeEnvironment.getApplication().getSharedPreferences("umeng_push_standin", 0).getAll().isEmpty();
    }

    @Test
    public void firstStartAsksForPrivacyAndTheHiddenFlag() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // On a first start the server answers the hidden flag as true, and the dialog is checked
        // only after that answer arrives.
        waitUntil("the hidden flag", () -> App.get().isHiddenServiceModule());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // away and back before answering: still the one dialog
        controller.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof PrivacyDialog).distinct().count());

        assertFalse(pushRegistered());
        // Agreeing stores true under sp_key_show_privacy_dialog, registers push, and then finishes
        // the splash. The next activity is LoginFirstActivity, since no login is saved.
        dialog.findViewById(R.id.idAgree).performClick();
        assertTrue(PreferenceUtils.getBoolean("sp_key_show_privacy_dialog"));
        waitUntil("the push SDK", SplashActivityTest::pushRegistered);
        waitUntil("the login landing", () -> splash.isFinishing() && LoginFirstActivity.class.getName().equals(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void laterStartsGoOnWithoutTheDialogAndTakeFalseWhenTheServerFails() throws Exception {
        // Marks the privacy dialog as already agreed. The flag is preset to true so the wait below
        // proves the failure reset it to false.
        PreferenceUtils.setBoolean("sp_key_show_privacy_dialog", true);
        App.get().setHiddenServiceModule(true);
        // Every GET of test/hidden fails with "服务器维护中" (server under maintenance).
        server.api("GET", "test/hidden", false, call -> {
            throw StubServer.fail("服务器维护中");
        });
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        waitUntil("the hidden flag", () -> !App.get().isHiddenServiceModule());
        assertNull(ShadowDialog.getLatestDialog());
        // away and back within the two seconds: the next screen opens once
        controller.pause().resume();
        // getNextStartedActivity pops from the started queue. One pop after finishing and an empty
        // queue 300 ms later show that resume scheduled no second start.
        waitUntil("the splash to end", splash::isFinishing);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Thread.sleep(300);
        TestSupport.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
