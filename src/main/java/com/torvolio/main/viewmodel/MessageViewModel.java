/*
 * Loads a profile's messages page by page, using a PageLoader that tracks the current page and
 * receives the results.
 */
package com.torvolio.main.viewmodel;

import com.torvolio.main.bean.MessageBean;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.utils.PageLoader;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

public class MessageViewModel extends BaseViewModel {

    private PageLoader<MessageBean> messagePageLoader;

    private final HomeProvider provider = new HomeProvider();

    /**
     * loadStart is called before getCurrentPage is read, so the page requested is whatever the
     * loader holds after being told whether this is a refresh. The loader's own callback receives
     * the list.
     */
    public void getMessageList(long profileId, boolean isRefresh) {
        getMessagePageLoader().loadStart(isRefresh);
        provider.getMessageList(profileId, getMessagePageLoader().getCurrentPage(), getMessagePageLoader().getLoadCallback());
    }

    /**
     * Created on first use with this view model as owner and reused afterwards, so paging state
     * persists across calls.
     */
    public PageLoader<MessageBean> getMessagePageLoader() {
        if (messagePageLoader == null) {
            messagePageLoader = new PageLoader<>(this);
        }
        return messagePageLoader;
    }
}
