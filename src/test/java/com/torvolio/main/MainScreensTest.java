/*
 * These tests drive the app's main screen under Robolectric against one stub server that the class
 * starts before its first test and closes after its last. Each test logs in an account, sets the
 * "stub.hidden" property where the tab count matters, and then reaches main either through the
 * splash in startApp or through an IntentUtils route. The tests read started intents from the
 * shadow application. reopen hands the queued intent to a main screen that is already open, and
 * the assertions then read the top-level ViewPager. Screens are closed after each test, and the
 * property is cleared after the class.
 */
package com.torvolio.main;

import static com.torvolio.TestSupport.api;
import static com.torvolio.TestSupport.findText;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.waitUntil;
import static com.torvolio.profile.ProfileTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torvolio.TestSupport;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.activity.common.ContactUsActivity;
import com.torvolio.common.activity.common.SplashActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.main.activity.MainActivity;
import com.torvolio.main.activity.MessageCenterActivity;
import com.torvolio.main.activity.SettingActivity;
import com.torvolio.main.activity.ShareActivity;
import com.torvolio.main.fragment.MyFragment;
import com.torvolio.profile.activity.ProfileAddActivity;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.profile.activity.ProfileListActivity;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.common.utils.PreferenceUtils;


import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ReportApi;
import stubserver.StubServer;

/** The main screen and its tabs as the app joins them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * The server is started once for the class and shared by every test, so anything one test
     * leaves on it is still there for the tests that run after it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
        // Clearing the property keeps the hidden setting from the last test that set it from
        // reaching test classes that run later in the same JVM.
        System.clearProperty("stub.hidden");
    }

    @Before
    public void setUp() throws Exception {
        // This runs before each test because Robolectric gives each test a new application.
        TestSupport.routeFromThisApplication();
    }

    @After
    public void tearDown() {
        // This runs after each test, including failed ones, so screens a test opened do not
        // outlive it.
        TestSupport.closeScreens();
    }

    /** The app's start after a login: the splash asks the server about the service module, then main opens. */
    private MainActivity startApp() {
        // The flag is written before the splash is created, so the splash's first read already
        // sees it.
        PreferenceUtils.setBoolean("sp_key_show_privacy_dialog", true);
        TestSupport.open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // peekNextStartedActivity leaves the intent in the queue, so startedActivity below can
        // still take the same main intent that this wait saw.
        waitUntil("main started", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        return startedActivity(MainActivity.class);
    }

    private static ViewPager pages(MainActivity main) {
        // This finds the outer pager. findReportPager searches from the tab strip's parent
        // instead, because the report tab holds a second view with this same id.
        return main.findViewById(R.id.id_viewpager);
    }

    @Test
    public void afterLoginMainOpensOnHomeWithTheCurrentProfile() throws Exception {
        // With the service module hidden, main is expected to show home, report and my pages only,
        // so the adapter count is 3.
        System.setProperty("stub.hidden", "true");
        login(server, "张三", "李四");
        MainActivity main = startApp();
        assertEquals(0, pages(main).getCurrentItem());
        // The profile name appears only after asynchronous loading, so the test polls for it
        // instead of asserting at once.
        waitUntil("the current profile shown", () -> findText(main, "张三") != null);
        // the service module hidden by the server: three tabs
        assertEquals(View.GONE, main.findViewById(R.id.id_server_container).getVisibility());
        assertEquals(3, pages(main).getAdapter().getCount());
        // the message card's link to the doctors' replies on the hidden service page shows home
        main.findViewById(R.id.id_tab_me).performClick();
        // The route only queues a start intent. reopen delivers it to the running main, the way
        // the system does for a singleTask activity.
        IntentUtils.goToConsultList();
        reopen(main);
        assertEquals(0, pages(main).getCurrentItem());
    }

    @Test
    public void serviceTabShownWhenTheServerDoesNotHideIt() throws Exception {
        // With the module not hidden, the service container is visible and a fourth page is added.
        System.setProperty("stub.hidden", "false");
        login(server, "王五");
        MainActivity main = startApp();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_server_container).getVisibility());
        assertEquals(4, pages(main).getAdapter().getCount());
    }

    @Test
    public void pageOpensTheReportTabWithOneListOrTwoTabsAsTheServerSays() throws Exception {
        System.setProperty("stub.hidden", "true");
        // login returns the account's mobile, which the server uses to key both reports and
        // long-range records.
        String mobile = login(server, "赵六");
        // The report belongs to the current profile and is timestamped now. The list below is
        // searched for its reportId as text.
        ReportApi.Report report = server.reports().addReport(mobile, ProfileDB.getCurrent().getId(),
                System.currentTimeMillis(), 30_000, null, true, 70, 72, 71);
        // no long-range report yet: the server's report type 0, one list with the report's row
        IntentUtils.goToMain(1, 1);
        MainActivity main = startedActivity(MainActivity.class);
        assertEquals(1, pages(main).getCurrentItem());
        // The inner list fills only after the server answers, so the test waits until there is
        // exactly one page and it shows the report's id.
        waitUntil("one report list with its row", () -> {
            ViewPager list = findReportPager(main);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1
                    && findText(list, String.valueOf(report.reportId)) != null;
        });
        // With a single list the tab strip stays gone, which matches the server's report type 0
        // for this account.
        assertEquals(View.GONE, main.findViewById(R.id.id_tab_layout).getVisibility());
        // The screen is closed so the second route builds a new main, which asks the server again
        // after the long-range record exists.
        TestSupport.closeScreens();

        // with a long-range report the server says type 1: two tabs
        server.reports().addLongRange(mobile, ProfileDB.getCurrent().getId(), System.currentTimeMillis(), 3_600_000L, true, null);
        IntentUtils.goToMain(1, 1);
        MainActivity again = startedActivity(MainActivity.class);
        TabLayout tabs = again.findViewById(R.id.id_tab_layout);
        // The wait needs three things: visible tabs, exactly two of them, and the earlier report
        // still listed in the inner pager.
        waitUntil("two report tabs", () -> tabs.getVisibility() == View.VISIBLE && tabs.getTabCount() == 2
                && findText(findReportPager(again), String.valueOf(report.reportId)) != null);
        // The second tab carries the long-range title, so the single-lead list stays at tab index
        // 0.
        assertEquals("动态心电", tabs.getTabAt(1).getText().toString());
    }

    private static ViewPager findReportPager(MainActivity main) {
        // The search starts from the tab strip because the report tab's inner pager sits under the
        // same parent.
        View tabs = main.findViewById(R.id.id_tab_layout);
        View pager = ((View) tabs.getParent()).findViewById(R.id.id_viewpager);
        // If no view has the id, or it is not a ViewPager, this returns null. The callers' waits
        // treat null as "not yet".
        return pager instanceof ViewPager ? (ViewPager) pager : null;
    }

    @Test
    public void myTabOpensTheScreenOfEachRow() throws Exception {
        System.setProperty("stub.hidden", "true");
        login(server, "孙七");
        // Which page opens is judged by the fragment type it holds, not by the index asked for.
        IntentUtils.goToMain(3, 0);
        MainActivity main = startedActivity(MainActivity.class);
        ViewPager pages = pages(main);
        // Only the type that the adapter returns for the current position is checked here, not the
        // fragment instance the pager shows.
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof MyFragment);
        // The my fragment's views are attached asynchronously, so the test waits for the
        // profile-manager row before clicking anything.
        waitUntil("the my tab shown", () -> main.findViewById(R.id.id_profile_manager) != null);
        assertNotNull(findText(main, "孙七"));
        // the top 家人分享 entry leads nowhere: only the row below it shows
        assertEquals(View.GONE, main.findViewById(R.id.id_family_share).getVisibility());
        // Each row call clicks once and expects exactly one new screen, so a row that opens
        // nothing or opens two screens fails here.
        row(main, R.id.id_profile_manager, ProfileListActivity.class.getName());
        row(main, R.id.id_profile_layout, ProfileAddActivity.class.getName());
        row(main, R.id.id_contact_us, ContactUsActivity.class.getName());
        row(main, R.id.id_setting, SettingActivity.class.getName());
        row(main, R.id.id_share, ShareActivity.class.getName());
        row(main, R.id.id_msg, MessageCenterActivity.class.getName());

        // main again without a page shows home
        IntentUtils.goToMain();
        reopen(main);
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void patchInfoAnsweredAfterMainWasClosedIsLeftUnshown() throws Exception {
        String mobile = login(server, "周八");
        // The device is added through the API for this account, with profileId "0", before main
        // starts.
        api(App.get().getToken(), "client/device/add", "btAddress", "C0:03:00:00:02:01", "sn", "SNP0201", "name", "BLE_ECG",
                "type", "1", "firmware", "1.0.0", "profileId", "0");
        // The login answer is fetched again after the device was added, and saved as the current
        // login, so the app's stored user reflects the server state that includes it.
        App.get().saveLoginInfo(new Gson().fromJson(loginAnswer(mobile, "secret1"), UserBean.class));
        server.devices().device(mobile).battery = 8;
        // Main is built with a controller instead of a route, so the test can drive its lifecycle
        // down to destroy below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Settings is opened on top so that a screen stays open after main is destroyed.
        TestSupport.open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));

        // the patch's info is asked for again, and the system closes main before the answer
        List<Throwable> crashes = new ArrayList<>();
        // RxJava sends errors that reach no subscriber to this handler. Collecting them turns a
        // crash into list entries that the final assertion requires to be empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The flag is set to true so that it turning false shows the answer was handled.
            PreferenceUtils.setBoolean("patch_storage", true);
            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PATCH_INFO_UPDATE));
            // Main is destroyed after the event is posted but before the answer is waited for, so
            // the answer arrives with main gone.
            main.pause().stop().destroy();
            waitUntil("the answer", () -> !PreferenceUtils.getBoolean("patch_storage"));
        } finally {
            // The handler is reset in finally so it does not leak into later tests. Passing null
            // restores RxJava's default handling.
            RxJavaPlugins.setErrorHandler(null);
        }
        // The list is compared with an empty list, not just checked with isEmpty, so a failure
        // prints the collected throwables.
        assertEquals(new ArrayList<>(), crashes);
    }

    /** The started intent handed to the open main screen, as the system does for its singleTask. */
    private static void reopen(MainActivity main) {
        // getNextStartedActivity removes the queued intent. If nothing was started, null is
        // delivered to onNewIntent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The pager is read only after settle returns.
        TestSupport.settle();
    }

    private static void row(MainActivity main, int id, String screen) {
        main.findViewById(id).performClick();
        TestSupport.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The message carries the resource id as a number, because the row is known only by its
        // id.
        assertNotNull("no screen for row " + id, next);
        assertEquals(screen, next.getComponent().getClassName());
        // A second queued intent means the click started more than one screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
