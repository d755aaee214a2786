/*
 * Reuses the register screen unchanged except that isForgotPwd answers true, putting it in
 * password-reset mode.
 */
package com.torvolio.user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;

/**
 * 找回密码：注册页面的重置密码模式
 */
@Route(path = RouterPath.User.FORGET_PWD)
public class ForgetPwdActivity extends RegisterActivity {

    @Override
    protected boolean isForgotPwd() {
        return true;
    }
}
