// Stub server: the report-PDF part of the app's backend (PDFService): the PDF a report was given
// (client/report/pdf/upload, read back by client/report/v3/pdf/get) and the patient and recording
// of a long-range report (client/report/longTerm/profile/detail/get), in memory.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PdfApi {

    /** A long-range recording: whose it is and when it ran. */
    public static final class LongRange {
        final String mobile;
        final long profileId;
        final String patientNo;
        final long startTime;
        final long duration;

        LongRange(String mobile, long profileId, String patientNo, long startTime, long duration) {
            this.mobile = mobile;
            this.profileId = profileId;
            this.patientNo = patientNo;
            this.startTime = startTime;
            this.duration = duration;
        }
    }

    private final StubServer server;
    /** reportId -> the PDF's OSS url, as uploaded */
    private final Map<Long, String> pdfs = new ConcurrentHashMap<>();
    private final Map<Long, LongRange> longRanges = new ConcurrentHashMap<>();

    PdfApi(StubServer s) {
        server = s;
        s.api("POST", "client/report/pdf/upload", true, c -> {
            pdfs.put(c.needLong("reportId"), c.need("pdfPath"));
            return null;
        });
        s.api("GET", "client/report/v3/pdf/get", true, c -> {
            String url = pdfs.get(c.needLong("reportId"));
            if (url == null) throw StubServer.fail("报告文件不存在");
            return new JsonPrimitive(url);
        });
        s.api("GET", "client/report/longTerm/profile/detail/get", true, this::longRangeDetail);
    }

    /** For tests: the PDF url uploaded for a report, or null. */
    public String pdf(long reportId) {
        return pdfs.get(reportId);
    }

    /** For tests and other stand-ins: a long-range recording of a profile of the account with this mobile. */
    public void addLongRange(long reportId, String mobile, long profileId, String patientNo, long startTime, long duration) {
        longRanges.put(reportId, new LongRange(mobile, profileId, patientNo, startTime, duration));
    }

    private Object longRangeDetail(StubServer.Call c) {
        LongRange r = longRanges.get(c.needLong("reportId"));
        if (r == null || !r.mobile.equals(c.account.mobile)) throw StubServer.fail("报告不存在");
        ProfileApi.Profile p = server.profiles().list(r.mobile).stream()
                .filter(it -> it.profileId == r.profileId).findFirst()
                .orElseThrow(() -> StubServer.fail("档案不存在"));
        JsonObject o = new JsonObject();
        o.addProperty("profileId", String.valueOf(p.profileId));
        o.addProperty("patientNo", r.patientNo);
        o.addProperty("name", p.name);
        o.addProperty("gender", p.gender);
        o.addProperty("birthday", p.birthday);
        o.addProperty("startTime", r.startTime);
        o.addProperty("duration", r.duration);
        return o;
    }
}
