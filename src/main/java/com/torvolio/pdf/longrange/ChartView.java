package com.torvolio.pdf.longrange;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torvolio.pdf.databinding.LayoutChartBinding;
import com.torvolio.pdf.longrange.bean.ECGChart;

/**
 * One chart of the long-range PDF's chart pages: layout_chart (title, time, heart rate and the
 * wave) bound to an ECGChart.
 */
public class ChartView extends FrameLayout {
    private final LayoutChartBinding binding;

    public ChartView(Context context) {
        super(context);
        binding = LayoutChartBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setChart(ECGChart chart) {
        binding.setChart(chart);
        binding.executePendingBindings();
    }
}
