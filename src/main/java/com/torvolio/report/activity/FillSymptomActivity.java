/*
 * Symptom entry screen: the user picks tags and/or types a description, then the app saves them
 * and opens the web report detail page. An offline report (reportId 0 with an offlineReport) is
 * saved locally and the page opens at once. Otherwise the text goes to the server, and on success
 * a Timer polls the report every 2 s until an algorithm result exists, with a 10 s fallback. Every
 * exit runs through goToReportDetails(), which opens the page, posts an ADD_REPORT event and
 * finishes.
 */
package com.torvolio.report.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.report.R;
import com.torvolio.report.databinding.ActivityFillSymptomBinding;
import com.torvolio.report.provider.ReportProvider;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

@Route(path = RouterPath.Report.FILL_SYMPTOM)
public class FillSymptomActivity extends BaseActivity<ActivityFillSymptomBinding> {

    /**
     * Injected from the "offlineReport" extra; when reportId is 0, a non-null value means the
     * report is saved locally instead of on the server.
     */
    ReportSaveBean offlineReport;
    /**
     * 0 is the marker for a report that has no server id.
     */
    long reportId;
    private final ReportProvider provider = new ReportProvider();
    /**
     * Tag positions selected in the flow layout; null until the first selection event.
     */
    private Set<Integer> selectTagPosition;
    /**
     * Enables the finish button through data binding; true while at least one tag is selected or
     * the text is non-empty.
     */
    public ObservableBoolean canSumit = new ObservableBoolean(false);

    @Override
    public int inflateContentView() {
        return R.layout.activity_fill_symptom;
    }

    @Override
    public void init() {
        super.init();
        binding.setCanSubmit(canSumit);
    }

    @Override
    public void initView() {
        super.initView();
        // Array index equals tag position, so the same array labels the tags and turns selected
        // positions back into text.
        String[] mVals = new String[]{
                getString(R.string.report_status_detail_1),
                getString(R.string.report_status_detail_2),
                getString(R.string.report_status_detail_3),
                getString(R.string.report_status_detail_4),
                getString(R.string.report_status_detail_5),
                getString(R.string.report_status_detail_6),
                getString(R.string.report_status_detail_7),
                getString(R.string.report_status_detail_8),
                getString(R.string.report_status_detail_9),
                getString(R.string.report_status_detail_10),
                getString(R.string.report_status_detail_11),
                getString(R.string.report_status_detail_12),
        };
        binding.idTag.setAdapter(new TagAdapter<String>(Arrays.asList(mVals)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_symptom, binding.idTag, false);
                tv.setText(s);
                return tv;
            }
        });
        // Keeps the latest selection set and recomputes whether submitting is allowed.
        binding.idTag.setOnSelectListener(selectPosSet -> {
            FillSymptomActivity.this.selectTagPosition = selectPosSet;
            checkCanSubmit();
        });
        binding.idEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanSubmit();
            }
        });
        binding.idFinish.setOnClickListener(v -> {
            String inputDescription = binding.idEditText.getText();
            StringBuilder tags = new StringBuilder();
            // The labels are joined with ";" in the set's iteration order, and the trailing
            // separator is removed only when at least one was added; positions {0, 2} give
            // "label0;label2", and no selection gives "".
            if (selectTagPosition != null && selectTagPosition.size() > 0) {
                for (Integer pos : selectTagPosition) {
                    tags.append(mVals[pos]);
                    tags.append(";");
                }
                tags.delete(tags.length() - 1, tags.length());
            }
            editSymptom(tags.toString(), inputDescription);
        });
    }

    private void checkCanSubmit() {
        String inputDescription = binding.idEditText.getText();
        // For example, no tags but the text "cough" enables submit; no tags and empty text
        // disables it.
        if ((selectTagPosition != null && selectTagPosition.size() > 0) || !TextUtils.isEmpty(inputDescription)) {
            canSumit.set(true);
        } else {
            canSumit.set(false);
        }
    }

    private void editSymptom(String tags, String description) {
        // Offline report: the tags and text are stored on the local bean and the details page
        // opens with no network call.
        if (reportId == 0 && offlineReport != null) {
            offlineReport.setTags(tags);
            offlineReport.setContent(description);
            offlineReport.save();
            goToReportDetails();
            return;
        }
        // Polling starts only after the server accepts the edit; DialogNetCallback is bound to
        // this activity.
        provider.editSymptomDescription(reportId, tags, description, new DialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                startAlgorithmResultTimer();
            }
        });
    }

    private void startAlgorithmResultTimer() {
        Logger.w("==== startAlgorithmResultTimer 定时查询算法结果");
        if (!NetUtils.isConnected()) {
            goToReportDetails();
            return;
        }
        Logger.w("==== startAlgorithmResultTimer reportId " + reportId);
        // A non-cancelable loading dialog stays up until goToReportDetails() dismisses it.
        getDialog().setCancelable(false)
                .setShowMsg(getString(R.string.report_loading))
                .show();

        // The null check keeps a second call from creating another Timer and another fallback.
        if(mCheckTimer ==null){
            // Fallback: after 10 s the details page opens on the main thread even if no result has
            // arrived.
            Disposable subscribe = Observable.just(1).delay(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> goToReportDetails());
            mCheckTimer = new Timer();
            // The first poll runs after 2 s and then every 2 s on the Timer's thread.
            mCheckTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    provider.getNormalReportDetails(reportId, new NetCallback<NormalReportDetailBean>() {
                        @Override
                        public void onSucceed(NormalReportDetailBean data) {
                            // A result counts as ready when algorithmResult is not -1 or
                            // classifyResult is non-null; the fallback is disposed so it does not
                            // also fire.
                            if (data != null && (data.getAlgorithmResult() != -1 || data.getClassifyResult() != null)) {
                                subscribe.dispose();
                                goToReportDetails();
                            }
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            super.onFailed(errorMessage);
                        }
                    });
                }
            }, 2000, 2000);

        }
    }

    private Timer mCheckTimer;


    /**
     * Shared exit path: dismiss the dialog, open the web detail page for reportId, post ADD_REPORT
     * 500 ms later through a Handler, then finish this screen.
     */
    private void goToReportDetails() {
        getDialog().dismiss();
        IntentUtils.goToWeb("http://ecgmonitor.example/ecg-app-h5/detail?reportId=" + reportId);
        new Handler().postDelayed(() -> {
            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.ADD_REPORT));
        }, 500);
        finish();
    }

    @Override
    public void onTopRightBtnClick() {
        // Skip clears tags and description, locally for an offline report and otherwise on the
        // server, where it ignores the response. Polling starts without waiting for that call.
        if (reportId == 0 && offlineReport != null) {
            editSymptom("", "");
            return;
        }
        new ReportProvider().editSymptomDescription(reportId, "", "", new NetCallback<>());
        startAlgorithmResultTimer();
    }


    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Together with the empty onBackPressed, this leaves finish or skip as the only ways to leave
     * the screen.
     */
    @Override
    public boolean showBackBtn() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops further polls once the screen is destroyed.
        if(mCheckTimer!=null){
            mCheckTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.report_symptom;
    }

    @Override
    public int getTopRightTextRes() {
        return R.string.report_skip;
    }

    @Override
    public String getStatName() {
        return getString(R.string.report_fill_start_title);
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
