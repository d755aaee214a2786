/*
 * Drives the sign-up, login, password, account and feedback screens under Robolectric, tapping and
 * typing through shared helpers against a stub server started once for the class. Verification
 * codes are read back from the server after the app requests them. Results are checked on both
 * sides: in the app (login state, token, started screen, toast) and on the server (stored password
 * hash, removed account, feedback record). Each test uses its own mobile number, because server
 * state lasts across tests. Routing is reset before each test and screens are closed after.
 */
package com.torvolio.user;

import static com.torvolio.TestSupport.findText;
import static com.torvolio.TestSupport.register;
import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.waitUntil;
import static com.torvolio.user.UserTestSupport.addProfile;
import static com.torvolio.user.UserTestSupport.click;
import static com.torvolio.user.UserTestSupport.loginByPassword;
import static com.torvolio.user.UserTestSupport.openLanding;
import static com.torvolio.user.UserTestSupport.startedScreen;
import static com.torvolio.user.UserTestSupport.submitPasswordLogin;
import static com.torvolio.user.UserTestSupport.type;
import static com.torvolio.user.UserTestSupport.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.TestSupport;
import com.torvolio.common.activity.common.AccountCancelTipActivity;
import com.torvolio.common.component.AliyunService;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.profile.activity.FirstTimeAddProfileActivity;
import com.torvolio.user.activity.AccountSecurityActivity;
import com.torvolio.user.activity.ChangePasswordActivity;
import com.torvolio.user.activity.FeedbackActivity;
import com.torvolio.user.activity.ForgetPwdActivity;
import com.torvolio.user.activity.LoginActivity;
import com.torvolio.user.activity.LoginFirstActivity;
import com.torvolio.user.activity.RegisterActivity;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.ui.view.CountEditText;
import com.ixlevia.common.utils.MD5;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.UserApi;

/** The user screens driven as a user does, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    /**
     * One server for the whole class. Accounts from earlier tests remain on it, which is why each
     * test picks a new mobile.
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
        // Resets routing before each test, so screens open from this test's application.
        TestSupport.routeFromThisApplication();
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    @Test
    public void registerThenLoginByPassword() {
        String mobile = "13500000001";
        LoginFirstActivity landing = openLanding();
        click(landing.findViewById(R.id.btnRegister));
        RegisterActivity regist = startedActivity(RegisterActivity.class);
        type(regist, R.id.idPhone, mobile);
        // The stub records each code it would send. lastCode returns it for the same mobile and
        // purpose.
        click(findText(regist, "获取验证码"));
        waitForToast("验证码已发送");
        type(regist, R.id.idCode, server.users().lastCode(mobile, UserApi.Purpose.REGISTER));
        type(regist, R.id.idPwd, "secret1");
        // The privacy box must be ticked before submitting. click asserts the view is enabled and
        // shown before tapping it.
        click(regist.findViewById(R.id.ckPrivacy));
        click(findText(regist, "注册"));

        // registered with the password, logged in with it at once, and sent to the first profile
        waitUntil("the login after registering", () -> App.get().isLogined());
        UserApi.Account account = server.users().account(mobile);
        // The stored password must equal MD5.getMD5 of the typed text with flag true, not the text
        // itself.
        assertEquals(MD5.getMD5("secret1", true), account.password);
        assertEquals(account.token, App.get().getToken());
        assertEquals(account.uid, App.get().getApiUid());
        // The next started screen is the first-time profile screen, and registration and landing
        // have both finished.
        assertEquals(FirstTimeAddProfileActivity.class.getName(), startedScreen());
        assertTrue(regist.isFinishing() && landing.isFinishing());

        App.get().logout();
        assertFalse(App.get().isLogined());
        // startedActivity takes the landing that logout opened, and the same password then logs in
        // again.
        loginByPassword(startedActivity(LoginFirstActivity.class), mobile, "secret1");
        assertEquals(server.users().account(mobile).token, App.get().getToken());
    }

    @Test
    public void loginByCode() throws Exception {
        String mobile = "13500000002";
        // Registers through the API, not the screens. addProfile makes the login answer carry a
        // profile.
        register(server, mobile, "secret1");
        addProfile(mobile, "secret1", "张三");
        LoginFirstActivity landing = openLanding();
        click(landing.findViewById(R.id.btnLogin));
        LoginActivity login = startedActivity(LoginActivity.class);
        type(login, R.id.idPhone, mobile);
        click(findText(login, "获取验证码"));
        waitForToast("验证码已发送");
        // the number stays as sent while the code counts down
        assertFalse(login.findViewById(R.id.idPhone).isEnabled());
        type(login, R.id.idCode, server.users().lastCode(mobile, UserApi.Purpose.LOGIN));
        click(login.findViewById(R.id.ckPrivacy));
        click(findText(login, "登录"));

        waitUntil("the login", () -> App.get().isLogined());
        assertEquals(server.users().account(mobile).token, App.get().getToken());
        // the account has a profile: it is cached and the first-time profile is not opened
        assertEquals("张三", ProfileDB.getAll().get(0).getName());
        assertNotEquals(FirstTimeAddProfileActivity.class.getName(), startedScreen());
        assertTrue(login.isFinishing() && landing.isFinishing());
    }

    @Test
    public void wrongCodeAndWrongPasswordShowTheServersMessage() throws Exception {
        String mobile = "13500000003";
        register(server, mobile, "secret1");
        click(openLanding().findViewById(R.id.btnLogin));
        LoginActivity login = startedActivity(LoginActivity.class);
        type(login, R.id.idPhone, mobile);
        click(findText(login, "获取验证码"));
        waitForToast("验证码已发送");
        String code = server.users().lastCode(mobile, UserApi.Purpose.LOGIN);
        // The typed code always differs from the real one: if the server sent "000000", "111111"
        // is typed; otherwise "000000".
        type(login, R.id.idCode, "000000".equals(code) ? "111111" : "000000");
        click(login.findViewById(R.id.ckPrivacy));
        click(findText(login, "登录"));
        waitForToast("验证码错误");

        // Switches the same screen to password mode and tries "secret2" against the registered
        // "secret1".
        click(login.findViewById(R.id.tvChangeLoginMethod));
        type(login, R.id.idPwd, "secret2");
        click(findText(login, "登录"));
        waitForToast("密码错误");
        // Neither failure logs in or closes the screen.
        assertFalse(App.get().isLogined());
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetPassword() throws Exception {
        String mobile = "13500000004";
        register(server, mobile, "secret1");
        click(openLanding().findViewById(R.id.btnLogin));
        LoginActivity login = startedActivity(LoginActivity.class);
        // The forget-password link is used only after switching to password mode, so the switch
        // comes first.
        click(login.findViewById(R.id.tvChangeLoginMethod));
        click(login.findViewById(R.id.idForgetPwd));
        ForgetPwdActivity reset = startedActivity(ForgetPwdActivity.class);
        assertTrue(findText(reset, "重置密码") != null);
        type(reset, R.id.idPhone, mobile);
        click(findText(reset, "获取验证码"));
        waitForToast("验证码已发送");
        type(reset, R.id.idCode, server.users().lastCode(mobile, UserApi.Purpose.FORGOT_PASSWORD));
        type(reset, R.id.idPwd, "secret2");
        click(findText(reset, "完成"));

        waitForToast("密码已重置，请使用新密码登录");
        assertEquals(MD5.getMD5("secret2", true), server.users().account(mobile).password);
        assertTrue(reset.isFinishing());
        // The login screen behind the reset screen stays open in password mode, so it can log in
        // with the new password directly.
        submitPasswordLogin(login, mobile, "secret2");
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        String mobile = "13500000005";
        registerAndLogin(mobile);
        // Keeps the old token to show that logging in again issues a new one.
        String oldToken = App.get().getToken();
        IntentUtils.goToChangePwd();
        ChangePasswordActivity change = startedActivity(ChangePasswordActivity.class);
        type(change, R.id.idOldPwd, "secret1");
        type(change, R.id.idPwd, "secret2");
        click(findText(change, "完成"));

        waitForToast("密码修改成功，请重新登录");
        assertEquals(MD5.getMD5("secret2", true), server.users().account(mobile).password);
        assertTrue(change.isFinishing());
        // After the change the app opens the login screen; the old session is no longer used.
        LoginActivity login = startedActivity(LoginActivity.class);
        click(login.findViewById(R.id.tvChangeLoginMethod));
        submitPasswordLogin(login, mobile, "secret2");
        // The new token must differ from the old one and match the server's current token.
        assertNotEquals(oldToken, App.get().getToken());
        assertEquals(server.users().account(mobile).token, App.get().getToken());
    }

    @Test
    public void accountSecurityShowsTheMobile() {
        String mobile = "13500000006";
        registerAndLogin(mobile);
        IntentUtils.goToAccountSecurity();
        AccountSecurityActivity security = startedActivity(AccountSecurityActivity.class);
        waitUntil("the mobile", () -> findText(security, mobile) != null);

        // WeChat is not installed here: switching the binding on says so and binds nothing
        click(security.findViewById(R.id.idWechatToggle));
        waitForToast("您还没有安装微信，请安装后再试");
        // The failed toggle leaves the account's third-party list empty on the server.
        assertTrue(server.users().account(mobile).thirdParty.isEmpty());
    }

    @Test
    public void cancelAccountAndLandLoggedOut() {
        String mobile = "13500000007";
        registerAndLogin(mobile);
        IntentUtils.goToAccountSecurity();
        AccountSecurityActivity security = startedActivity(AccountSecurityActivity.class);
        waitUntil("the mobile", () -> findText(security, mobile) != null);
        click(security.findViewById(R.id.idCancelAccount));
        // The confirm id comes from the common module's R, since the dialog's layout belongs
        // there.
        click(ShadowDialog.getLatestDialog().findViewById(com.torvolio.common.R.id.idConfirm));

        waitUntil("the cancel tip", () -> AccountCancelTipActivity.class.getName().equals(startedScreen()));
        // The server's account is gone (null) before the tip screen is used.
        assertNull(server.users().account(mobile));
        AccountCancelTipActivity tip = startedActivity(AccountCancelTipActivity.class);
        click(tip.findViewById(com.torvolio.common.R.id.idConfirm));
        // Confirming the tip logs out and finishes both the tip and the security screen.
        assertFalse(App.get().isLogined());
        assertTrue(tip.isFinishing() && security.isFinishing());
        // After logout the app must land on the login landing.
        startedActivity(LoginFirstActivity.class);
    }

    @Test
    public void sendFeedbackWithAPhoto() throws Exception {
        String mobile = "13500000008";
        registerAndLogin(mobile);
        // the OSS token that the login's AliyunService fetches (a started service is not created here)
        Robolectric.buildService(AliyunService.class).create().startCommand(0, 1);
        // The test waits for OSSManager to hold a token before opening feedback.
        waitUntil("the OSS token", () -> OSSManager.getAliyunToken() != null);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        // These exact bytes are compared with the uploaded object at the end.
        byte[] jpeg = "a photo of the problem".getBytes(StandardCharsets.UTF_8);
        Files.write(picture.toPath(), jpeg);
        TestSupport.Gallery.picture = picture;
        Robolectric.setupContentProvider(TestSupport.Gallery.class, "media");
        // Grants the permissions in advance, so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        IntentUtils.goToFeedback();
        FeedbackActivity feedback = startedActivity(FeedbackActivity.class);
        RecyclerView photos = feedback.findViewById(R.id.idPhotoRecyclerview);
        // The first item's image starts the picker.
        click(photos.getChildAt(0).findViewById(R.id.id_imageview));
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick request with the media Uri, as a gallery would.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        TestSupport.settle();
        // After one pick the photo list holds two items.
        assertEquals(2, photos.getAdapter().getItemCount());
        CountEditText content = feedback.findViewById(R.id.idContent);
        content.getEditText().setText("测量时心率显示不全");
        click(feedback.findViewById(R.id.idSend));

        waitUntil("the feedback", () -> !server.users().feedbacks().isEmpty());
        UserApi.Feedback sent = server.users().feedbacks().get(0);
        assertEquals("测量时心率显示不全", sent.content);
        assertEquals(server.users().account(mobile).uid, sent.uid);
        assertEquals(1, sent.screenshots.size());
        URI url = URI.create(sent.screenshots.get(0));
        // The host is the "vdpics" bucket. With no query, the saved URL carries no signature, and
        // its path lies under the "release" prefix.
        assertEquals("vdpics.oss-cn-hangzhou.aliyuncs.com", url.getHost());
        assertNull(url.getQuery());
        assertTrue(url.getPath().startsWith("/release/"));
        // The object key is the URL path without its leading slash, and its bytes must equal what
        // was written.
        assertArrayEquals(jpeg, server.oss().get("vdpics", url.getPath().substring(1)));
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    /** An account registered on the server and logged in through the login screens. */
    private static void registerAndLogin(String mobile) {
        // register throws checked exceptions. They are wrapped in AssertionError so test methods
        // need not declare throws and a failure still fails the test.
        try {
            register(server, mobile, "secret1");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Logs in through the screens, not the API, so the app holds the session the tests rely
        // on.
        loginByPassword(openLanding(), mobile, "secret1");
    }
}
