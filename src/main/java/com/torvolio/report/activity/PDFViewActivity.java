package com.torvolio.report.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.report.R;
import com.torvolio.report.databinding.ActivityPdfPreviewBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * PDF预览：holds the /pdf/view fragment showing pdfPath (a local file or an OSS url), titled with
 * title; with canShare the top right opens the share dialog for the report of reportTime.
 */
@Route(path = RouterPath.Report.PDF_PREVIEW)
public class PDFViewActivity extends BaseActivity<ActivityPdfPreviewBinding> {
    String pdfPath;
    long reportTime;
    String title;
    boolean canShare;

    @Override
    public int inflateContentView() {
        return R.layout.activity_pdf_preview;
    }

    /**
     * Binds nothing: the container is reached by its id.
     */
    @Override
    public boolean enableDatabinding() {
        return false;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        Map<String, Object> data = new HashMap<>();
        data.put("pdfPath", pdfPath);
        getSupportFragmentManager().beginTransaction().replace(R.id.id_container, RouterUtils.getFragment(RouterPath.PDF.PDF_VIEW, data)).commit();
    }

    @Override
    public String getTopCenterText() {
        return title;
    }

    @Override
    public int getTopRightImgRes() {
        return canShare ? R.drawable.report_share_white : 0;
    }

    @Override
    public void onTopRightImgClick() {
        // The provider hands its last argument to the share dialog as the report time.
        IReportProvider reportProvider = (IReportProvider) RouterUtils.getProvider(RouterPath.Report.REPORT_SERVICE);
        if (reportProvider != null) {
            reportProvider.showShareDialog(this, pdfPath, reportTime);
        }
    }
}
