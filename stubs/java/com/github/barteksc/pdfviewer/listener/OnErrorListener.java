// Stands in for AndroidPdfViewer's error callback (see PDFView): called when the file can't be opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
