/*
 * Dialog for picking a measurement duration from four options, laid out in a three-column grid.
 * The choice is stored in milliseconds under the preference key "MEASURE_TIME", and each cell
 * compares that stored value with its own to decide whether it is highlighted. A tap writes the
 * new value and rebinds the whole list so the highlight moves, and the close button dismisses the
 * dialog.
 */
package com.torvolio.measure.view;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.measure.R;
import com.torvolio.measure.bean.MeasureTimeBean;
import com.torvolio.measure.databinding.FragmentChooseMeasureTimeBinding;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.baseapp.ui.view.StateButton;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseMeasureTimeDialogFragment extends BaseDialogFragment<FragmentChooseMeasureTimeBinding> {
    /**
     * Built in init; initView hands it to the adapter, so init must run first.
     */
    private List<MeasureTimeBean> times;

    public static ChooseMeasureTimeDialogFragment newInstance() {
        return new ChooseMeasureTimeDialogFragment();
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_choose_measure_time;
    }

    @Override
    public void init() {
        super.init();
        times = new ArrayList<>();
        // Values are in milliseconds: 30 * 1000 = 30000, and 3 * 60 * 1000 = 180000 for three
        // minutes.
        times.add(new MeasureTimeBean(getString(R.string.measure_time_30s), 30 * 1000));
        times.add(new MeasureTimeBean(getString(R.string.measure_time_1min), 60 * 1000));
        times.add(new MeasureTimeBean(getString(R.string.measure_time_3min), 3 * 60 * 1000));
        times.add(new MeasureTimeBean(getString(R.string.measure_time_5min), 5 * 60 * 1000));
        // The back key and outside taps no longer dismiss the dialog, which leaves the close
        // button as the way out.
        setCancelable(false);
    }

    @Override
    public void initView() {
        super.initView();
        // Three columns, so the four options show as a row of three and then a row of one.
        binding.idRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.idRecyclerview.setAdapter(new CommonAdapter<MeasureTimeBean>(getContext(), times, R.layout.item_choose_measure_time) {
            @Override
            public void convert(CommonViewHolder holder, MeasureTimeBean measureTimeBean) {
                StateButton view = holder.getView(R.id.id_time);
                // 60000 is the default when nothing is stored yet, so "1 min" starts highlighted.
                if (PreferenceUtils.getInt("MEASURE_TIME", 60 * 1000) == measureTimeBean.getTimeNumber()) {
                    view.setTextColor(Color.WHITE);
                    view.setNormalBackgroundColor(ContextCompat.getColor(ChooseMeasureTimeDialogFragment.this.getContext(), R.color.color_main));
                } else {
                    view.setTextColor(Color.parseColor("#b3b3b3"));
                    view.setNormalBackgroundColor(Color.parseColor("#ebebeb"));
                }
                view.setText(measureTimeBean.getTimeStr());
                view.setOnClickListener(view1 -> {
                    // Highlights the tapped cell at once; the rebind that follows re-reads the
                    // preference and clears the old highlight.
                    view.setNormalBackgroundColor(ContextCompat.getColor(ChooseMeasureTimeDialogFragment.this.getContext(), R.color.color_main));
                    PreferenceUtils.setInt("MEASURE_TIME", measureTimeBean.getTimeNumber());
                    // Rebinding every row is what removes the highlight from the previously stored
                    // choice.
                    notifyDataSetChanged();
                });
            }
        });
        binding.idClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public int getWidth() {
        // 320 dp converted to pixels, so the dialog keeps the same physical width on any screen
        // density.
        return DensityUtils.dip2px(320);
    }

    @Override
    public boolean isCanceable() {
        return true;
    }
}
