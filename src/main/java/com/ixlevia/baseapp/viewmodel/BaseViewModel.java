package com.ixlevia.baseapp.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * Base view model. The screen observes status (page loading state), showDialog and dialogMsg (the
 * wait dialog) and showToast; loadDataFinish is notified when a load ends, to stop refresh
 * controls.
 */
public class BaseViewModel extends ViewModel {

    public enum Status {
        NONE, Loading, Success, Fail, Error, Empty
    }

    public final ObservableField<Status> status = new ObservableField<>(Status.NONE);
    public final ObservableBoolean showDialog = new ObservableBoolean();
    public final ObservableField<String> dialogMsg = new ObservableField<>();
    public final ObservableBoolean dialogCancelable = new ObservableBoolean();
    public final ObservableField<String> showToast = new ObservableField<>();
    public final ObservableBoolean loadDataFinish = new ObservableBoolean();
}
