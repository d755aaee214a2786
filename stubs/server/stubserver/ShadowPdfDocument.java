// Stands in, under Robolectric, for the native half of android.graphics.pdf.PdfDocument (Skia's
// PDF backend), which the host doesn't have: a Robolectric shadow, registered in
// src/test/resources/robolectric.properties. writeTo writes a real PDF (with PDFBox) holding the
// document's finished pages at their sizes; Robolectric's legacy canvas keeps no pixels, so what
// was drawn on a page is not in it.
package stubserver;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject
    private PdfDocument real;

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int pageWidth, int pageHeight,
            int left, int top, int right, int bottom) {
        // a canvas of Robolectric's own for the page to draw on
        return new Canvas().getNativeCanvasWrapper();
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (PdfDocument.PageInfo info : real.getPages()) {
                pdf.addPage(new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight())));
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected void nativeClose(long document) {
    }
}
