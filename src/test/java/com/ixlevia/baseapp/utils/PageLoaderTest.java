/*
 * Checks PageLoader's page counter and list merging against a real BaseViewModel, with every
 * status change recorded in lastStatus and every loadDataFinish signal counted in finished. Each
 * load is loadStart(refresh) followed by one call on getLoadCallback(), in that order, as a
 * request and then its answer. The first test covers appending and a refresh that replaces the
 * list. The second covers empty and failed pages, where a failed next page moves the counter back,
 * so the same page is asked for again.
 */
package com.ixlevia.baseapp.utils;

import static org.junit.Assert.assertEquals;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.baseapp.viewmodel.BaseViewModel.Status;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.databinding.Observable;

import org.junit.Test;

public class PageLoaderTest {

    private final BaseViewModel viewModel = new BaseViewModel();
    private final PageLoader<String> loader = new PageLoader<>(viewModel);
    private final AtomicInteger finished = new AtomicInteger();
    private Status lastStatus;

    {
        viewModel.loadDataFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                finished.incrementAndGet();
            }
        });
        viewModel.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Status is read inside the listener, so lastStatus holds the value of the latest
                // change.
                lastStatus = viewModel.status.get();
            }
        });
    }

    @Test
    public void pagesAppendAndRefreshStartsOver() {
        loader.loadStart(true);
        // A refresh starts at page 1.
        assertEquals(1, loader.getCurrentPage());
        loader.getLoadCallback().onSucceed(Arrays.asList("a", "b"));
        loader.loadStart(false);
        // Loading more after one successful page moves to page 2.
        assertEquals(2, loader.getCurrentPage());
        loader.getLoadCallback().onSucceed(Collections.singletonList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), loader.getDatas());
        assertEquals(Status.Success, lastStatus);

        loader.loadStart(true);
        loader.getLoadCallback().onSucceed(Collections.singletonList("d"));
        assertEquals(Collections.singletonList("d"), loader.getDatas());
        // Three successful loads give three finish signals, whether the load was a refresh or a
        // next page.
        assertEquals(3, finished.get());
    }

    @Test
    public void anEmptyOrFailedPageIsAskedForAgain() {
        loader.loadStart(true);
        loader.getLoadCallback().onSucceed(Collections.emptyList());
        assertEquals(Status.Empty, lastStatus);
        loader.loadStart(true);
        loader.getLoadCallback().onSucceed(Arrays.asList("a"));
        loader.loadStart(false);
        // An empty next page keeps Success because the list already holds "a". The empty refresh
        // above gave Empty.
        loader.getLoadCallback().onSucceed(Collections.emptyList());
        assertEquals(Status.Success, lastStatus);
        loader.loadStart(false);
        assertEquals(2, loader.getCurrentPage());
        loader.getLoadCallback().onFailed("网络异常");
        assertEquals(Status.Fail, lastStatus);
        // The failed page 2 is undone, so the next load-more asks for page 2 again.
        assertEquals(1, loader.getCurrentPage());
        loader.loadStart(true);
        loader.getLoadCallback().onNoNet();
        // A refresh that finds no network stays at page 1 and leaves the list as it was.
        assertEquals(1, loader.getCurrentPage());
        assertEquals(Arrays.asList("a"), loader.getDatas());
    }
}
