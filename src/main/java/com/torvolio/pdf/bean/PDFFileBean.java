package com.torvolio.pdf.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A PDF made on this phone, stored through LitePal: url is the source it was made from (the
 * report's dat path on OSS, or the long-range JSON url), localPath the PDF file.
 */
public class PDFFileBean extends LitePalSupport {
    private String url;
    private String localPath;

    public PDFFileBean(String url, String localPath) {
        this.url = url;
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }
}
