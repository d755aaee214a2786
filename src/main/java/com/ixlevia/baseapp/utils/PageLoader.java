/*
 * Tracks the page number and the accumulated items for a paged list tied to a BaseViewModel.
 * Callers run loadStart before each request and pass getLoadCallback to the network call. The
 * callback then fills or replaces datas, adjusts currentPage, sets the view model's status to
 * Empty, Success or Fail, and fires loadDataFinish on every outcome.
 */
package com.ixlevia.baseapp.utils;

import androidx.databinding.ObservableArrayList;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.baseapp.viewmodel.BaseViewModel.Status;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

/**
 * 描述：分页请求辅助类。
 */
public class PageLoader<T> {
    /** 当前页数 */
    private int currentPage;
    /** 加载完成之后的回调 */
    private NetCallback<List<T>> loadCallback;
    /** 当前数据 */
    private ObservableArrayList<T> datas = new ObservableArrayList<>();
    /** 是下拉刷新还是上拉加载 */
    private boolean isRefresh = true;
    /** viewModel 用于停止刷新加载控件 */
    private BaseViewModel viewModel;
    /** 是否显示联网失败的toast */
    private boolean showToast;

    public PageLoader(BaseViewModel viewModel) {
        this(viewModel, false);
    }

    public PageLoader(BaseViewModel viewModel, boolean showToast) {
        this.viewModel = viewModel;
        this.showToast = showToast;
        // A null view model is rejected because every completion path writes to its status and
        // loadDataFinish.
        if (viewModel == null) {
            throw new IllegalArgumentException("viewModel can not be null");
        }
    }

    public void loadStart(boolean refresh) {
        isRefresh = refresh;
        // A refresh resets to page 1 and a load-more advances by one, so the request should read
        // getCurrentPage after this call.
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
    }

    /** 加载数据成功时使用 */
    private void loadSuccess(ObservableArrayList<T> datas, List<T> data) {
        if (isRefresh) {
            // The same list instance is cleared and refilled, so observers holding getDatas keep
            // working.
            datas.clear();
        }
        if (!CommonUtils.listIsEmpty(data)) {
            datas.addAll(data);
        } else {
            // An empty page undoes the increment, so the next load-more asks for the same page
            // again. For example, an empty page 3 leaves currentPage at 2, and loadStart(false)
            // goes back to 3. An empty refresh drops it to 0.
            currentPage--;
        }
        // The status reflects the whole list, not the last page, so an empty load-more on a filled
        // list still reports Success.
        if (CommonUtils.listIsEmpty(datas)) {
            viewModel.status.set(Status.Empty);
        } else {
            viewModel.status.set(Status.Success);
        }
        viewModel.loadDataFinish.notifyChange();
    }

    /** 加载数据失败时使用 */
    private void loadFailed() {
        viewModel.status.set(Status.Fail);
        // A failed refresh returns to page 1 and a failed load-more steps back one page, so a
        // retry repeats the failed page.
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage--;
        }
        viewModel.loadDataFinish.notifyChange();
    }

    public NetCallback<List<T>> getLoadCallback() {
        if (loadCallback == null) {
            // Created lazily and then reused, so every request reports into this loader's shared
            // state.
            loadCallback = new PageCallback();
        }
        return loadCallback;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public ObservableArrayList<T> getDatas() {
        return datas;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /** 请求网络数据的callback */
    public class PageCallback extends NetCallback<List<T>> {
        @Override
        public void onNoNet() {
            super.onNoNet();
            loadFailed();
        }

        @Override
        public void onSucceed(List<T> data) {
            super.onSucceed(data);
            loadSuccess(datas, data);
        }

        @Override
        public void onFailed(String msg) {
            super.onFailed(msg);
            loadFailed();
            // Only this failure path can raise a toast; onNoNet never sets showToast.
            if (showToast) {
                viewModel.showToast.set(msg);
            }
        }
    }
}
