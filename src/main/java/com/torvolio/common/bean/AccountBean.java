package com.torvolio.common.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torvolio.common.BR;

/**
 * Account info: the bound mobile and which third-party accounts are bound. Observable, so the
 * account security screen follows a change of any property. Wire keys mobile, bindWechat, bindQQ,
 * bindBlog.
 */
public class AccountBean extends BaseObservable {
    private String mobile;
    private boolean bindWechat;
    private boolean bindQQ;
    private boolean bindBlog;

    @Bindable
    public String getMobile() {
        return mobile;
    }

    @Bindable
    public boolean isBindWechat() {
        return bindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        this.bindWechat = bindWechat;
        notifyPropertyChanged(BR.bindWechat);
    }

    @Bindable
    public boolean isBindQQ() {
        return bindQQ;
    }

    @Bindable
    public boolean isBindBlog() {
        return bindBlog;
    }
}
