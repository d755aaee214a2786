/*
 * Drives the report PDF flow under Robolectric against one stub server that every test in the
 * class shares. The first test stores a packed ECG file in the stub OSS and registers a report for
 * it. It then taps through the normal detail screen to the preview and checks several things: the
 * uploaded PDF's text and page count against the viewer, the drawn first page, the share dialog,
 * and that a second tap reuses the stored file. The second test builds long-range chart JSON and
 * calls the PDF provider directly for a failing file path, a success and an empty JSON. It then
 * checks that the long-range detail shows the PDF made on success.
 */
package com.torvolio.pdf;

import static com.torvolio.TestSupport.findText;
import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.waitUntil;
import static com.torvolio.profile.ProfileTestSupport.fetchOssToken;
import static com.torvolio.profile.ProfileTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.torvolio.TestSupport;
import com.torvolio.common.bean.CreatePDFListener;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IPDFProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.encrypt.EncryptHelper;
import com.torvolio.report.activity.LongRangeReportDetailsActivity;
import com.torvolio.report.activity.NormalReportDetailsActivity;
import com.torvolio.report.activity.PDFViewActivity;
import com.torvolio.report.view.SharePDFDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ReportApi;
import stubserver.StubServer;

/** The report PDFs as a user reaches them: from a report's detail, made, uploaded and shown at /report/pdf_preview. */
@RunWith(RobolectricTestRunner.class)
public class PdfJobsTest {
    /**
     * Serves as the first report's start time and its OSS file name, and as the base of the
     * long-range charts' record times.
     */
    private static final long REPORT_TIME = 1_700_000_000_000L;
    /**
     * Started once for the class and closed once after it, so each test registers a fresh account
     * rather than relying on an empty server.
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
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    /** An ECG card's 20 s single-lead recording at 500 Hz, packed as the app packs a report file. */
    private static byte[] reportFile() {
        // The recording holds 20 × 500 = 10,000 samples: a 1.2 spike at every 400th sample (0,
        // 400, …, 9,600), which gives 25 spikes, and a sine of amplitude 0.1 in between.
        List<Float> ecg = new ArrayList<>();
        List<Integer> peaks = new ArrayList<>();
        for (int i = 0; i < 20 * 500; i++) {
            ecg.add(i % 400 == 0 ? 1.2f : (float) (0.1 * Math.sin(i / 40.0)));
            // Peaks mark each spike with 1, so peaks are 400 samples (0.8 s at 500 Hz) apart.
            peaks.add(i % 400 == 0 ? 1 : 0);
        }
        return EncryptHelper.encryptData(ecg, ecg, peaks, 500);
    }

    /** The preview the detail opens, once its PDF is shown: the viewer. */
    private static PDFView preview(String title) {
        // The preview is started only after the detail has its PDF, so this waits for any started
        // activity before taking it as the preview.
        waitUntil("the preview", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PDFViewActivity screen = startedActivity(PDFViewActivity.class);
        assertTrue(findText(screen, title) != null);
        PDFView view = screen.findViewById(R.id.id_pdfview);
        // Pages load after the activity starts; a positive page count shows the document was
        // opened.
        waitUntil("the pages", () -> view.getPageCount() > 0);
        return view;
    }

    @Test
    public void viewEcgOfAReportsDetailMakesItsPdfUploadsItAndShowsItsFirstPage() throws Exception {
        // Registers a fresh account with one profile named 张三 and returns its mobile, which the
        // report is filed under.
        String mobile = login(server, "张三");
        // The app needs the OSS token to read the report file and upload the PDF.
        fetchOssToken();
        // The same key appears in the report's file URL below, so the app finds the packed
        // recording there.
        String key = "yuyue/release/android/test/" + REPORT_TIME + ".dat";
        server.oss().put("ecg-patch-private", key, reportFile(), "application/octet-stream");
        server.reports().analysisMillis = 0;
        // an ECG card's report (500 Hz by its device type)
        ReportApi.Report report = server.reports().addReport(mobile, ProfileDB.getCurrent().getId(), REPORT_TIME, 20_000,
                "http://ecg-patch-private.oss-cn-shanghai.aliyuncs.com/" + key, false, 70, 72, 71);
        IntentUtils.goToNormalReportDetail(report.reportId);
        NormalReportDetailsActivity detail = startedActivity(NormalReportDetailsActivity.class);
        // The text must be both found and shown, since findText can also return a view that is
        // still hidden.
        waitUntil("the detail", () -> findText(detail, "查看心电图") != null && findText(detail, "查看心电图").isShown());

        // the text's row takes the tap
        ((View) findText(detail, "查看心电图").getParent()).performClick();
        PDFView view = preview("张三的心电报告");
        // the PDF made, its copy on OSS handed to the server
        waitUntil("the upload", () -> report.pdfPath != null);
        byte[] made = server.oss().get("rawecg", report.pdfPath.substring(report.pdfPath.indexOf(".com/") + 5));
        PdfReader pdf = new PdfReader(made);
        // Matching page counts tie the PDF on OSS to the one the viewer shows.
        assertEquals(pdf.getNumberOfPages(), view.getPageCount());
        String firstPage = PdfTextExtractor.getTextFromPage(pdf, 1);
        // The page text is the failure message, so a failing check prints what the page holds.
        assertTrue(firstPage, firstPage.contains("张三"));
        assertTrue(firstPage, firstPage.contains("本心电记录可为医护人员的诊断提供参考"));
        // its numbers too: the age, the average heart rate and the page count
        long age = (System.currentTimeMillis() - ProfileDB.getCurrent().getBirthday()) / 31_536_000_000L;
        assertTrue(firstPage, firstPage.contains("年龄：" + age + "岁"));
        // 71 is the last of the three numbers the report was registered with.
        assertTrue(firstPage, firstPage.contains("平均心率：71bpm"));
        assertTrue(firstPage, firstPage.contains("第1页，共1页"));
        // Walks down PDFView's own child views to the first page's image, so it depends on that
        // layout.
        ImageView shown = (ImageView) ((ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).getChildAt(0);
        Bitmap page = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // A4 at the view's width, with the page's text drawn on white
        assertEquals(297f / 210f, page.getHeight() / (float) page.getWidth(), 0.01);
        int dark = 0;
        // Samples every second pixel in each direction, a quarter of the page, and counts a pixel
        // as dark when its red channel is below 128.
        for (int y = 0; y < page.getHeight(); y += 2) {
            for (int x = 0; x < page.getWidth(); x += 2) {
                if (Color.red(page.getPixel(x, y)) < 128) dark++;
            }
        }
        // More than 50 dark samples shows text was drawn rather than a blank white page.
        assertTrue("dark pixels: " + dark, dark > 50);

        // the preview's share offers the PDF
        view.getRootView().findViewById(R.id.id_right_img).performClick();
        // The share button, found through the preview's root view, must open SharePDFDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePDFDialog);

        // made once: the next tap shows the stored file, uploaded no more
        String uploaded = report.pdfPath;
        ((View) findText(detail, "查看心电图").getParent()).performClick();
        assertEquals(pdf.getNumberOfPages(), preview("张三的心电报告").getPageCount());
        // An unchanged pdfPath shows no second upload took place.
        assertEquals(uploaded, report.pdfPath);
    }

    @Test
    public void viewEcgOfALongRangeDetailShowsItsPdfMadeFromTheServersData() throws Exception {
        String mobile = login(server, "张三");
        fetchOssToken();
        long profileId = ProfileDB.getCurrent().getId();
        String pdfUrl = "http://rawecg.oss-cn-hangzhou.aliyuncs.com/longterm/" + mobile + ".pdf";
        ReportApi.LongRange longRange = server.reports().addLongRange(mobile, profileId, REPORT_TIME, 3 * 24 * 3600_000L, true, pdfUrl);
        JsonObject json = new JsonObject();
        json.addProperty("reportId", longRange.reportId);
        JsonArray hrCharts = new JsonArray();
        JsonArray otherCharts = new JsonArray();
        // Five charts of 500 sine samples each, one minute apart, with average rates 70 to 74; the
        // first two go to hrCharts and the other three to otherCharts.
        for (int i = 0; i < 5; i++) {
            JsonObject chart = new JsonObject();
            chart.addProperty("title", "事件" + i);
            chart.addProperty("recordTime", REPORT_TIME + i * 60_000L);
            chart.addProperty("averageRate", 70 + i);
            JsonArray samples = new JsonArray();
            for (int k = 0; k < 500; k++) samples.add((float) Math.sin(k / 10.0));
            chart.add("ecgDatas", samples);
            (i < 2 ? hrCharts : otherCharts).add(chart);
        }
        json.add("hrCharts", hrCharts);
        json.add("otherCharts", otherCharts);
        JsonObject form = new JsonObject();
        // Each of the five lists has 7 daily entries: min/average/max objects for heartRate, count
        // objects for the two …Beats lists, and plain numbers 1000–1006 otherwise.
        for (String list : new String[]{"heartCountList", "heartRate", "apBeats", "vpBeats", "breakCount"}) {
            JsonArray days = new JsonArray();
            for (int d = 0; d < 7; d++) {
                if (list.equals("heartRate")) days.add(new Gson().toJsonTree(Map.of("min", 50, "average", 70, "max", 120)));
                else if (list.endsWith("Beats")) days.add(new Gson().toJsonTree(Map.of("vpBeatSingle", d, "vpBeatTotal", d, "percent", 0.1)));
                else days.add(1000 + d);
            }
            form.add(list, days);
        }
        json.add("formPath", form);
        // Stored under the key that jsonUrl below points at, in the rawecg bucket.
        server.oss().put("rawecg", "longterm/" + longRange.reportId + ".json", json.toString().getBytes(StandardCharsets.UTF_8), "application/json");

        // the long-range PDF made from the JSON and the server's data, kept on OSS as the report's PDF
        IPDFProvider provider = (IPDFProvider) ARouter.getInstance().build(RouterPath.PDF.SERVICE).navigation();
        String jsonUrl = "http://rawecg.oss-cn-hangzhou.aliyuncs.com/longterm/" + longRange.reportId + ".json";
        // a file that can't be written is a failure
        AtomicReference<String> unwritten = new AtomicReference<>();
        // The "gone" folder is not created under the files directory, so writing the PDF there
        // fails.
        String missingFolder = RuntimeEnvironment.getApplication().getFilesDir() + "/gone/long.pdf";
        provider.createLongRangePDF(missingFolder, jsonUrl, new CreatePDFListener() {
            @Override
            public void onSuccess(String file) {
                unwritten.set("made " + file);
            }

            @Override
            public void onFail(String msg) {
                unwritten.set(msg);
            }
        });
        waitUntil("the failure", () -> unwritten.get() != null);
        assertEquals("报告文件异常", unwritten.get());
        AtomicReference<String> path = new AtomicReference<>();
        // This overload takes no output path; only success is recorded, and the made file's path
        // is the result.
        provider.createLongRangePDF(jsonUrl, new CreatePDFListener() {
            @Override
            public void onSuccess(String file) {
                path.set(file);
            }
        });
        waitUntil("the long-range PDF", () -> path.get() != null);
        PdfReader pdf = new PdfReader(path.get());
        // Page 1 must be 1240 × 1754 (ratio ≈ 1.4145, A4's proportions), within half a unit each.
        assertEquals(1240, pdf.getPageSize(1).getWidth(), 0.5);
        assertEquals(1754, pdf.getPageSize(1).getHeight(), 0.5);
        // The made PDF is put at the key pdfUrl names, so the detail's viewer loads exactly this
        // file.
        server.oss().put("rawecg", "longterm/" + mobile + ".pdf", Files.readAllBytes(Paths.get(path.get())), "application/pdf");

        IntentUtils.goToLongRangeReportDetail(longRange.reportId);
        LongRangeReportDetailsActivity detail = startedActivity(LongRangeReportDetailsActivity.class);
        waitUntil("the detail", () -> findText(detail, "查看心电图") != null);
        // Here the text view itself takes the tap, unlike the normal detail's parent row.
        findText(detail, "查看心电图").performClick();
        // summary, two pages of four charts, the tables
        assertEquals(4, preview("张三的心电报告").getPageCount());
        // its share button offers the PDF
        detail.findViewById(R.id.id_right_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePDFDialog);

        // a JSON naming no report is refused before the server is asked
        server.oss().put("rawecg", "longterm/none.json", "{}".getBytes(StandardCharsets.UTF_8), "application/json");
        AtomicReference<String> failure = new AtomicReference<>();
        provider.createLongRangePDF("http://rawecg.oss-cn-hangzhou.aliyuncs.com/longterm/none.json", new CreatePDFListener() {
            @Override
            public void onFail(String msg) {
                failure.set(msg);
            }
        });
        waitUntil("the refusal", () -> failure.get() != null);
        // The expected text is read from the app's string resource, so it follows the current
        // locale.
        assertEquals(App.get().getString(R.string.paf_provider_no_exist), failure.get());
    }
}
