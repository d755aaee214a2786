package com.torvolio.user;

import static com.torvolio.TestSupport.api;
import static com.torvolio.TestSupport.findText;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.settle;
import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.toastText;
import static com.torvolio.TestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.user.activity.LoginActivity;
import com.torvolio.user.activity.LoginFirstActivity;

import org.robolectric.RuntimeEnvironment;

/** Set-up, waiting and view look-ups shared by the user screen tests. */
final class UserTestSupport {

    private UserTestSupport() {
    }

    /** Gives the account a profile on the server, so that its login answer carries one. */
    static void addProfile(String mobile, String password, String name) throws Exception {
        JsonObject user = loginAnswer(mobile, password);
        api(user.getAsJsonObject("loginInfo").get("token").getAsString(), "client/profile/add",
                "name", name, "gender", "1", "birthday", "642000000000");
    }

    /** The login landing, opened the way the app opens it when nobody is logged in. */
    static LoginFirstActivity openLanding() {
        IntentUtils.goToLoginFirst();
        return startedActivity(LoginFirstActivity.class);
    }

    /** From the landing to the login screen, switched to password login, and logged in. */
    static void loginByPassword(LoginFirstActivity landing, String mobile, String password) {
        click(landing.findViewById(R.id.btnLogin));
        LoginActivity login = startedActivity(LoginActivity.class);
        click(login.findViewById(R.id.tvChangeLoginMethod));
        submitPasswordLogin(login, mobile, password);
    }

    /** Fills the password login form (already in password mode), agrees and logs in. */
    static void submitPasswordLogin(LoginActivity login, String mobile, String password) {
        String before = App.get().getToken();
        type(login, R.id.idPhone, mobile);
        type(login, R.id.idPwd, password);
        click(login.findViewById(R.id.ckPrivacy));
        click(findText(login, "登录"));
        waitUntil("the login", () -> App.get().isLogined() && !App.get().getToken().equals(before));
    }

    /** The class name of the screen the app started last, or null. */
    static String startedScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertTrue("the field is not editable", field.isEnabled());
        field.setText(text);
        settle();
    }

    /** A tap: only an enabled, shown view takes it. */
    static void click(View view) {
        assertNotNull(view);
        assertTrue("the view is disabled", view.isEnabled());
        assertTrue("the view is not shown", view.isShown());
        view.performClick();
        settle();
    }

    static void waitForToast(String text) {
        waitUntil("the toast " + text, () -> text.equals(toastText()));
    }
}
