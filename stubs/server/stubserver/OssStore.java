// Stub server: stands in for Aliyun OSS on this machine (oss-cn-hangzhou / oss-cn-shanghai and their
// bucket hosts). Objects are kept in memory by bucket (from the Host header) and key; requests must
// be signed (OSS V1, header or presigned URL) with an STS key that the app server stand-in issued.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import stubserver.StubServer.Call;

/** OSS objects: PUT, GET (with Range); errors as OSS's XML. */
public final class OssStore {

    /** STS credentials lifetime. */
    public static final long TOKEN_MILLIS = 60 * 60 * 1000L;

    /** Query parameters that are part of the signed resource (OSS sub-resources). */
    private static final List<String> SUB_RESOURCES = Arrays.asList("acl", "append", "position", "security-token",
            "x-oss-process", "response-content-type", "response-content-language", "response-expires",
            "response-cache-control", "response-content-disposition", "response-content-encoding", "uploadId",
            "partNumber", "uploads", "delete", "symlink", "objectMeta", "restore", "tagging");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    public static final class Credential {
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        public final long expiresAt;

        Credential(String accessKeyId, String accessKeySecret, String securityToken, long expiresAt) {
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final class StoredObject {
        final byte[] data;
        final String contentType;
        final long lastModified = System.currentTimeMillis();

        StoredObject(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** "bucket/key" -> object */
    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    /**
     * Issued STS keys stay valid across server restarts in one JVM, as a real STS key does while
     * the app (and its cached key) goes on: tests start a new server per class in one app process.
     */
    private static final Map<String, Credential> credentials = new ConcurrentHashMap<>();
    private int requestSeq;

    /** Issues STS credentials; answered to the app as AliyunToken JSON. */
    public JsonObject issueToken() {
        long now = System.currentTimeMillis();
        credentials.values().removeIf(c -> c.expiresAt < now);
        Credential c = new Credential("STS." + randomText(20), randomText(30), randomText(64), now + TOKEN_MILLIS);
        credentials.put(c.accessKeyId, c);
        JsonObject o = new JsonObject();
        o.addProperty("accessKeyId", c.accessKeyId);
        o.addProperty("accessKeySecret", c.accessKeySecret);
        o.addProperty("securityToken", c.securityToken);
        o.addProperty("expiration", isoDate(c.expiresAt));
        return o;
    }

    /** For tests and other stand-ins: the object's bytes, or null. */
    public byte[] get(String bucket, String key) {
        StoredObject o = objects.get(bucket + "/" + key);
        return o == null ? null : o.data.clone();
    }

    /** For tests and other stand-ins: stores an object as a PUT would. */
    public void put(String bucket, String key, byte[] data, String contentType) {
        objects.put(bucket + "/" + key, new StoredObject(data.clone(), contentType));
    }

    MockResponse serve(Call c) throws Exception {
        String requestId = String.format("5F%022X", ++requestSeq);
        // virtual host <bucket>.oss-cn-xxx.aliyuncs.com; path style (/bucket/key) on the bare endpoint
        List<String> segments = HttpUrl.get("http://oss" + c.path).pathSegments();
        String path = String.join("/", segments);
        String bucket;
        String key;
        if (c.host.startsWith("oss-")) {
            int slash = path.indexOf('/');
            bucket = slash < 0 ? path : path.substring(0, slash);
            key = slash < 0 ? "" : path.substring(slash + 1);
        } else {
            bucket = c.host.substring(0, c.host.indexOf('.'));
            key = path;
        }
        // Any bucket name is accepted and every request must be signed, unlike OSS, which answers
        // NoSuchBucket for a bucket that does not exist and serves unsigned reads of a public-read
        // bucket.
        String denied = checkAuth(c, bucket, key);
        if (denied != null) {
            int sp = denied.indexOf(' ');
            return error(403, denied.substring(0, sp), denied.substring(sp + 1), requestId);
        }
        MockResponse r = new MockResponse()
                .addHeader("Server", "AliyunOSS")
                .addHeader("Date", httpDate(System.currentTimeMillis()))
                .addHeader("x-oss-request-id", requestId);
        String id = bucket + "/" + key;
        switch (c.method) {
            case "PUT": {
                // The request's Content-MD5 only goes into the signature and is never compared
                // with the body, unlike OSS, which refuses a mismatching upload with
                // InvalidDigest.
                StoredObject o = new StoredObject(c.body, c.header("Content-Type"));
                objects.put(id, o);
                return r.addHeader("ETag", etag(o.data))
                        .addHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(o.data)))
                        .addHeader("Content-MD5", Base64.getEncoder().encodeToString(md5(o.data)));
            }
            case "GET": {
                StoredObject o = objects.get(id);
                if (o == null) return error(404, "NoSuchKey", "The specified key does not exist.", requestId);
                r.addHeader("Content-Type", o.contentType == null ? "application/octet-stream" : o.contentType)
                        .addHeader("ETag", etag(o.data))
                        .addHeader("Last-Modified", httpDate(o.lastModified))
                        .addHeader("x-oss-object-type", "Normal")
                        .addHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(o.data)))
                        .addHeader("Accept-Ranges", "bytes");
                byte[] body = o.data;
                Matcher m = RANGE.matcher(String.valueOf(c.header("Range")));
                if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                    int n = o.data.length;
                    long from;
                    long to;
                    if (m.group(1).isEmpty()) {
                        from = Math.max(0, n - Long.parseLong(m.group(2)));
                        to = n - 1;
                    } else {
                        from = Long.parseLong(m.group(1));
                        to = m.group(2).isEmpty() ? n - 1 : Math.min(n - 1, Long.parseLong(m.group(2)));
                    }
                    // OSS ignores a range it can't satisfy and answers the whole object
                    if (from < n && from <= to) {
                        body = Arrays.copyOfRange(o.data, (int) from, (int) to + 1);
                        r.setResponseCode(206).addHeader("Content-Range", "bytes " + from + "-" + to + "/" + n);
                    }
                }
                return r.setBody(new okio.Buffer().write(body));
            }
            // HEAD and DELETE, which OSS answers for an object, get 405 MethodNotAllowed in this
            // stub.
            default:
                return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.",
                        requestId);
        }
    }

    /** Null when the request is signed with a live STS key, else "Code message". */
    private String checkAuth(Call c, String bucket, String key) throws Exception {
        String auth = c.header("Authorization");
        String keyId;
        String signature;
        String token;
        String dateOrExpires;
        if (auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4) {
            keyId = auth.substring(4, auth.lastIndexOf(':'));
            signature = auth.substring(auth.lastIndexOf(':') + 1);
            token = c.header("x-oss-security-token");
            // The Date header is only signed and never compared with the clock, unlike OSS, which
            // refuses a header-signed request whose Date is more than 15 minutes off with
            // RequestTimeTooSkewed.
            dateOrExpires = c.header("Date");
        } else if (c.query.containsKey("OSSAccessKeyId")) {
            keyId = c.query.get("OSSAccessKeyId");
            signature = c.query.get("Signature");
            token = c.query.get("security-token");
            dateOrExpires = c.query.get("Expires");
            long expires;
            try {
                expires = Long.parseLong(dateOrExpires);
            } catch (NumberFormatException e) {
                return "AccessDenied Invalid Expires.";
            }
            if (expires * 1000 < System.currentTimeMillis()) return "AccessDenied Request has expired.";
        } else {
            return "AccessDenied You have no right to access this object because of bucket acl.";
        }
        Credential cred = credentials.get(keyId);
        if (cred == null) return "InvalidAccessKeyId The OSS Access Key Id you provided does not exist in our records.";
        if (!cred.securityToken.equals(token)) return "InvalidSecurityToken The security token you provided is invalid.";
        if (cred.expiresAt < System.currentTimeMillis()) return "SecurityTokenExpired The security token you provided has expired.";
        String expected = sign(c, bucket, key, dateOrExpires, auth != null, cred.accessKeySecret);
        if (!expected.equals(signature)) {
            return "SignatureDoesNotMatch The request signature we calculated does not match the signature you provided.";
        }
        return null;
    }

    /**
     * OSS V1: base64(HmacSHA1(secret, VERB \n Content-MD5 \n Content-Type \n Date-or-Expires \n
     * x-oss-headers (lower-case, sorted) /bucket/key?sub-resources)).
     */
    private static String sign(Call c, String bucket, String key, String dateOrExpires, boolean byHeader,
                               String secret) throws Exception {
        StringBuilder s = new StringBuilder();
        s.append(c.method).append('\n');
        s.append(byHeader ? nz(c.header("Content-MD5")) : "").append('\n');
        s.append(byHeader ? nz(c.header("Content-Type")) : "").append('\n');
        s.append(nz(dateOrExpires)).append('\n');
        if (byHeader) {
            TreeMap<String, String> oss = new TreeMap<>();
            for (String name : c.headers.names()) {
                String lower = name.toLowerCase(Locale.ROOT);
                if (lower.startsWith("x-oss-")) oss.put(lower, c.headers.get(name).trim());
            }
            oss.forEach((k, v) -> s.append(k).append(':').append(v).append('\n'));
        }
        s.append('/').append(bucket).append('/').append(key);
        TreeMap<String, String> sub = new TreeMap<>();
        for (Map.Entry<String, String> e : c.query.entrySet()) {
            if (SUB_RESOURCES.contains(e.getKey())) sub.put(e.getKey(), e.getValue());
        }
        char sep = '?';
        for (Map.Entry<String, String> e : sub.entrySet()) {
            s.append(sep).append(e.getKey());
            if (!e.getValue().isEmpty()) s.append('=').append(e.getValue());
            sep = '&';
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static MockResponse error(int status, String code, String message, String requestId) {
        return new MockResponse().setResponseCode(status)
                .addHeader("Server", "AliyunOSS")
                .addHeader("x-oss-request-id", requestId)
                .addHeader("Content-Type", "application/xml")
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>stub-server</HostId>\n</Error>\n");
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private String randomText(int n) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static byte[] md5(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    private static String etag(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder("\"");
        for (byte b : md5(data)) sb.append(String.format("%02X", b));
        return sb.append('"').toString();
    }

    private static String httpDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    private static String isoDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    /** CRC-64/XZ (ECMA-182, reflected): OSS's x-oss-hash-crc64ecma. */
    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int n = 0; n < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            CRC_TABLE[n] = c;
        }
    }

    static long crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) crc = CRC_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        return ~crc;
    }
}
