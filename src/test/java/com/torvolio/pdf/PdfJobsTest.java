package com.torvolio.pdf;

import static com.torvolio.TestSupport.api;
import static com.torvolio.TestSupport.findText;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.register;
import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.AliyunService;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IPDFProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.encrypt.EncryptHelper;
import com.torvolio.report.activity.PDFViewActivity;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.network.callback.NetCallback;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The report PDFs as the app joins them: made through /pdf/service, uploaded, and shown at /report/pdf_preview. */
@RunWith(RobolectricTestRunner.class)
public class PdfJobsTest {
    private static final long REPORT_TIME = 1_700_000_000_000L;
    private static StubServer server;
    private static int accounts;
    private String mobile;
    private IPDFProvider provider;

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
        mobile = String.format("1370001%04d", ++accounts);
        register(server, mobile, "secret1");
        String token = loginAnswer(mobile, "secret1").getAsJsonObject("loginInfo").get("token").getAsString();
        api(token, "client/profile/add", "name", "张三", "gender", "1", "birthday", "642000000000");
        App.get().saveLoginInfo(new Gson().fromJson(loginAnswer(mobile, "secret1"), UserBean.class));
        OSSManager.setAliyunToken(null);
        Robolectric.buildService(AliyunService.class).create().startCommand(0, 1);
        waitUntil("the OSS token", () -> OSSManager.getAliyunToken() != null);
        provider = (IPDFProvider) ARouter.getInstance().build(RouterPath.PDF.SERVICE).navigation();
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    /** A 40 s single-lead recording at 250 Hz, packed as the app packs a report file. */
    private static byte[] reportFile() {
        List<Float> ecg = new ArrayList<>();
        List<Integer> peaks = new ArrayList<>();
        for (int i = 0; i < 40 * 250; i++) {
            ecg.add(i % 200 == 0 ? 1.2f : (float) (0.1 * Math.sin(i / 20.0)));
            peaks.add(i % 200 == 0 ? 1 : 0);
        }
        return EncryptHelper.encryptData(ecg, ecg, peaks, 250);
    }

    /** createNormalPDF as the report detail calls it (sample rate 250, 10 mm/mV, 25 mm/s); returns {path, url}. */
    private String[] normalPdf(String datUrl) {
        AtomicReference<String[]> result = new AtomicReference<>();
        provider.createNormalPDF(false, 7, 1, 40_000, 72, REPORT_TIME, datUrl, "张三", "男", 30, 250, 10, 25f,
                new CreatePDFListener() {
                    @Override
                    public void onSuccess(String file) {
                        result.set(new String[]{file, null});
                    }

                    @Override
                    public void onSuccess(String file, String pdfUrl) {
                        result.set(new String[]{file, pdfUrl});
                    }
                });
        waitUntil("the PDF", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void normalReportPdfIsMadeFromItsDataAndUploaded() throws Exception {
        String key = "yuyue/release/android/" + App.get().getApiUid() + "/" + REPORT_TIME + ".dat";
        server.oss().put("ecg-patch-private", key, reportFile(), "application/octet-stream");
        String datUrl = "http://ecg-patch-private.oss-cn-shanghai.aliyuncs.com/" + key;

        String[] made = normalPdf(datUrl);
        PdfReader pdf = new PdfReader(made[0]);
        // 10000 samples at 7500 a page
        assertEquals(2, pdf.getNumberOfPages());
        String firstPage = PdfTextExtractor.getTextFromPage(pdf, 1);
        assertTrue(firstPage, firstPage.contains("张三"));
        assertTrue(firstPage, firstPage.contains("本心电记录可为医护人员的诊断提供参考"));
        // the copy on OSS is the file made
        String pdfKey = made[1].substring(made[1].indexOf(".com/") + 5);
        assertArrayEquals(Files.readAllBytes(new File(made[0]).toPath()), server.oss().get("rawecg", pdfKey));

        // what the report detail does next: hand the url to the server
        AtomicReference<Object> uploaded = new AtomicReference<>();
        long profileId = server.profiles().list(mobile).get(0).profileId;
        long reportId = server.reports().addReport(mobile, profileId, REPORT_TIME, 40_000, datUrl, false, 72).reportId;
        provider.uploadPdf(String.valueOf(reportId), made[1], new NetCallback<Object>() {
            @Override
            public void onSucceed(Object o) {
                uploaded.set(o);
            }
        });
        waitUntil("the upload", () -> uploaded.get() != null);
        assertEquals(made[1], server.reports().reports(mobile).get(0).pdfPath);

        // made once: the next call answers the stored file
        assertArrayEquals(new String[]{made[0], null}, normalPdf(datUrl));
    }

    @Test
    public void longRangePdfIsMadeFromTheServersData() throws Exception {
        long profileId = server.profiles().list(mobile).get(0).profileId;
        long id = server.reports().addLongRange(mobile, profileId, REPORT_TIME, 3 * 24 * 3600_000L, true, null).reportId;
        JsonObject json = new JsonObject();
        json.addProperty("reportId", id);
        JsonArray hrCharts = new JsonArray();
        JsonArray otherCharts = new JsonArray();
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
        String[] lists = {"heartCountList", "heartRate", "apBeats", "vpBeats", "breakCount"};
        for (String list : lists) {
            JsonArray days = new JsonArray();
            for (int d = 0; d < 7; d++) {
                if (list.equals("heartRate")) days.add(new Gson().toJsonTree(java.util.Map.of("min", 50, "average", 70, "max", 120)));
                else if (list.endsWith("Beats")) days.add(new Gson().toJsonTree(java.util.Map.of("vpBeatSingle", d, "vpBeatTotal", d, "percent", 0.1)));
                else days.add(1000 + d);
            }
            form.add(list, days);
        }
        json.add("formPath", form);
        server.oss().put("rawecg", "longterm/" + id + ".json", json.toString().getBytes(StandardCharsets.UTF_8), "application/json");

        AtomicReference<String> path = new AtomicReference<>();
        provider.createLongRangePDF("http://rawecg.oss-cn-hangzhou.aliyuncs.com/longterm/" + id + ".json", new CreatePDFListener() {
            @Override
            public void onSuccess(String file) {
                path.set(file);
            }
        });
        waitUntil("the long-range PDF", () -> path.get() != null);
        PdfReader pdf = new PdfReader(path.get());
        // summary, two pages of four charts, the tables
        assertEquals(4, pdf.getNumberOfPages());
        assertEquals(1240, pdf.getPageSize(1).getWidth(), 0.5);
        assertEquals(1754, pdf.getPageSize(1).getHeight(), 0.5);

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
        assertEquals(App.get().getString(R.string.paf_provider_no_exist), failure.get());
    }

    @Test
    public void previewOpensThePdfAndShowsItsFirstPage() throws Exception {
        // a report measured on this phone: its file is in the report folder
        String name = REPORT_TIME + ".dat";
        Files.write(new File(FileUtils.getReport(), name).toPath(), reportFile());
        String pdfPath = normalPdf("http://ecg-patch-private.oss-cn-shanghai.aliyuncs.com/local/" + name)[0];

        IntentUtils.goToPDFPreview(pdfPath, REPORT_TIME, "张三的报告", true);
        PDFViewActivity screen = startedActivity(PDFViewActivity.class);
        assertNotNull(findText(screen, "张三的报告"));
        PDFView view = screen.findViewById(R.id.id_pdfview);
        assertEquals(2, view.getPageCount());
        ImageView firstPage = (ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup) view.getChildAt(0)).getChildAt(0)).getChildAt(0);
        Bitmap page = ((BitmapDrawable) firstPage.getDrawable()).getBitmap();
        // A4 at the view's width, with the page's text drawn on white
        assertEquals(297f / 210f, page.getHeight() / (float) page.getWidth(), 0.01);
        int dark = 0;
        for (int y = 0; y < page.getHeight(); y += 2) {
            for (int x = 0; x < page.getWidth(); x += 2) {
                if (Color.red(page.getPixel(x, y)) < 128) dark++;
            }
        }
        assertTrue("dark pixels: " + dark, dark > 50);
    }
}
