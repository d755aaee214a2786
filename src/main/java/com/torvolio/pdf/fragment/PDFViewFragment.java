/*
 * Opens the PDF named by the "pdfPath" argument in idPdfview. A missing or empty path shows a
 * failure toast. A path starting with "http" is downloaded through OSSManager, written to a new
 * file in the PDF folder and then shown; any other path is shown as a local file. Errors from the
 * viewer show the same preview-failure toast.
 */
package com.torvolio.pdf.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.pdf.R;
import com.torvolio.pdf.databinding.FragmentPdfViewBinding;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.utils.BlackToast;

import java.io.File;
import java.util.List;

/**
 * Shows the PDF named by the argument "pdfPath": a local file, or a file on OSS (an http(s) url),
 * which is downloaded into the PDF folder first.
 */
@Route(path = RouterPath.PDF.PDF_VIEW)
public class PDFViewFragment extends BaseFragment<FragmentPdfViewBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.fragment_pdf_view;
    }

    @Override
    public void initData() {
        super.initData();
        // Missing arguments are treated the same as an empty path.
        String pdfPath = getArguments() == null ? null : getArguments().getString("pdfPath");
        if (TextUtils.isEmpty(pdfPath)) {
            BlackToast.show(R.string.pdf_preview_failure);
        } else if (pdfPath.startsWith("http")) {
            OSSManager.getInstance().download(pdfPath, new OSSCallback() {
                @Override
                public void onDownloadSuccess(List<Byte> datas) {
                    // The download arrives as boxed bytes, so it is copied into a primitive array
                    // before being written to disk.
                    byte[] temp = new byte[datas.size()];
                    for (int i = 0; i < datas.size(); i++) {
                        temp[i] = datas.get(i);
                    }
                    // A millisecond timestamp names each download, so viewing the same url twice
                    // makes a second file rather than overwriting the first.
                    String localPath = FileUtils.getPDFDir() + System.currentTimeMillis() + ".pdf";
                    FileUtils.bytes2File(temp, localPath);
                    show(localPath);
                }

                @Override
                public void onFail(Exception clientException, Exception serviceException) {
                    BlackToast.show(R.string.pdf_provider_download_failure);
                }
            });
        } else {
            show(pdfPath);
        }
    }

    private void show(String path) {
        // With no binding nothing is loaded, which includes a download that finishes when the
        // fragment holds no binding.
        if (binding == null) {
            return;
        }
        binding.idPdfview.fromFile(new File(path))
                .onError(t -> BlackToast.show(R.string.pdf_preview_failure))
                .load();
    }
}
