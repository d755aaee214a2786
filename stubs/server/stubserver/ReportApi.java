// Stub server: stands in for the app's backend on this machine. The report API (client/report/...):
// each profile's short reports with the results the server works out from what the app sends, their
// symptoms and PDFs, and long-range (multi-day) reports read by a doctor.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Call;

/**
 * The report API; paths as in com.torvolio.report.net.ReportService and pdf.net.PDFService, JSON
 * keys as in NormalReportBean, NormalReportDetailBean, LongRangeReportBean(DetailBean) and
 * LongRangePDFData.
 *
 * The analysis of a short report: the heart rates the app sends (aveHrList, numbers in any
 * separators) over its duration. Fewer than one rate in 30..220 bpm, or a record under 10 s, can't
 * be analysed (100); under 80 % such rates is interference (3); else the rhythm is irregular,
 * atrial fibrillation (1), when the mean change between successive rates exceeds 15 % of the mean,
 * and normal (0) otherwise. The mean gives the pace: under 60 slow (1), over 100 fast (2). The
 * result is there {@link #analysisMillis} after the upload; until then the report is analysing (-1).
 */
public final class ReportApi {

    /** A long-range report shorter than this gives no report. */
    public static final long LONG_RANGE_MIN_MILLIS = 30 * 60 * 1000L;

    public static final class Report {
        public final long reportId;
        public final long profileId;
        long deviceId;
        int deviceType;
        long startTime;
        long duration;
        String filePath;
        public String pdfPath;
        int[] heartRates = new int[0];
        boolean localUpload;
        boolean newVersion;
        int speed = 2;
        int lead = 2;
        String label = "";
        String memo = "";
        volatile long readyAt;

        Report(long reportId, long profileId) {
            this.reportId = reportId;
            this.profileId = profileId;
        }
    }

    public static final class LongRange {
        public final long reportId;
        public final long profileId;
        long recordTime;
        long duration;
        boolean uploaded;
        String pdfFilePath;
        String doctorName;
        String doctorTitle;
        String result;
        long resultTime;

        LongRange(long reportId, long profileId) {
            this.reportId = reportId;
            this.profileId = profileId;
        }
    }

    /** One account's reports, kept as the account's "report" module state. */
    static final class Reports {
        final List<Report> shorts = new ArrayList<>();
        final List<LongRange> longs = new ArrayList<>();
    }

    /** How long the server takes to analyse a new report. */
    public volatile long analysisMillis = 3000;

    private final StubServer server;
    private long nextId = 1000;

    ReportApi(StubServer s) {
        server = s;
        s.api("POST", "client/report/add", true, this::add);
        s.api("POST", "client/report/symptom/edit", true, c -> {
            Report r = find(c);
            r.label = c.param("label") == null ? "" : c.param("label");
            r.memo = c.param("memo") == null ? "" : c.param("memo");
            return null;
        });
        s.api("GET", "client/report/short/list", true, this::shortList);
        s.api("GET", "client/report/detail", true, c -> detail(c.account, find(c)));
        s.api("GET", "client/report/algorithm/result", true, c -> new Analysis(find(c)).model);
        s.api("GET", "client/report/longTerm/list", true, this::longList);
        s.api("GET", "client/report/longTerm/detail", true, c -> longDetail(c.account, findLong(c)));
        s.api("GET", "client/report/type", true, c -> {
            JsonObject o = new JsonObject();
            long profile = currentProfile(c.account);
            o.addProperty("type", of(c.account).longs.stream().anyMatch(l -> l.profileId == profile) ? 1 : 0);
            return o;
        });
        s.api("POST", "client/report/pdf/upload", true, c -> {
            find(c).pdfPath = c.need("pdfPath");
            return null;
        });
        s.api("GET", "client/report/v3/pdf/get", true, c -> {
            Report r = find(c);
            if (r.pdfPath == null) throw StubServer.fail("报告PDF不存在");
            return server.gson.toJsonTree(r.pdfPath);
        });
        s.api("GET", "client/report/longTerm/profile/detail/get", true, c -> longPdfData(c.account, findLong(c)));
    }

    /** For tests: a report of the profile as the app's upload would leave it (its data file unchecked). */
    public Report addReport(String mobile, long profileId, long startTime, long duration, String filePath,
                            boolean newVersion, int... heartRates) {
        UserApi.Account a = server.users().account(mobile);
        Report r = new Report(nextId++, profileId);
        r.startTime = startTime;
        r.duration = duration;
        r.filePath = filePath;
        r.newVersion = newVersion;
        r.heartRates = heartRates;
        r.deviceType = deviceType(a, 0);
        r.speed = a.speed;
        r.lead = a.lead;
        r.readyAt = System.currentTimeMillis() + analysisMillis;
        of(a).shorts.add(r);
        return r;
    }

    /** For tests: the server's analysis of the report is done now. */
    public void finishAnalysis(Report r) {
        r.readyAt = 0;
    }

    /** For tests: the reports of the account with this mobile. */
    public List<Report> reports(String mobile) {
        return of(server.users().account(mobile)).shorts;
    }

    /** For tests: the symptoms filled in for a report, "label|memo". */
    public String symptoms(Report r) {
        return r.label + "|" + r.memo;
    }

    /** For tests: a long-range recording of the profile; uploaded says whether its whole data is in. */
    public LongRange addLongRange(String mobile, long profileId, long recordTime, long duration,
                                  boolean uploaded, String pdfFilePath) {
        LongRange l = new LongRange(nextId++, profileId);
        l.recordTime = recordTime;
        l.duration = duration;
        l.uploaded = uploaded;
        l.pdfFilePath = pdfFilePath;
        of(server.users().account(mobile)).longs.add(l);
        return l;
    }

    /** For tests: a doctor reads a long-range report. */
    public void readLongRange(LongRange l, String doctorName, String doctorTitle, String result) {
        l.doctorName = doctorName;
        l.doctorTitle = doctorTitle;
        l.result = result;
        l.resultTime = System.currentTimeMillis();
    }

    private Object add(Call c) {
        String filePath = c.need("filePath");
        if (!inOss(filePath)) throw StubServer.fail("报告数据文件不存在");
        long profileId = c.needLong("profileId");
        if (ProfileApi.find(c.account, profileId) == null) throw StubServer.fail("档案不存在");
        Report r = new Report(nextId++, profileId);
        r.deviceId = c.needLong("deviceId");
        r.deviceType = deviceType(c.account, r.deviceId);
        r.startTime = c.needLong("startTime");
        r.duration = c.needLong("timeLength");
        r.filePath = filePath;
        r.heartRates = parseRates(c.param("aveHrList"));
        r.localUpload = Boolean.parseBoolean(c.param("isLocalUpload"));
        r.newVersion = Boolean.parseBoolean(c.param("isNewVersion"));
        r.speed = c.account.speed;
        r.lead = c.account.lead;
        r.readyAt = System.currentTimeMillis() + analysisMillis;
        Reports rs = of(c.account);
        // one report a recording: an upload of the same recording again replaces the first
        rs.shorts.removeIf(o -> o.profileId == profileId && o.startTime == r.startTime);
        rs.shorts.add(r);
        JsonObject o = new JsonObject();
        o.addProperty("reportId", r.reportId);
        return o;
    }

    /** The server type (BindTypeInServer) of the account's device with this id; a card's (4) when it is not bound. */
    private static int deviceType(UserApi.Account a, long deviceId) {
        DeviceApi.Device d = a.module("device", DeviceApi.Devices::new).device;
        return d != null && d.deviceId == deviceId ? d.type : 4;
    }

    /** Whether the OSS URL the app saved names an object that is there. */
    private boolean inOss(String url) {
        try {
            URI u = URI.create(url);
            String host = u.getHost();
            String key = u.getRawPath().substring(1);
            return host != null && server.oss().get(host.substring(0, host.indexOf('.')), key) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The data the server analysed, filed as the report's filtered data in the recording format the
     * app's six-channel parser reads, the card's frames (ecgdsp.h): a multi-lead recording is that
     * already; a single-lead report file (ecgpatch.c) gives its filtered samples as frames of one
     * channel, stored beside it. Null without a data file.
     */
    private String filtered(Report r) {
        if (r.filePath == null || !inOss(r.filePath)) return null;
        URI u = URI.create(r.filePath);
        String bucket = u.getHost().substring(0, u.getHost().indexOf('.'));
        String key = u.getRawPath().substring(1);
        byte[] data = server.oss().get(bucket, key);
        if (data.length < 24 || !new String(data, 0, 4, StandardCharsets.US_ASCII).equals("ECGD")) return r.filePath;
        String filteredKey = key.replaceFirst("\\.dat$", "") + "_filtered.dat";
        if (server.oss().get(bucket, filteredKey) == null) {
            server.oss().put(bucket, filteredKey, frames(data), "application/octet-stream");
        }
        return u.getScheme() + "://" + u.getHost() + "/" + filteredKey;
    }

    /** Frames of 250 samples, 16 bits, no key, over -10..10 mV, of the report file's filtered samples. */
    private static byte[] frames(byte[] file) {
        ByteBuffer in = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        int n = Math.min(in.getInt(12), (file.length - 20) / 4);
        ByteBuffer out = ByteBuffer.allocate(22 * ((n + 249) / 250) + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        for (int from = 0; from < n; from += 250) {
            int count = Math.min(250, n - from);
            out.putShort((short) 22).putShort((short) 2).putShort((short) 1).putShort((short) 0)
                    .putInt(-10).putInt(10).putInt(count).putShort((short) (from / 250));
            for (int i = from; i < from + count; i++) {
                long q = Math.round(in.getFloat(20 + 4 * i) / 10 * 32768) + 32768;
                out.putShort((short) Math.max(0, Math.min(65535, q)));
            }
        }
        return out.array();
    }

    private static int[] parseRates(String s) {
        List<Integer> out = new ArrayList<>();
        if (s != null) {
            for (String part : s.split("[^0-9.]+")) {
                if (!part.isEmpty()) out.add((int) Math.round(Double.parseDouble(part)));
            }
        }
        return out.stream().mapToInt(Integer::intValue).toArray();
    }

    /** A report's results, worked out when asked (nothing until the analysis is done). */
    private static final class Analysis {
        int model = -1;
        String classify;
        int mean, min, max, pace, peakSum;
        long minTime, maxTime, slowTime, fastTime;

        Analysis(Report r) {
            if (System.currentTimeMillis() < r.readyAt) return;
            int[] hr = r.heartRates;
            long step = hr.length == 0 ? 0 : r.duration / hr.length;
            int valid = 0;
            long sum = 0;
            double beats = 0;
            min = Integer.MAX_VALUE;
            for (int i = 0; i < hr.length; i++) {
                if (hr[i] < 30 || hr[i] > 220) continue;
                valid++;
                sum += hr[i];
                beats += hr[i] * step / 60000.0;
                // the offsets within the recording, as the app adds them to its start
                if (hr[i] < min) { min = hr[i]; minTime = i * step; }
                if (hr[i] > max) { max = hr[i]; maxTime = i * step; }
                if (hr[i] < 60) slowTime += step;
                if (hr[i] > 100) fastTime += step;
            }
            if (valid == 0 || r.duration < 10000) {
                model = 100;
                min = 0;
            } else if (valid < hr.length * 0.8) {
                model = 3;
            } else {
                mean = (int) Math.round((double) sum / valid);
                peakSum = (int) Math.round(beats);
                double change = 0;
                for (int i = 1; i < hr.length; i++) change += Math.abs(hr[i] - hr[i - 1]);
                model = hr.length > 1 && change / (hr.length - 1) > 0.15 * mean ? 1 : 0;
                pace = mean < 60 ? 1 : mean > 100 ? 2 : 0;
            }
            if (model != 0 && model != 1) min = max = 0;
            classify = String.valueOf(model);
        }
    }

    private Object shortList(Call c) {
        long profile = currentProfile(c.account);
        List<Report> mine = new ArrayList<>();
        for (Report r : of(c.account).shorts) {
            if (r.profileId == profile) mine.add(r);
        }
        mine.sort(Comparator.comparingLong((Report r) -> r.startTime).reversed());
        JsonArray content = new JsonArray();
        for (Report r : page(mine, c)) content.add(item(c.account, r));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("totalElements", mine.size());
        return o;
    }

    private static <T> List<T> page(List<T> all, Call c) {
        int page = Math.max(1, c.optInt("page", 1));
        int size = Math.max(1, c.optInt("pageSize", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonObject item(UserApi.Account a, Report r) {
        Analysis an = new Analysis(r);
        JsonObject o = new JsonObject();
        o.addProperty("reportId", r.reportId);
        o.addProperty("aveHr", an.mean);
        o.addProperty("reportDate", r.startTime);
        o.addProperty("duration", r.duration);
        o.addProperty("heartPace", an.pace);
        o.addProperty("modelResult", an.model);
        if (an.classify != null) o.addProperty("classifyResult", an.classify);
        o.addProperty("deviceType", r.deviceType);
        o.addProperty("filePath", r.filePath);
        if (an.classify != null) o.addProperty("filteredFilePath", filtered(r));
        o.addProperty("speed", r.speed);
        o.addProperty("lead", r.lead);
        o.addProperty("isLocalUpload", r.localUpload);
        o.addProperty("isNewVersion", r.newVersion);
        ProfileApi.Profile p = ProfileApi.find(a, r.profileId);
        if (p != null) {
            o.addProperty("profileName", p.name);
            o.addProperty("gender", p.gender);
            o.addProperty("birthday", p.birthday);
        }
        return o;
    }

    private JsonObject detail(UserApi.Account a, Report r) {
        Analysis an = new Analysis(r);
        JsonObject o = item(a, r);
        o.remove("reportDate");
        o.remove("profileName");
        ProfileApi.Profile p = ProfileApi.find(a, r.profileId);
        if (p != null) {
            o.addProperty("name", p.name);
            o.addProperty("isMain", p.main ? 1 : 0);
            if (p.avatar != null) o.addProperty("avatar", p.avatar);
        }
        o.addProperty("profileId", r.profileId);
        o.addProperty("startTime", r.startTime);
        o.addProperty("deviceId", r.deviceId);
        o.addProperty("memo", r.memo);
        o.addProperty("label", r.label);
        o.addProperty("peakSum", an.peakSum);
        o.addProperty("maxHr", an.max);
        o.addProperty("minHr", an.min);
        o.addProperty("maxHRTime", an.maxTime);
        o.addProperty("minHRTime", an.minTime);
        o.addProperty("heartFastTime", an.fastTime);
        o.addProperty("heartSlowTime", an.slowTime);
        o.addProperty("af", an.model == 1 ? 1 : 0);
        o.addProperty("pb", 0);
        o.addProperty("tac", an.pace == 2 ? 1 : 0);
        o.addProperty("bra", an.pace == 1 ? 1 : 0);
        o.addProperty("isAbnormal", an.model > 0 || an.pace != 0 ? 1 : 0);
        return o;
    }

    private Object longList(Call c) {
        long profile = currentProfile(c.account);
        List<LongRange> mine = new ArrayList<>();
        for (LongRange l : of(c.account).longs) {
            if (l.profileId == profile) mine.add(l);
        }
        mine.sort(Comparator.comparingLong((LongRange l) -> l.recordTime).reversed());
        JsonArray content = new JsonArray();
        for (LongRange l : page(mine, c)) {
            JsonObject o = new JsonObject();
            o.addProperty("reportId", l.reportId);
            o.addProperty("reportStatus", status(l));
            o.addProperty("time", l.recordTime);
            if (l.result != null) o.addProperty("result", l.result);
            if (l.doctorName != null) o.add("doctor", doctor(l));
            content.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        return o;
    }

    /** 0 data not uploaded, 1 waiting for the doctor, 2 read, 3 too short for a report. */
    private static int status(LongRange l) {
        if (l.duration < LONG_RANGE_MIN_MILLIS) return 3;
        if (!l.uploaded) return 0;
        return l.result == null ? 1 : 2;
    }

    private static JsonObject doctor(LongRange l) {
        JsonObject d = new JsonObject();
        d.addProperty("name", l.doctorName);
        d.addProperty("title", l.doctorTitle);
        return d;
    }

    private JsonObject longDetail(UserApi.Account a, LongRange l) {
        JsonObject o = new JsonObject();
        ProfileApi.Profile p = ProfileApi.find(a, l.profileId);
        if (p != null) {
            o.addProperty("name", p.name);
            o.addProperty("gender", p.gender);
            o.addProperty("birthday", p.birthday);
        }
        o.addProperty("profileId", String.valueOf(l.profileId));
        o.addProperty("recordTime", l.recordTime);
        o.addProperty("duration", l.duration);
        if (l.pdfFilePath != null) o.addProperty("pdfFilePath", l.pdfFilePath);
        if (l.result != null) {
            JsonObject res = new JsonObject();
            res.addProperty("result", l.result);
            res.addProperty("doctorName", l.doctorName);
            res.addProperty("resultTime", l.resultTime);
            o.add("result", res);
        }
        // the short reports recorded during the long-range recording
        JsonArray list = new JsonArray();
        for (Report r : of(a).shorts) {
            if (r.profileId == l.profileId && r.startTime >= l.recordTime && r.startTime < l.recordTime + l.duration) {
                list.add(item(a, r));
            }
        }
        o.add("reportList", list);
        return o;
    }

    private JsonObject longPdfData(UserApi.Account a, LongRange l) {
        JsonObject o = new JsonObject();
        ProfileApi.Profile p = ProfileApi.find(a, l.profileId);
        if (p != null) {
            o.addProperty("name", p.name);
            o.addProperty("gender", p.gender);
            o.addProperty("birthday", p.birthday);
        }
        o.addProperty("profileId", l.profileId);
        o.addProperty("patientNo", String.valueOf(l.profileId));
        o.addProperty("reportId", l.reportId);
        o.addProperty("startTime", l.recordTime);
        o.addProperty("duration", l.duration);
        return o;
    }

    private Report find(Call c) {
        long id = c.needLong("reportId");
        for (Report r : of(c.account).shorts) {
            if (r.reportId == id) return r;
        }
        throw StubServer.fail("报告不存在");
    }

    private LongRange findLong(Call c) {
        long id = c.needLong("reportId");
        for (LongRange l : of(c.account).longs) {
            if (l.reportId == id) return l;
        }
        throw StubServer.fail("报告不存在");
    }

    private static long currentProfile(UserApi.Account a) {
        return a.module("profile", ProfileApi.Profiles::new).current;
    }

    private static Reports of(UserApi.Account a) {
        return a.module("report", Reports::new);
    }
}
