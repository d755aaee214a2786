/*
 * Drives the two request callbacks by hand, with no network, and checks what each outcome writes
 * into a shared BaseViewModel: the page status, the loadDataFinish signal, the dialog fields and
 * the toast. The loading callback goes through start, an empty success, a filled success, a
 * failure and no network in one sequence, so each assertion sees the state the previous call left.
 * In the dialog test, the toast is read only after the main looper has been idled, and its text
 * comes from the id_message view of the toast's own view.
 */
package com.ixlevia.baseapp.network.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.baseapp.viewmodel.BaseViewModel.Status;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The callbacks that turn a request's outcome into the view model's page status, dialog and toast. */
@RunWith(RobolectricTestRunner.class)
public class NetCallbacksTest {

    private final BaseViewModel viewModel = new BaseViewModel();

    @Test
    public void loadingCallbackSetsThePageStatus() {
        LoadingNetCallback<Object> callback = new LoadingNetCallback<>(viewModel, true);
        // A one-element array, so the anonymous listener can count; a local int could not be
        // changed from inside it.
        int[] finished = {0};
        viewModel.loadDataFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                finished[0]++;
            }
        });
        callback.onStart();
        assertEquals(Status.Loading, viewModel.status.get());
        // An empty list is the empty-page case: status becomes Empty, and the count below shows
        // that loadDataFinish fired once.
        callback.onSucceed(Collections.emptyList());
        assertEquals(Status.Empty, viewModel.status.get());
        // an empty page ends the refresh too
        assertEquals(1, finished[0]);
        // Any non-empty value counts as data and gives Success.
        callback.onSucceed("data");
        assertEquals(Status.Success, viewModel.status.get());
        // A failure sets Fail and passes the message to showToast unchanged.
        callback.onFailed("服务器繁忙");
        assertEquals(Status.Fail, viewModel.status.get());
        assertEquals("服务器繁忙", viewModel.showToast.get());
        // No network also ends in Fail; no toast text is checked for it.
        callback.onNoNet();
        assertEquals(Status.Fail, viewModel.status.get());
    }

    @Test
    public void dialogCallbackShowsTheWaitDialogAndTheFailure() {
        // Only the view model is passed; there is no boolean argument as with LoadingNetCallback.
        DialogNetCallback<Object> callback = new DialogNetCallback<>(viewModel);
        callback.onStart();
        assertTrue(viewModel.showDialog.get());
        assertEquals("加载中...", viewModel.dialogMsg.get());
        callback.onFailed("验证码错误");
        // The failure hides the wait dialog, and its message then appears in a toast.
        assertFalse(viewModel.showDialog.get());
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.id_message);
        assertEquals("验证码错误", message.getText().toString());
    }
}
