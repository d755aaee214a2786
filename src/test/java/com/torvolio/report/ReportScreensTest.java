package com.torvolio.report;

import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.waitUntil;
import static com.torvolio.profile.ProfileTestSupport.login;
import static com.torvolio.profile.ProfileTestSupport.rows;
import static com.torvolio.profile.ProfileTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.TestSupport;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.report.activity.FillSymptomActivity;
import com.torvolio.report.activity.LongRangeReportDetailsActivity;
import com.torvolio.report.activity.NormalReportDetailsActivity;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ReportApi;
import stubserver.StubServer;

/** The report screens as the app joins them, against the stub server's reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    private static final long HOUR = 3_600_000L;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.routeFromThisApplication();
        server.reports().analysisMillis = 0;
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    /** The fragment a route names, shown in a plain host screen as the main screen's tab does. */
    private static View showFragment(String path) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String right(View view) {
        return ((LeftAndRightTextView) view).getRightText();
    }

    @Test
    public void listShowsTheProfilesReportsPageByPage() throws Exception {
        String mobile = login(server, "王小明");
        long profile = ProfileDB.getCurrent().getId();
        for (int i = 0; i < 7; i++) {
            server.reports().addReport(mobile, profile, 1_700_000_000_000L + i * HOUR, 30_000, null, false, 70, 72, 71);
        }
        View list = showFragment(RouterPath.Report.NORMAL_LIST);
        RecyclerView recycler = list.findViewById(R.id.id_recyclerview);
        waitUntil("the first page", () -> recycler.getAdapter().getItemCount() == 5);
        List<ReportApi.Report> saved = server.reports().reports(mobile);
        // newest first, with the server's heart rate
        View first = rows(recycler).get(0);
        assertEquals(String.valueOf(saved.get(6).reportId), right(first.findViewById(R.id.id_report_id)));
        assertEquals("71", text(first, R.id.id_heart_rate));

        ((SmartRefreshLayout) list.findViewById(R.id.id_refresh_layout)).autoLoadMore();
        waitUntil("the second page", () -> recycler.getAdapter().getItemCount() == 7);
    }

    @Test
    public void detailShowsTheServersResultAndHeartRates() throws Exception {
        String mobile = login(server, "王小明");
        ReportApi.Report r = server.reports().addReport(mobile, ProfileDB.getCurrent().getId(),
                1_700_000_000_000L, 60_000, null, false, 50, 52, 54, 52);
        IntentUtils.goToNormalReportDetail(r.reportId);
        NormalReportDetailsActivity detail = startedActivity(NormalReportDetailsActivity.class);
        waitUntil("the detail", () -> TestSupport.findText(detail, "心动过缓") != null);
        assertNotNull(TestSupport.findText(detail, "52"));
    }

    @Test
    public void filledSymptomsAreSaved() throws Exception {
        String mobile = login(server, "王小明");
        ReportApi.Report r = server.reports().addReport(mobile, ProfileDB.getCurrent().getId(),
                1_700_000_000_000L, 30_000, null, true, 70, 72, 71);
        IntentUtils.goToFillSymptom(r.reportId, null);
        FillSymptomActivity fill = startedActivity(FillSymptomActivity.class);
        TestSupport.findText(fill, "胸闷").performClick();
        TestSupport.findText(fill, "头晕").performClick();
        TestSupport.findText(fill, "完成").performClick();
        waitUntil("the symptoms on the server", () -> server.reports().symptoms(r).equals("胸闷;头晕|"));
        waitUntil("the screen closed", fill::isFinishing);
    }

    @Test
    public void longRangeListAndDetailShowTheDoctorsResult() throws Exception {
        String mobile = login(server, "王小明");
        long profile = ProfileDB.getCurrent().getId();
        ReportApi.LongRange l = server.reports().addLongRange(mobile, profile, 1_700_000_000_000L, 48 * HOUR, true, null);
        server.reports().readLongRange(l, "李医生", "主任医师", "窦性心律");
        server.reports().addReport(mobile, profile, 1_700_000_000_000L + HOUR, 30_000, null, false, 70, 72, 71);

        View list = showFragment(RouterPath.Report.LONG_RANGE_LIST);
        RecyclerView recycler = list.findViewById(R.id.id_recyclerview);
        waitUntil("the long-range report", () -> recycler.getAdapter().getItemCount() == 1);
        View row = rows(recycler).get(0);
        assertEquals("医生结论：窦性心律", text(row, R.id.id_status));

        row.performClick();
        LongRangeReportDetailsActivity detail = startedActivity(LongRangeReportDetailsActivity.class);
        waitUntil("the detail", () -> TestSupport.findText(detail, "窦性心律") != null);
        assertTrue(TestSupport.findText(detail, "李医生") != null);
    }
}
