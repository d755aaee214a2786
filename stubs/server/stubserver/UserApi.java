// Stub server: stands in for the app's backend on this machine. The user API (client/user/...):
// accounts with the MD5 passwords the app sends, SMS codes (generated and logged, no SMS is sent),
// tokens, WeChat binding, the OSS STS token and feedback.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.Call;

/** The user API; paths as in com.torvolio.user.net.UserService. */
public final class UserApi {

    /** Third-party account types (parameter "type" of the bind and unbind calls). */
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_BLOG = 3;

    /** What an SMS code is for; a code is only good for the purpose and mobile it was sent for. */
    public enum Purpose { LOGIN, REGISTER, FORGOT_PASSWORD, BIND }

    /** Key of the mobile numbers the code-request calls send encrypted (AES/ECB/PKCS5Padding, Base64). */
    private static final byte[] MOBILE_KEY = "ecg-mobile-key16".getBytes(StandardCharsets.US_ASCII);

    public static final class Account {
        public final String uid;
        public final String mobile;
        /** The password as the app sends it (MD5, upper-case hex); null for an account made by WeChat login. */
        public volatile String password;
        public volatile String token;
        /** type -> the third-party identity (for WeChat: the auth code that stands for the user) */
        public final Map<Integer, String> thirdParty = new ConcurrentHashMap<>();
        /** Measuring settings, server codes: filter 1..3, lead (y-scale 5/10/20) 1..3, speed (12.5/25/50) 1..3. */
        public volatile int filter = 1;
        public volatile int lead = 2;
        public volatile int speed = 2;
        private final Map<String, Object> modules = new ConcurrentHashMap<>();

        Account(String uid, String mobile) {
            this.uid = uid;
            this.mobile = mobile;
        }

        /** The state another API keeps for this account (made on first use, gone with the account). */
        @SuppressWarnings("unchecked")
        public <T> T module(String name, Supplier<T> init) {
            return (T) modules.computeIfAbsent(name, k -> init.get());
        }
    }

    public static final class Feedback {
        public final String uid;
        public final String content;
        public final List<String> screenshots;

        Feedback(Account a, String content, List<String> screenshots) {
            this.uid = a.uid;
            this.content = content;
            this.screenshots = Collections.unmodifiableList(screenshots);
        }
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    private final Map<String, Account> byToken = new ConcurrentHashMap<>();
    /** purpose:mobile -> the last code sent */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** check_token -> WeChat identity of a WeChat login still waiting for its phone */
    private final Map<String, String> pendingWechat = new ConcurrentHashMap<>();
    private final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    private final List<BiConsumer<Account, JsonObject>> loginParts = new CopyOnWriteArrayList<>();
    private int nextUid = 10001;

    UserApi(StubServer s) {
        server = s;
        s.api("POST", "client/user/code/login", false, c -> sendCode(c, Purpose.LOGIN));
        s.api("POST", "client/user/code/register", false, c -> sendCode(c, Purpose.REGISTER));
        s.api("POST", "client/user/code/forgot", false, c -> sendCode(c, Purpose.FORGOT_PASSWORD));
        s.api("POST", "client/user/code/bind", false, c -> sendCode(c, Purpose.BIND));
        s.api("POST", "client/user/register", false, this::register);
        s.api("POST", "client/user/login", false, this::login);
        s.api("POST", "client/user/login/code", false, this::loginByCode);
        s.api("POST", "client/user/login/wechat", false, this::loginByWechat);
        s.api("POST", "client/user/phone/bind", false, this::bindPhone);
        s.api("POST", "client/user/password/reset", false, this::resetPassword);
        s.api("POST", "client/user/password/change", true, this::changePassword);
        s.api("GET", "client/user/account/info", true, this::accountInfo);
        s.api("POST", "client/user/third/bind", true, this::bindThird);
        s.api("POST", "client/user/third/unbind", true, this::unbindThird);
        s.api("GET", "client/user/oss/token", true, c -> server.oss().issueToken());
        s.api("POST", "client/user/umeng/token", true, c -> {
            c.need("umtoken");
            return null;
        });
        s.api("GET", "client/user/logout", true, c -> {
            byToken.remove(c.account.token);
            c.account.token = null;
            return null;
        });
        s.api("GET", "client/user/deregister", true, c -> {
            byToken.remove(c.account.token);
            byMobile.remove(c.account.mobile);
            return null;
        });
        s.api("POST", "client/user/feedback", true, this::feedback);
    }

    // ---- for tests and the other APIs -------------------------------------------------------

    /** The last code sent for this mobile and purpose and not used yet, or null. */
    public String lastCode(String mobile, Purpose purpose) {
        return codes.get(purpose + ":" + mobile);
    }

    public Account account(String mobile) {
        return byMobile.get(mobile);
    }

    public java.util.Collection<Account> accounts() {
        return byMobile.values();
    }

    public Account byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public List<Feedback> feedbacks() {
        return Collections.unmodifiableList(feedbacks);
    }

    /** Adds a part to every login answer (UserBean JSON), e.g. profileInfo or deviceInfo. */
    public void onLogin(BiConsumer<Account, JsonObject> part) {
        loginParts.add(part);
    }

    // ---- routes ------------------------------------------------------------------------------

    private Object sendCode(Call c, Purpose purpose) {
        String mobile = decryptMobile(c.need("mobile"));
        boolean exists = byMobile.containsKey(mobile);
        if (purpose == Purpose.REGISTER && exists) throw StubServer.fail("该手机号已注册");
        if ((purpose == Purpose.LOGIN || purpose == Purpose.FORGOT_PASSWORD) && !exists) {
            throw StubServer.fail("该手机号未注册");
        }
        if (purpose == Purpose.BIND) pendingIdentity(c);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + mobile, code);
        System.out.println("[stub-server] SMS code " + code + " for " + mobile + " (" + purpose + ")");
        return null;
    }

    private Object register(Call c) {
        String mobile = c.need("mobile");
        String password = c.need("password");
        if (byMobile.containsKey(mobile)) throw StubServer.fail("该手机号已注册");
        checkCode(Purpose.REGISTER, mobile, c.need("captcha"));
        newAccount(mobile).password = password;
        return null;
    }

    private Object login(Call c) {
        Account a = registered(c.need("mobile"));
        if (a.password == null || !a.password.equals(c.need("password"))) throw StubServer.fail("密码错误");
        return loggedIn(a);
    }

    private Object loginByCode(Call c) {
        Account a = registered(c.need("mobile"));
        checkCode(Purpose.LOGIN, a.mobile, c.need("captcha"));
        return loggedIn(a);
    }

    /** The auth code in access_token stands for the WeChat user. Unbound: answer a check_token to bind a phone with. */
    private Object loginByWechat(Call c) {
        String identity = c.need("access_token");
        Account a = ownerOf(TYPE_WECHAT, identity);
        if (a != null) return loggedIn(a);
        String checkToken = newToken();
        pendingWechat.put(checkToken, identity);
        JsonObject info = new JsonObject();
        info.addProperty("check_token", checkToken);
        info.addProperty("bind", false);
        JsonObject user = new JsonObject();
        user.add("loginInfo", info);
        return user;
    }

    /** Binds the phone to a pending WeChat login (making the account if the phone has none) and logs in. */
    private Object bindPhone(Call c) {
        String identity = pendingIdentity(c);
        String mobile = c.need("mobile");
        Account a = byMobile.get(mobile);
        if (a != null && a.thirdParty.containsKey(TYPE_WECHAT)) throw StubServer.fail("该手机号已绑定其他微信");
        checkCode(Purpose.BIND, mobile, c.need("captcha"));
        if (a == null) a = newAccount(mobile);
        a.thirdParty.put(TYPE_WECHAT, identity);
        pendingWechat.remove(c.need("check_token"));
        return loggedIn(a);
    }

    private Object resetPassword(Call c) {
        Account a = registered(c.need("mobile"));
        String password = c.need("password");
        checkCode(Purpose.FORGOT_PASSWORD, a.mobile, c.need("captcha"));
        a.password = password;
        return null;
    }

    private Object changePassword(Call c) {
        String old = c.need("old_password");
        String password = c.need("new_password");
        if (c.account.password == null || !c.account.password.equals(old)) throw StubServer.fail("原密码错误");
        c.account.password = password;
        return null;
    }

    private Object accountInfo(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("mobile", c.account.mobile);
        o.addProperty("bindWechat", c.account.thirdParty.containsKey(TYPE_WECHAT));
        o.addProperty("bindQQ", c.account.thirdParty.containsKey(TYPE_QQ));
        o.addProperty("bindBlog", c.account.thirdParty.containsKey(TYPE_BLOG));
        return o;
    }

    private Object bindThird(Call c) {
        String identity = c.need("access_token");
        int type = c.needInt("type");
        Account owner = ownerOf(type, identity);
        if (owner != null && owner != c.account) throw StubServer.fail("该第三方账号已绑定其他账号");
        c.account.thirdParty.put(type, identity);
        return null;
    }

    private Object unbindThird(Call c) {
        if (c.account.thirdParty.remove(c.needInt("type")) == null) throw StubServer.fail("尚未绑定该账号");
        return null;
    }

    private Object feedback(Call c) {
        String content = c.need("content");
        List<String> shots = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String url = c.param("screenshot" + i);
            if (url != null && !url.isEmpty()) shots.add(url);
        }
        feedbacks.add(new Feedback(c.account, content, shots));
        return null;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private Account registered(String mobile) {
        Account a = byMobile.get(mobile);
        if (a == null) throw StubServer.fail("该手机号未注册");
        return a;
    }

    private Account newAccount(String mobile) {
        Account a = new Account(String.valueOf(nextUid++), mobile);
        byMobile.put(mobile, a);
        return a;
    }

    private Account ownerOf(int type, String identity) {
        for (Account a : byMobile.values()) {
            if (identity.equals(a.thirdParty.get(type))) return a;
        }
        return null;
    }

    private String pendingIdentity(Call c) {
        String identity = pendingWechat.get(c.need("check_token"));
        if (identity == null) throw StubServer.fail("微信授权已失效，请重新登录");
        return identity;
    }

    /** Checks the code and uses it up (a wrong code leaves it valid). */
    private void checkCode(Purpose purpose, String mobile, String captcha) {
        String key = purpose + ":" + mobile;
        if (!captcha.equals(codes.get(key))) throw StubServer.fail("验证码错误");
        codes.remove(key);
    }

    /** A new token per login; the account's previous one stops working. Answers the UserBean JSON. */
    private JsonObject loggedIn(Account a) {
        if (a.token != null) byToken.remove(a.token);
        a.token = newToken();
        byToken.put(a.token, a);
        JsonObject info = new JsonObject();
        info.addProperty("bind", true);
        info.addProperty("uid", a.uid);
        info.addProperty("token", a.token);
        JsonObject user = new JsonObject();
        user.add("loginInfo", info);
        user.addProperty("speed", a.speed);
        user.addProperty("lead", a.lead);
        user.addProperty("filter", a.filter);
        for (BiConsumer<Account, JsonObject> part : loginParts) part.accept(a, user);
        return user;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String decryptMobile(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MOBILE_KEY, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw StubServer.fail("手机号格式错误");
        }
    }
}
