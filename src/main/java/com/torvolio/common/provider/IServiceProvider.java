/*
 * ARouter IProvider contract that clears unread message counts, for one admin id or all.
 */
package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IServiceProvider extends IProvider {
    void clearUnreadMsgCount(long adminId);

    void clearAllMsgCount();
}
