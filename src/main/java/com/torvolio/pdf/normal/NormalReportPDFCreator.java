/*
 * Turns a NormalReportPDFData into an A4 PDF with iText. The PDF opens with a header of title,
 * report time, patient details, mean heart rate and duration. After it comes one page per slice of
 * samples, each drawn by ECGDraw onto a bitmap, JPEG-compressed and placed as a scaled image under
 * the unit line. createPdf sets pageCount and totalPage, which the slicers and the footer event
 * read, and loads the font the footer uses. getPDFPath returns the target path either way.
 */
package com.torvolio.pdf.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.torvolio.pdf.R;
import com.torvolio.pdf.utils.DateUtils;
import com.torvolio.pdf.utils.PDFUtils;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NormalReportPDFCreator {

    private Context mContext;
    private NormalReportPDFData pdfData;
    private BaseFont bfChinese;
    private String pdfPath;
    /**
     * Pages of ECG, samples / pageCount rounded up; shown in every footer.
     */
    private int totalPage;
    private int pageCount;


    public NormalReportPDFCreator(Context context, NormalReportPDFData pdfData, String pdfPath) {
        mContext = context;
        this.pdfData = pdfData;
        this.pdfPath = pdfPath;
    }

    private List<Float> getPageData(List<Float> list, int page) {
        // Pages are 1-based, and the result is a view backed by the given list: with 20000 samples
        // at 7500 a page, page 3 covers indices 15000 to 20000.
        if (list.size() > page * pageCount) {
            return list.subList((page - 1) * pageCount, page * pageCount);
        }
        return list.subList((page - 1) * pageCount, list.size());
    }

    private List<Integer> getPagePeaks(List<Integer> list, int page) {
        // Same slicing for peak flags; the list needs at least (page - 1) × pageCount entries, or
        // subList throws IndexOutOfBoundsException.
        if (list.size() > page * pageCount) {
            return list.subList((page - 1) * pageCount, page * pageCount);
        }
        return list.subList((page - 1) * pageCount, list.size());
    }


    public String getPDFPath() {
        return pdfPath;
    }

    private Bitmap createViewBitmap(ECGDraw ecgDraw) {
        float btPaddingPx = 8;
        // Matches ECGDraw's grid, 30 squares wide and 40 high, plus 8 px of margin.
        float width = ECGDraw.mm2pxX(5) * 30 + btPaddingPx;
        float height = ECGDraw.mm2pxY(5) * 40 + btPaddingPx;
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        ecgDraw.onDraw(canvas);
        return bitmap;
    }

    public NormalReportPDFCreator createPdf() throws DocumentException, IOException {
        // With no samples, no file is written and this creator is returned unchanged.
        if (pdfData == null || pdfData.getEcgDatas().size() <= 0) {
            return this;
        }
        List<Float> dealDatas = pdfData.getEcgDatas();

        Logger.w("dealDatas size:", dealDatas.size());
        // Caps the samples at the recorded duration, so 30 s at 500 Hz keeps the first 15000; a
        // negative product leaves the list whole.
        int dealSize = pdfData.getDuration() * pdfData.getSample();
        if (dealSize >= 0 && dealDatas.size() > dealSize) {
            dealDatas = dealDatas.subList(0, dealSize);
        }
        Logger.w("peaks size:", pdfData.getPeaks().size(), " ,deal size:", dealDatas.size());
        // Must stay equal to ECGDraw.setWaveSpeed's page size, or pages would be cut at points
        // other than where the drawer's five rows end.
        if (pdfData.getSample() == 256) pageCount = 7680;
        else if (pdfData.getSample() == 250) pageCount = 7500;
        else pageCount = 15000;
        float s = pdfData.getWaveSpeed() / 25f;
        pageCount = (int) (pageCount / s);
        // Rounds up, so 20000 samples at 7500 a page gives 2 full pages plus 1 for the remaining
        // 5000.
        totalPage = dealDatas.size() / pageCount;
        totalPage += dealDatas.size() % pageCount > 0 ? 1 : 0;
        Logger.w("totalPage:", totalPage);
        Logger.w("绘制页数:", totalPage);
        Document document;
        // A single page gets no top margin; more pages get 30 on every side.
        if (totalPage <= 1) {
            document = new Document(PageSize.A4, 30, 30, 0, 30);
        } else {
            document = new Document(PageSize.A4, 30, 30, 30, 30);
        }
        // The font is loaded non-embedded from the assets path and kept in a field because the
        // footer event draws with it.
        try {
            //打印中文
            String FONT = "assets/fonts/simhei.ttf";
            //中文
            bfChinese = BaseFont.createFont(FONT, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
            Font fontChinese = new Font(bfChinese, 12, Font.NORMAL);
            Font fontSmallChinese = new Font(bfChinese, 10, Font.NORMAL);
            File file = new File(pdfPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            PdfWriter writer;
            // The writer is bound before open() so it receives everything added; the page event is
            // set before the first page ends, so every page gets a footer.
            writer = PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
            document.open();
            Paragraph title = new Paragraph(pdfData.getTitle(), fontChinese);
            title.setIndentationLeft(40);
            fontSmallChinese.setColor(169, 169, 169);
            title.add(new Chunk("   \t" + pdfData.getReportTime() + "\t", fontSmallChinese));
            fontSmallChinese.setColor(0, 0, 0);
            Chunk name = new Chunk(mContext.getResources().getString(R.string.pdf_name) + " " + pdfData
                    .getName() + "\t ", fontSmallChinese);
            Chunk gender = new Chunk("  " + mContext.getResources().getString(R.string.pdf_gender) + pdfData.getSex() +
                    "\t", fontSmallChinese);
            Chunk age = new Chunk("  " + mContext.getResources().getString(R.string.pdf_age) + pdfData.getAge() + mContext
                    .getResources().getString(R.string.pdf_sui) + "\t", fontSmallChinese);
            Phrase phrase = new Phrase();
            // Name and sex show only when non-empty and age only when zero or more; heart rate
            // always shows, duration only when not negative.
            if (!TextUtils.isEmpty(pdfData.getName())) {
                phrase.add(name);
            }
            if (!TextUtils.isEmpty(pdfData.getSex())) {
                phrase.add(gender);
            }
            if (pdfData.getAge() >= 0) {
                phrase.add(age);
            }
            Paragraph info = new Paragraph();
            info.setIndentationLeft(40);
            info.add(phrase);

            Chunk heartRate = new Chunk(mContext.getResources().getString(R.string.pdf_mean_heart_rate2) + PDFUtils
                    .getShowHeartRate(pdfData.getHeartRate()) + "bpm\t", fontSmallChinese);
            Chunk duration = new Chunk("  " + mContext.getResources().getString(R.string.pdf_duration) + DateUtils
                    .splitTimeStr(pdfData.getDuration() * 1000, true) + "\t", fontSmallChinese);
            Phrase phrase1 = new Phrase();
            phrase1.add(heartRate);
            if (pdfData.getDuration() >= 0) {
                phrase1.add(duration);
            }
            Paragraph info2 = new Paragraph();
            info2.setIndentationLeft(40);
            info2.add(phrase1);

            Paragraph line = new Paragraph();
            LineSeparator separator = new LineSeparator();
            // 设置线条的颜色
            separator.setLineColor(new BaseColor(0, 191, 255));
            //设置线条的占页面百分比
            separator.setPercentage(50f);
            separator.setAlignment(Element.ALIGN_LEFT);
            Chunk chunk = new Chunk(separator);
            line.setIndentationLeft(40);
            line.add(chunk);
            Paragraph scale = new Paragraph(mContext.getString(R.string.pdf_unit) + pdfData.getWaveScale() + "mm/mV," +
                    CommonUtils.parseFloat2String(pdfData.getWaveSpeed()) + "mm/s", fontSmallChinese);
            scale.setAlignment(Element.ALIGN_RIGHT);
            writer.setPageEvent(new PdfPageHelper());
            float top = 5;
            info.setSpacingBefore(top);
            info2.setSpacingBefore(top);
            line.setSpacingBefore(top);
            scale.setSpacingBefore(top);
            scale.setIndentationRight(40);

            document.add(title);
            document.add(line);
            document.add(info);
            document.add(info2);

            //默认不显示峰值点，报告时间晚于该时间点时才显示
            boolean pdfPeaks = false;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // If either time fails to parse, the flag stays false and no peaks are drawn.
                long currentTime = simpleDateFormat.parse(pdfData.getReportTime()).getTime();
                long waveStartTime = simpleDateFormat.parse("2019-11-14 17:00:00").getTime();
                if (currentTime - waveStartTime > 0) {
                    pdfPeaks = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // One ECGDraw per page; setSample runs before setWaveSpeed because the latter sizes
            // rows from the sample rate.
            for (int i = 1; i <= totalPage; i++) {
                ECGDraw bitmapDraw = new ECGDraw(mContext);
                bitmapDraw.setPeaks(getPagePeaks(pdfData.getPeaks(), i));
                bitmapDraw.setECGDatas(getPageData(dealDatas, i));
                bitmapDraw.setPage(i);
                bitmapDraw.setSample(pdfData.getSample());
                bitmapDraw.setWaveScale(pdfData.getWaveScale());
                bitmapDraw.setWaveSpeed(pdfData.getWaveSpeed());
                bitmapDraw.setDrawPeaks(pdfPeaks);
                Bitmap bitmap = createViewBitmap(bitmapDraw);
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                byte[] bytes = bitmap2Bytes(bitmap);
                Image instance = Image.getInstance(bytes);
                // Scales to 80% of 565 × 812 pt whatever the bitmap's size, which is 452 × 649.6
                // pt on the page, with each axis scaled on its own.
                instance.scalePercent((565f / bitmapWidth * 80), (812f / bitmapHeight * 80));
                instance.setAlignment(Image.ALIGN_CENTER);
                // The same unit line is added above each page's image.
                document.add(scale);
                document.add(instance);
                document.newPage();
                // Freed once its JPEG bytes are in the image, so only one page's bitmap is held at
                // a time.
                bitmap.recycle();
                Logger.w("pdf绘制页数:", i);
            }
            writer.flush();
        } finally {
            // Runs after a failure too, so whatever was written is still closed. The failure goes
            // on to the caller, which then has no PDF to hand on.
            document.close();
        }
        return this;
    }

    /**
     * 数据过滤处理
     */
    private List<Float> filterData(List<Float> dealDatas) {
        List<Float> datas = new ArrayList<>();
        int length = dealDatas.size();
        // Keeps every fourth sample; the index i / 4 always equals the current size, so each add
        // appends, and 10 samples keep those at 0, 4 and 8.
        for (int i = 0; i < length; i += 4) {
            datas.add((int) Math.floor(i / 4), dealDatas.get(i));
        }
        return datas;
    }


    /**
     * bitmap转为二进制
     */
    private byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 30 of 100 gives smaller pages at the cost of sharpness.
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    /**
     * 添加页脚
     */
    class PdfPageHelper extends PdfPageEventHelper {

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            super.onEndPage(writer, document);
            // Runs as each page ends, writing 10 units above the bottom margin and 40 in from each
            // side: the notice on the left, and on the right the writer's page number with
            // totalPage from createPdf.
            PdfContentByte cb = writer.getDirectContent();
            cb.saveState();
            cb.beginText();
            cb.setFontAndSize(bfChinese, 10);

            float height = document.bottom(10);
            float width = document.right(40);
            cb.showTextAligned(Element.ALIGN_LEFT, "本心电记录可为医护人员的诊断提供参考", document.left(40), height, 0);
            String pageTotal = "第" + writer.getPageNumber() + "页，共" + totalPage + "页";
            cb.showTextAligned(Element.ALIGN_RIGHT, pageTotal, width, height, 0);

            cb.endText();
            cb.restoreState();
        }

    }
}
