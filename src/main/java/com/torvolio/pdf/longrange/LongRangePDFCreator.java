/*
 * Renders one LongRangePDFData into a PDF file with Android's PdfDocument by drawing inflated
 * data-binding views onto page canvases. createPdf fixes the page order: one summary page, then
 * one page for each group of up to four ECG charts, then one table page. It then writes the
 * document to the path given to the constructor. Each page's view is inflated and bound to the
 * same data object, then measured and laid out at the fixed page size by layoutView, and drawn
 * onto that page.
 */
package com.torvolio.pdf.longrange;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvolio.pdf.R;
import com.torvolio.pdf.databinding.LayoutFirstPageBinding;
import com.torvolio.pdf.databinding.LayoutSecondPageBinding;
import com.torvolio.pdf.databinding.LayoutThirdPageBinding;
import com.torvolio.pdf.longrange.bean.ECGChart;
import com.torvolio.pdf.longrange.bean.HeartRate;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;
import com.torvolio.pdf.longrange.bean.PrematureBeat;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state between calls beyond the constructor arguments. createPdf returns this, so
 * getPDFPath can be chained onto it.
 */
public class LongRangePDFCreator {
    private String pdfPath;
    private LongRangePDFData pdfData;
    private Context mContext;
    /**
     * The same two values size every PdfDocument page and every view's measure and layout, so one
     * view covers exactly one page.
     */
    private final int A4_width = 1240;
    private final int A4_height = 1754;



    /**
     * Stores the references as given, without copying. pdfData is later read by every page and has
     * its event list changed by createPdf. pdfPath is opened only when the document is written.
     */
    public LongRangePDFCreator(Context context, LongRangePDFData longRangePDFData, String pdfPath) {
        this.mContext = context;
        this.pdfData = longRangePDFData;
        this.pdfPath = pdfPath;
    }

    /**
     * Builds and writes the whole document in one pass. All pages share one PageInfo with page
     * number 0, so page order comes only from the order of the startPage/finishPage pairs below.
     * The file at pdfPath is created or overwritten. An IOException is thrown if it cannot be
     * opened or written.
     */
    public LongRangePDFCreator createPdf() throws IOException {
        long startTime = System.currentTimeMillis();
        File file = new File(pdfPath);
        PdfDocument pdfDocument = new PdfDocument();
        // Page size is given in pixels; every page is drawn through its own canvas
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(A4_width, A4_height, 0).create();
        // ===============================================画第一页===================================================================
        PdfDocument.Page firstPage = pdfDocument.startPage(pageInfo);
        View firstView = initFirstPageView();
        firstView.draw(firstPage.getCanvas());
        // PdfDocument allows only one open page, so each page must be finished before the next
        // startPage call.
        pdfDocument.finishPage(firstPage);
        // ================================================End第一页===================================================================


        // ================================================画详细数据===================================================================
        int startPage = 0;
        // startPage and endPage bound a half-open window [startPage, endPage) into the event list
        // for the page being drawn.
        int endPage = 0;
        int size = 0;
        // The charts are inserted ahead of the events in the list that pdfData holds, so the data
        // object stays changed after this call, and a second call inserts the charts again.
        // getCharts() may return null, in which case no charts are inserted.
        if (pdfData.getCharts() != null) {
            pdfData.getEvents().addAll(0, pdfData.getCharts());
        }
        // Counted after the insertion, so charts and events are paged together. For example, 2
        // charts and 9 events give a size of 11.
        size = pdfData.getEvents().size();
        // Four charts per page
        while (endPage < size) {
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            // Worked example: size 11 gives the windows [0,4), [4,8) and [8,11), so three detail
            // pages. Size 0 skips the loop, so no detail pages are added. Clamping to size keeps
            // subList inside the list.
            endPage = startPage + 4;
            if(endPage >= size){
                endPage = size;
            }
            // subList is a view backed by the event list. It stays valid because nothing changes
            // the list's structure inside this loop.
            List<ECGChart> events = pdfData.getEvents().subList(startPage, endPage);
            // The page started above is drawn and finished inside this call, not here.
            initSecondPageView(pdfDocument, page, events);
            startPage = endPage;
        }


        // ================================================End详细数据===================================================================

        // ================================================画第三页===================================================================
        PdfDocument.Page thirdPage = pdfDocument.startPage(pageInfo);
        View thirdView = initThirdPageView();
        // The view's layout was already fixed to the page size by layoutView, so drawing starts at
        // the canvas origin.
        thirdView.draw(thirdPage.getCanvas());
        pdfDocument.finishPage(thirdPage);
        // ================================================End第三页===================================================================
        try {
            // FileOutputStream creates or truncates the file. Its parent directory must already
            // exist, or opening it throws.
            FileOutputStream fos = new FileOutputStream(file);
            pdfDocument.writeTo(fos);
            fos.flush();
            fos.close();
        } finally {
            // Must follow writeTo, because a closed PdfDocument can no longer be written. A failed
            // write goes on to the caller.
            pdfDocument.close();
        }
        long endTime = System.currentTimeMillis();
        // Logs the elapsed build-and-write time in milliseconds, at warning level.
        Logger.w("生成pdf时间:" + (endTime - startTime));
        return this;
    }

    /**
     * executePendingBindings applies the binding expressions at once rather than on a later frame.
     * Without it, the view would be drawn before its fields are filled.
     */
    private View initFirstPageView() {
        LayoutFirstPageBinding firstPageBinding = LayoutFirstPageBinding.inflate(LayoutInflater.from(mContext));
        firstPageBinding.setData(pdfData);
        firstPageBinding.executePendingBindings();
        layoutView(firstPageBinding.getRoot());
        return firstPageBinding.getRoot();
    }


    /**
     * Builds one detail page: the detail layout bound to pdfData, plus one ChartView per event
     * stacked in idChartLayout. It then draws the page it was given and finishes it. The
     * child-count check stops at four charts even if more are passed in.
     */
    private void initSecondPageView(PdfDocument pdfDocument, PdfDocument.Page page, List<ECGChart> events) {
        LayoutSecondPageBinding secondBinding = LayoutSecondPageBinding.inflate(LayoutInflater.from(mContext));
        secondBinding.setData(pdfData);
        for (ECGChart event : events) {
            if(secondBinding.idChartLayout.getChildCount() >= 4) {
                break;
            }
            ChartView chartView = new ChartView(mContext);
            // Full page width. The height comes from ChartView's own measurement, so the charts
            // stack one under another.
            chartView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ECGChart chart = event;
            chartView.setChart(chart);
            secondBinding.idChartLayout.addView(chartView);
        }
        secondBinding.executePendingBindings();
        layoutView(secondBinding.getRoot());
        secondBinding.getRoot().draw(page.getCanvas());
        pdfDocument.finishPage(page);
    }

    /**
     * Builds the table page. The first column holds seven day labels, and each of the other five
     * tables reports the same row count, so the columns line up row for row.
     */
    private View initThirdPageView() {
        LayoutThirdPageBinding binding = LayoutThirdPageBinding.inflate(LayoutInflater.from(mContext));
        binding.setData(pdfData);
        List<String> dayList = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            dayList.add("第 " + i + " 天");
        }
        // Fixed at 7, because the loop above adds labels for i = 1..7. Each of the five data
        // adapters returns this value from getItemCount.
        final int size = dayList.size();

        binding.idDayRecyclerview.setAdapter(new CommonAdapter<String>(mContext, dayList, R.layout.item_one_row) {
            @Override
            public void convert(CommonViewHolder holder, String s) {
                holder.setText(R.id.id_text, s);
            }
        });

        // String.valueOf receives an Integer and resolves to the Object overload, so a null entry
        // is shown as the text "null".
        binding.idHeartCountRecyclerview.setAdapter(new CommonAdapter<Integer>(mContext, pdfData.getFormData().getHeartCountList(), R.layout.item_one_row) {
            @Override
            public void convert(CommonViewHolder holder, Integer s) {
                holder.setText(R.id.id_text, String.valueOf(s));
            }

            @Override
            public int getItemCount() {
                return size;
            }
        });

        binding.idHeartRecyclerview.setAdapter(new CommonAdapter<HeartRate>(mContext, pdfData.getFormData().getHeartRate(), R.layout.item_three_row) {
            @Override
            public void convert(CommonViewHolder holder, HeartRate heartRate) {
                // Three columns per row: the min, average and max values of one HeartRate.
                holder.setText(R.id.id_text_1, String.valueOf(heartRate.getMin())).setText(R.id.id_text_2, String.valueOf(heartRate.getAverage())).setText(R.id.id_text_3, String.valueOf(heartRate.getMax()));
            }

            @Override
            public int getItemCount() {
                return size;
            }
        });

        // The AP and VP tables bind the same five PrematureBeat getters. They differ only in which
        // list from the form data they read.
        binding.idApRecyclerview.setAdapter(new CommonAdapter<PrematureBeat>(mContext, pdfData.getFormData().getApBeats(), R.layout.item_five_row) {
            @Override
            public void convert(CommonViewHolder holder, PrematureBeat bean) {
                holder.setText(R.id.id_text_1, String.valueOf(bean.getVpBeatSingle()))
                        .setText(R.id.id_text_2, String.valueOf(bean.getVpBeatDouble()))
                        .setText(R.id.id_text_3, String.valueOf(bean.getVpBeatSpeed()))
                        .setText(R.id.id_text_4, String.valueOf(bean.getVpBeatTotal()))
                        .setText(R.id.id_text_5, String.valueOf(bean.getPercent()));
            }

            @Override
            public int getItemCount() {
                return size;
            }
        });

        binding.idVpRecyclerview.setAdapter(new CommonAdapter<PrematureBeat>(mContext, pdfData.getFormData().getVpBeats(), R.layout.item_five_row) {
            @Override
            public void convert(CommonViewHolder holder, PrematureBeat bean) {
                holder.setText(R.id.id_text_1, String.valueOf(bean.getVpBeatSingle()))
                        .setText(R.id.id_text_2, String.valueOf(bean.getVpBeatDouble()))
                        .setText(R.id.id_text_3, String.valueOf(bean.getVpBeatSpeed()))
                        .setText(R.id.id_text_4, String.valueOf(bean.getVpBeatTotal()))
                        .setText(R.id.id_text_5, String.valueOf(bean.getPercent()));
            }

            @Override
            public int getItemCount() {
                return size;
            }
        });

        // Break counts, one per day row, shown as text the same way as the heart counts.
        binding.idBreakRecyclerview.setAdapter(new CommonAdapter<Integer>(mContext, pdfData.getFormData().getBreakCount(), R.layout.item_one_row) {
            @Override
            public void convert(CommonViewHolder holder, Integer count) {
                holder.setText(R.id.id_text, String.valueOf(count));
            }

            @Override
            public int getItemCount() {
                return size;
            }
        });

        binding.executePendingBindings();
        layoutView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * specify the position of layout
     */
    private void layoutView(View view) {
        // A view inflated without a parent has zero size until it is measured and laid out, so
        // drawing it earlier would leave the page blank. Laying it out at (0,0) with the full page
        // size makes its coordinates match the page canvas.
        view.measure(A4_width, A4_height);
        view.layout(0, 0, A4_width, A4_height);
    }


    /**
     * Returns the path given to the constructor unchanged. The file exists there only after
     * createPdf has succeeded.
     */
    public String getPDFPath() {
        return pdfPath;
    }
}
