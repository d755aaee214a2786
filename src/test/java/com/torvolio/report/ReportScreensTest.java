/*
 * Drives the report screens under Robolectric against one stub server that every test in the class
 * shares. The server starts once before all tests. Each test logs in, seeds reports on the server,
 * opens a screen by route or intent, then waits for what the app shows or sends back. Data files
 * are written with the app's own ReportUtils and stored in the stub's object store, so thumbnails
 * come from real file contents. Offline upload and PDF sharing go through the IReportProvider the
 * router hands out. Per-test setup resets routing and the analysis delay, and teardown closes
 * leftover screens.
 */
package com.torvolio.report;

import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.waitUntil;
import static com.torvolio.profile.ProfileTestSupport.fetchOssToken;
import static com.torvolio.profile.ProfileTestSupport.login;
import static com.torvolio.profile.ProfileTestSupport.rows;
import static com.torvolio.profile.ProfileTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.torvolio.TestSupport;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.main.activity.MainActivity;
import com.torvolio.report.activity.FillSymptomActivity;
import com.torvolio.report.activity.LongRangeReportDetailsActivity;
import com.torvolio.report.activity.NormalReportDetailsActivity;
import com.torvolio.report.component.OfflineReportUploadService;
import com.torvolio.report.databinding.ActivityNormalReportDetailBinding;
import com.torvolio.report.utils.ReportUtils;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.network.callback.NetCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ReportApi;
import stubserver.StubServer;

/** The report screens as the app joins them, against the stub server's reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    /**
     * One hour in milliseconds. It spaces the start times of reports and gives the long-range
     * record its 48-hour span.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * Static so that one stub server serves every test of the class. startServer creates it and
     * stopServer closes it.
     */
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
        // Clears the delay the list test raises, so a delay set in one test does not carry into
        // the next.
        server.reports().analysisMillis = 0;
    }

    @After
    public void tearDown() {
        // Closes any screen a test left open, so the next test starts with no activity running.
        TestSupport.closeScreens();
    }

    /** The fragment a route names, shown in a plain host screen as the main screen's tab does. */
    private static View showFragment(String path) {
        // A bare AppCompatActivity is enough as host because the fragment goes into
        // android.R.id.content, not into a layout of the host's own.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The router builds whatever the path names. The cast fails at once if the route is not a
        // Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        // commitNow, not commit, so the fragment's view already exists when getView runs on the
        // next line. A plain commit could leave it null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String right(View view) {
        // Throws ClassCastException unless the view is a LeftAndRightTextView, which the report-id
        // row is.
        return ((LeftAndRightTextView) view).getRightText();
    }

    /** 16 s of a 500 Hz wave, a beat every 0.8 s, as the measure hands it on (raw and filtered alike). */
    private static List<Float> wave() {
        List<Float> wave = new ArrayList<>();
        // i % 400 - 200 is zero at samples 200, 600 and so on, so each 400-sample period (0.8 s at
        // 500 Hz) has one peak of 1.0. Ten samples off the peak the value is exp(-100/50) =
        // exp(-2), about 0.135. 8000 samples make 16 s.
        for (int i = 0; i < 8000; i++) wave.add((float) Math.exp(-Math.pow(i % 400 - 200, 2) / 50));
        return wave;
    }

    /** A report's data file as the app writes it (ReportUtils.generateReportFile), on the stub OSS: its URL. */
    private static String dataFile(long startTime) throws Exception {
        // The temp file is only scratch space for the app's writer; its bytes are then copied into
        // the stub store.
        File file = File.createTempFile("report", ".dat");
        // Raw and filtered series are the same wave, the third series is 8000 zeros, and the rate
        // is 500. The test fails at once if the writer returns false.
        assertTrue(ReportUtils.generateReportFile(file.getPath(), wave(), wave(), new ArrayList<>(Collections.nCopies(8000, 0)), 500));
        // The key ends in the start time, so each report seeded in a loop gets its own object.
        String key = "yuyue/release/android/test/" + startTime + ".dat";
        server.oss().put("ecg-patch-private", key, Files.readAllBytes(file.toPath()), "application/octet-stream");
        // The URL names the bucket as host and repeats the key. addReport receives it as the
        // report's data file.
        return "http://ecg-patch-private.oss-cn-shanghai.aliyuncs.com/" + key;
    }

    private static boolean showsThumbnail(View view) {
        // A thumbnail counts as shown only once the image view holds a BitmapDrawable; a drawable
        // of any other type gives false.
        return ((ImageView) view.findViewById(R.id.id_ecg_view)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void listShowsTheProfilesReportsPageByPageWithTheirResultsAndThumbnails() throws Exception {
        String mobile = login(server, "王小明");
        // Tests whose reports carry a data file fetch the OSS token first; the tests that pass a
        // null data file skip it.
        fetchOssToken();
        long profile = ProfileDB.getCurrent().getId();
        // A ten-minute delay keeps the seeded reports unanalysed, so the top row shows "--" until
        // finishAnalysis runs.
        server.reports().analysisMillis = 600_000;
        for (int i = 0; i < 7; i++) {
            // Report i starts at 1_700_000_000_000 + i × 3_600_000, so i = 6 is the latest of the
            // seven.
            long start = 1_700_000_000_000L + i * HOUR;
            server.reports().addReport(mobile, profile, start, 16_000, dataFile(start), true, 70, 72, 71);
        }
        View list = showFragment(RouterPath.Report.NORMAL_LIST);
        RecyclerView recycler = list.findViewById(R.id.id_recyclerview);
        // Seven reports but five rows: the first page holds five, and pulling up later brings the
        // remaining two, making seven.
        waitUntil("the first page", () -> recycler.getAdapter().getItemCount() == 5);
        List<ReportApi.Report> saved = server.reports().reports(mobile);
        // newest first, still analysing
        View first = rows(recycler).get(0);
        // The top row must carry the id at index 6 of the server's list, the report added last
        // with the latest start.
        assertEquals(String.valueOf(saved.get(6).reportId), right(first.findViewById(R.id.id_report_id)));
        assertEquals("--", text(first, R.id.id_heart_rate));

        // the analysis done, the row looks again: the server's heart rate, the thumbnail of its data
        saved.forEach(server.reports()::finishAnalysis);
        // After analysis the rate reads "71", the last of the three rates given to addReport.
        waitUntil("the result", () -> text(rows(recycler).get(0), R.id.id_heart_rate).equals("71"));
        waitUntil("the thumbnail", () -> showsThumbnail(rows(recycler).get(0)));

        // Index 4 is the fifth and last row of the first page; scrolling there before the pull-up
        // asks for the next page.
        recycler.scrollToPosition(4);
        TestSupport.pullUp(list.findViewById(R.id.id_refresh_layout));
        waitUntil("the second page", () -> recycler.getAdapter().getItemCount() == 7);
    }

    @Test
    public void detailShowsTheServersResultAndHeartRates() throws Exception {
        String mobile = login(server, "王小明");
        fetchOssToken();
        // A one-minute report (60_000 ms) with four rates 52, 50, 54, 52, and false where the list
        // test passes true.
        ReportApi.Report r = server.reports().addReport(mobile, ProfileDB.getCurrent().getId(),
                1_700_000_000_000L, 60_000, dataFile(1_700_000_000_000L), false, 52, 50, 54, 52);
        IntentUtils.goToNormalReportDetail(r.reportId);
        NormalReportDetailsActivity detail = startedActivity(NormalReportDetailsActivity.class);
        // The server's result arrives asynchronously, so the test waits for the conclusion text
        // before checking anything else.
        waitUntil("the detail", () -> TestSupport.findText(detail, "心动过缓") != null);
        assertNotNull(TestSupport.findText(detail, "52"));
        // the fastest rate in the third of four quarter-minute parts
        assertTrue(((ActivityNormalReportDetailBinding) DataBindingUtil.findBinding(detail.findViewById(R.id.id_ecg_view))).idConclusion.getText().toString().contains("发生于" + DateUtils.getYMDHMS(1_700_000_000_000L + 30_000)));
        // an older app's report: the thumbnail from the start of its data file
        waitUntil("the thumbnail", () -> showsThumbnail(detail.getWindow().getDecorView()));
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
        ((com.ixlevia.baseapp.ui.view.CountEditText) fill.findViewById(R.id.id_edit_text)).getEditText().setText("夜间心慌");
        TestSupport.findText(fill, "完成").performClick();
        // The server must hold the tapped tags joined by ';' in tap order, then '|' and the typed
        // text.
        waitUntil("the symptoms on the server", () -> server.reports().symptoms(r).equals("胸闷;头晕|夜间心慌"));
        // The screen finishes only after the save, so this is checked second.
        waitUntil("the screen closed", fill::isFinishing);
    }

    @Test
    public void longRangeListAndDetailShowTheDoctorsResult() throws Exception {
        String mobile = login(server, "王小明");
        long profile = ProfileDB.getCurrent().getId();
        ReportApi.LongRange l = server.reports().addLongRange(mobile, profile, 1_700_000_000_000L, 48 * HOUR, true, null);
        server.reports().readLongRange(l, "李医生", "主任医师", "窦性心律");
        // A normal report one hour later. The long-range list must still show exactly one row, so
        // normal reports stay out of it.
        server.reports().addReport(mobile, profile, 1_700_000_000_000L + HOUR, 30_000, null, false, 70, 72, 71);

        View list = showFragment(RouterPath.Report.LONG_RANGE_LIST);
        RecyclerView recycler = list.findViewById(R.id.id_recyclerview);
        waitUntil("the long-range report", () -> recycler.getAdapter().getItemCount() == 1);
        View row = rows(recycler).get(0);
        // The status row joins a fixed label with the conclusion that readLongRange set.
        assertEquals("医生结论：窦性心律", text(row, R.id.id_status));

        row.performClick();
        LongRangeReportDetailsActivity detail = startedActivity(LongRangeReportDetailsActivity.class);
        waitUntil("the detail", () -> TestSupport.findText(detail, "窦性心律") != null);
        assertTrue(TestSupport.findText(detail, "李医生") != null);
        // 31_536_000_000 ms is 365 days. Integer division truncates, so a profile aged 33.9 years
        // shows 33, and leap days are ignored.
        long age = (System.currentTimeMillis() - ProfileDB.getCurrent().getBirthday()) / 31_536_000_000L;
        assertNotNull(TestSupport.findText(detail, age + "岁"));
    }

    @Test
    public void aReportKeptOfflineUploadsOnceTheNetworkReturns() throws Exception {
        String mobile = login(server, "王小明");
        fetchOssToken();
        // Keeps the connected network info so it can be restored after the offline phase.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        // the measure hands its recording on without a network: the report is kept
        IReportProvider provider = (IReportProvider) ARouter.getInstance().build(RouterPath.Report.REPORT_SERVICE).navigation();
        String[] failed = new String[1];
        // The arguments follow the measure's hand-off: two waves, 8000 zeros, 500 Hz, the profile
        // id, the start time, a duration of 16_000 ms and the rates as "70,72,71". Only onFailed
        // is overridden, and it records the message the test waits for.
        provider.addSingle(wave(), wave(), new ArrayList<>(Collections.nCopies(8000, 0)), 500, ProfileDB.getCurrent().getId(),
                7, 0, 1_700_000_000_000L, 16_000, "70,72,71", 1, new NetCallback<Long>() {
                    @Override
                    public void onFailed(String msg) {
                        failed[0] = msg;
                    }
                });
        waitUntil("the measure told", () -> failed[0] != null);
        // The failed upload leaves exactly one ReportSaveBean row in the local LitePal database.
        assertEquals(1, LitePal.count(ReportSaveBean.class));

        ARouter.getInstance().build(RouterPath.Main.MAIN).navigation();
        startedActivity(MainActivity.class);
        // While still offline, opening the main screen must not start any service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        shadowOf(network).setActiveNetworkInfo(connected);
        // Restoring the network info does not tell the app by itself; the connectivity broadcast
        // does.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil("the upload started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OfflineReportUploadService.class.getName(), upload.getComponent().getClassName());
        // Robolectric records a started-service intent without running it. The test therefore
        // builds the service from that intent and calls startCommand itself; otherwise nothing
        // would upload.
        Robolectric.buildService(OfflineReportUploadService.class, upload).create().startCommand(0, 1);
        waitUntil("the report on the server", () -> server.reports().reports(mobile).size() == 1);
        // After the upload the local row is removed, so the count goes from 1 to 0.
        waitUntil("no report kept", () -> LitePal.count(ReportSaveBean.class) == 0);
    }

    @Test
    public void shareOffersEmailWithThePdf() throws Exception {
        login(server, "王小明");
        // FileUtils keeps the directories of the sandbox's first app; this test's app has its own
        Field dir = FileUtils.class.getDeclaredField("pdf");
        dir.setAccessible(true);
        // Points the static directory at this app's files dir, so getPDFDir on the next line
        // returns a folder this test can write.
        dir.set(null, RuntimeEnvironment.getApplication().getFilesDir() + "/pdf/");
        File pdf = new File(FileUtils.getPDFDir(), "report.pdf");
        // iText writes a one-paragraph PDF, giving the share a real file to attach.
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new Paragraph("ECG"));
        document.close();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IReportProvider provider = (IReportProvider) ARouter.getInstance().build(RouterPath.Report.REPORT_SERVICE).navigation();
        provider.showShareDialog(host, pdf.getPath(), 1000L);
        // Taps the email choice in the dialog showShareDialog just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_email).performClick();

        // The email share is wrapped in a chooser, and the send intent itself sits in the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        Uri attached = email.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the attachment through the content resolver and comparing bytes proves the Uri
        // resolves to the same PDF that was written.
        try (InputStream in = host.getContentResolver().openInputStream(attached)) {
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), in.readAllBytes());
        }
    }
}
