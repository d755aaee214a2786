/*
 * Base screen for report details that shows or shares a report PDF through one
 * ReportDetailViewModel whose pdfPath field connects the two steps. Each action first adds a
 * callback on pdfPath that runs once, then causes pdfPath to change. For normal reports the change
 * comes from createNormalPDF(); for long-range reports the stored file path is set and notified
 * directly. Subclasses decide, through isNormalReportDetail(), which detail field supplies the
 * name, time and path.
 */
package com.torvolio.report.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.report.BR;
import com.torvolio.report.R;
import com.torvolio.report.view.SharePDFDialog;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.NetUtils;

public abstract class BaseReportDetailsActivity<DB extends ViewDataBinding>
        extends BaseViewModelActivity<DB, ReportDetailViewModel> {

    @Override
    public void init() {
        super.init();
        // Makes the view model visible to the layout's binding expressions; binding and viewModel
        // are only used after super.init() returns.
        binding.setVariable(BR.viewModel, viewModel);
    }


    protected void goToPDFPreview() {
        // The check runs before any callback is added, so going offline leaves no pending callback
        // on pdfPath.
        if (!NetUtils.isConnected()) {
            BlackToast.show(R.string.common_network_error);
            return;
        }
        // Runs on the next pdfPath change. It opens the preview with the new path and a title
        // built from the report name, then removes itself so later path changes do not open the
        // preview again.
        final Observable.OnPropertyChangedCallback previewCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String name = isNormalReportDetail() ? viewModel.normalReportDetail.get().getName() : viewModel.longRangeReportDetail.get().getName();
                long startTime = isNormalReportDetail() ? viewModel.normalReportDetail.get().getStartTime() : viewModel.longRangeReportDetail.get().getRecordTime();
                IntentUtils.goToPDFPreview(viewModel.pdfPath.get(), startTime, String.format(getString(R.string.report_whos_report), name), true);
                viewModel.pdfPath.removeOnPropertyChangedCallback(this);
            }
        };
        // Added before the PDF is requested, so a change that arrives quickly is not missed.
        viewModel.pdfPath.addOnPropertyChangedCallback(previewCallback);
        if (isNormalReportDetail()) {
            viewModel.createNormalPDF();
        } else {
            //跳转
            if (TextUtils.isEmpty(viewModel.longRangeReportDetail.get().getPdfFilePath())) {
                // No change will follow here, so the callback is removed now; left in place, the
                // next pdfPath change (for example from sharing) would also open the preview.
                viewModel.pdfPath.removeOnPropertyChangedCallback(previewCallback);
                BlackToast.show("PDF文件不存在");
            } else {
                // The stored path is turned into a full URL through OSSManager before it is
                // published.
                viewModel.pdfPath.set(OSSManager.getInstance().getRealUrl(viewModel.longRangeReportDetail.get().getPdfFilePath()));
                // ObservableField.set only notifies when the value differs, so this call makes the
                // callback fire even when the same path was already set.
                viewModel.pdfPath.notifyChange();
            }
        }
    }


    @Override
    public void onTopRightImgClick() {
        // Uses the same run-once pattern as the preview, but shows a share dialog with the path
        // and start time.
        viewModel.pdfPath.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                long startTime = isNormalReportDetail() ? viewModel.normalReportDetail.get().getStartTime() : viewModel.longRangeReportDetail.get().getRecordTime();
                SharePDFDialog sharePDFDialog = new SharePDFDialog(mContext, viewModel.pdfPath.get(), startTime);
                sharePDFDialog.show();
                viewModel.pdfPath.removeOnPropertyChangedCallback(this);
            }
        });
        if (isNormalReportDetail()) {
            viewModel.createNormalPDF();
        } else {
            viewModel.pdfPath.set(viewModel.longRangeReportDetail.get().getPdfFilePath());
            viewModel.pdfPath.notifyChange();
        }
    }

    /**
     * true selects normalReportDetail (start time, generated PDF); false selects
     * longRangeReportDetail (record time, stored PDF path).
     */
    protected abstract boolean isNormalReportDetail();

    @Override
    public int getTopRightImgRes() {
        return R.drawable.report_share_white;
    }


    @Override
    public View getEmptyAndLoadingView() {
        return findViewById(R.id.id_rootview);
    }

    @Override
    public ReportDetailViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes.
        return ViewModelProviders.of(this).get(ReportDetailViewModel.class);
    }
}
