/*
 * Checks that when the server rejects a session it does not know, the app shows the login-expired
 * toast, clears the login, and never calls the request's own callback.
 */
package com.torvolio.common.component;

import static com.torvolio.TestSupport.toastText;
import static com.torvolio.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvolio.common.bean.AccountBean;
import com.torvolio.user.provider.UserProvider;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.network.callback.NetCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void aSessionTheServerNoLongerKnowsIsKickedOff() throws Exception {
        try (StubServer server = StubServer.start()) {
            // A token and uid in preferences are enough for isLogined to be true, but the server
            // has never issued this token.
            PreferenceUtils.setString("token", "token-of-another-login");
            PreferenceUtils.setString("uid", "7");
            assertTrue(App.get().isLogined());
            AtomicBoolean answered = new AtomicBoolean();
            new UserProvider().getAccountInfo(new NetCallback<AccountBean>() {
                @Override
                public void onSucceed(AccountBean data) {
                    answered.set(true);
                }

                @Override
                public void onFailed(String msg) {
                    answered.set(true);
                }
            });
            // The toast "登录已失效，请重新登录" (login expired, please log in again) marks the kick-off.
            // Afterwards the app is logged out and neither onSucceed nor onFailed has run.
            waitUntil("the kick-off", () -> "登录已失效，请重新登录".equals(toastText()));
            assertFalse(App.get().isLogined());
            assertFalse(answered.get());
        }
    }
}
