/*
 * Shows the details of one ECG report. The detail is either loaded through the view model by
 * report id, or built locally from a saved offline record when the id is 0. A property callback on
 * the view model's detail rebuilds four areas each time the detail changes: the share area, the
 * ECG thumbnail, the symptom tags and the result tags. Because of this, initData only has to put a
 * detail in place. Result tags and advice come from either a classification string read through
 * ReportUtils or four boolean findings. Taps on findings open help pages whose query flags reflect
 * the current detail.
 */
package com.torvolio.report.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.bean.DoctorBean;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.report.R;
import com.torvolio.report.bean.ClassifyResult;
import com.torvolio.report.bean.ReportThumbBean;
import com.torvolio.report.databinding.ActivityNormalReportDetailBinding;
import com.torvolio.report.db.ReportThumbDB;
import com.torvolio.report.utils.ClassifyDeclaration;
import com.torvolio.report.utils.ReportUtils;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.FileUtils;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered under the normal-detail route so it can be opened by path; reportId and offlineReport
 * are the two inputs this class reads to pick its loading path.
 */
@Route(path = RouterPath.Report.NORMAL_DETAIL)
public class NormalReportDetailsActivity extends BaseReportDetailsActivity<ActivityNormalReportDetailBinding> {
    /**
     * Base address for help pages; each click handler appends a page path and a query string to
     * it.
     */
    private static final String HELP_PATH = "http://ecg-help.example/ecg-app-help/";

    //报告id
    long reportId;
    /**
     * Locally saved record used only when reportId is 0; initData copies its fields into a fresh
     * detail bean.
     */
    ReportSaveBean offlineReport;

    @Override
    public int inflateContentView() {
        return R.layout.activity_normal_report_detail;
    }

    @Override
    public void init() {
        Logger.w("NormalReportDetailsActivity::init 展示记录分析结果");
        super.init();
        viewModel.reportId = reportId;
        // Each change of the detail rebuilds all four areas. They read the detail from the view
        // model rather than from the callback arguments, so each must cope with a null detail on
        // its own.
        viewModel.normalReportDetail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initDoctorView();
                initECGView();
                initSymptomTags();
                initResultTags();
            }
        });
        // Only a warning is shown here; loading still goes ahead without a connection.
        if(!NetUtils.isConnected()){
            BlackToast.show(R.string.common_net_abnormality);
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.idViewEcg.setOnClickListener(v -> goToPDFPreview());
        // Each help link passes symptom=1 when the current detail has that finding and 0
        // otherwise. For example, a heartPace of 2 opens the fast-rate page with symptom=1, and
        // the slow-rate page would get symptom=0.
        binding.idAfLayout.setOnClickListener(v -> {
            IntentUtils.goToWebWhite(HELP_PATH + "symptom/atrialFibrillation_ecg.html?symptom=" + (viewModel.normalReportDetail.get().isAtrialFibrillation() ? 1 : 0));
        });
        binding.idPbLayout.setOnClickListener(v -> {
            IntentUtils.goToWebWhite(HELP_PATH + "symptom/prematureBeat_ecg.html?symptom=" + (viewModel.normalReportDetail.get().isPrematureBeat() ? 1 : 0));
        });
        binding.idHeartFastLayout.setOnClickListener(v -> {
            IntentUtils.goToWebWhite(HELP_PATH + "symptom/tachycardia_ecg.html?symptom=" + (viewModel.normalReportDetail.get().getHeartPace() == 2 ? 1 : 0));
        });
        binding.idHeartSlowLayout.setOnClickListener(v -> {
            IntentUtils.goToWebWhite(HELP_PATH + "symptom/bradycardia_ecg.html?symptom=" + (viewModel.normalReportDetail.get().getHeartPace() == 1 ? 1 : 0));
        });
        binding.idQtInterval.setOnClickListener(v -> {
            // Without QRS measurements there is no QT value to pass, so the tap is ignored.
            if (viewModel.normalReportDetail.get().getQrsResult() == null) {
                return;
            }
            IntentUtils.goToWebWhite(HELP_PATH + "symptom/qt.html?index=" + viewModel.normalReportDetail.get().getQrsResult().getQt() + "&origin=3");
        });
    }


    /**
     * Builds two parallel lists, display tags and advice texts, then sets the normal flag and
     * fills both tag flows and both text views. Every branch adds to the two lists together, so
     * the same index in each refers to the same finding.
     */
    private void initResultTags() {
        List<String> resultTagList = new ArrayList<>();

        List<String> tipList = new ArrayList<>();
        NormalReportDetailBean reportDetail = viewModel.normalReportDetail.get();
        if (reportDetail == null) {
            return;
        }
        // Slow and fast rate are judged by ReportUtils from the pace value here, not by comparing
        // it to 1 or 2 as the click handlers do.
        int heartPace = reportDetail.getHeartPace();
        boolean bradycardia = ReportUtils.isBradycardia(heartPace);
        boolean tachycardia = ReportUtils.isTachycardia(heartPace);
        String classifyResult = reportDetail.getClassifyResult();
        Logger.w("==== initResultTags::classifyResult " + classifyResult);
        boolean classifyResult1 = ReportUtils.isClassifyResult(classifyResult);
        // Stored on the view model so anything observing it knows which of the two paths was
        // taken.
        viewModel.isClassifyResult.set(classifyResult1);
        if (classifyResult1) {
            //16分类
            Logger.w("========16分类==========");
            // Normal is shown only when the classification carries the normal mark and the rate is
            // neither slow nor fast. For example, a normal mark with tachycardia drops Normal and
            // adds the Tachycardia tag after any non-normal algorithm entries.
            if (ReportUtils.isClassifyResultNormal(classifyResult)) {//分类结果中有正常结果标志
                //没有异常标志时，取正常Tag，其他为异常TAG
                if (!bradycardia && !tachycardia) {
                    //正常
                    binding.setNormal(true);
                    resultTagList.add(ClassifyDeclaration.Normal.getTag());
                    tipList.add(ClassifyDeclaration.Normal.getTip());
                } else {
                    //异常
                    binding.setNormal(false);
                    // Algorithm entries classed Normal are skipped so a normal item never appears
                    // beside abnormal ones; rate tags are appended after them.
                    if (ReportUtils.isClassifyHasAlgorithm(classifyResult)) {
                        List<ClassifyDeclaration> classifyDeclarations = ReportUtils.fetchClassifyAlgorithmResultList(classifyResult);
                        for (int i = 0; i < classifyDeclarations.size(); i++) {
                            if (classifyDeclarations.get(i).getClassifyResult() != ClassifyResult.Normal) {
                                resultTagList.add(classifyDeclarations.get(i).getTag());
                                tipList.add(classifyDeclarations.get(i).getTip());
                            }
                        }
                    }
                    if (bradycardia) {
                        resultTagList.add(ClassifyDeclaration.Bradycardia.getTag());
                        tipList.add(ClassifyDeclaration.Bradycardia.getTip());
                    }
                    if (tachycardia) {
                        resultTagList.add(ClassifyDeclaration.Tachycardia.getTag());
                        tipList.add(ClassifyDeclaration.Tachycardia.getTip());
                    }
                }
            } else {
                //异常
                binding.setNormal(false);
                if (ReportUtils.isClassifyHasAlgorithm(classifyResult)) {
                    List<ClassifyDeclaration> classifyDeclarations = ReportUtils.fetchClassifyAlgorithmResultList(classifyResult);
                    for (int i = 0; i < classifyDeclarations.size(); i++) {
                        if (classifyDeclarations.get(i).getClassifyResult() != ClassifyResult.Normal) {
                            resultTagList.add(classifyDeclarations.get(i).getTag());
                            tipList.add(classifyDeclarations.get(i).getTip());
                        }
                    }
                }
                if (bradycardia) {
                    resultTagList.add(ClassifyDeclaration.Bradycardia.getTag());
                    tipList.add(ClassifyDeclaration.Bradycardia.getTip());
                }
                if (tachycardia) {
                    resultTagList.add(ClassifyDeclaration.Tachycardia.getTag());
                    tipList.add(ClassifyDeclaration.Tachycardia.getTip());
                }
            }
            // The conclusion text is set only on the classification path.
            binding.idConclusion.setText(ReportUtils.makeConclusion(reportDetail));
        } else {
            Logger.w("========4分类==========");
            boolean atrialFibrillation = reportDetail.isAtrialFibrillation();
            boolean prematureBeat = reportDetail.isPrematureBeat();
            // Normal text is added only when none of the four findings is set. Otherwise each set
            // finding adds its tag and advice in the fixed order fibrillation, premature beat,
            // slow, fast, so two findings give two numbered entries below.
            if (atrialFibrillation || prematureBeat || bradycardia || tachycardia) {
                binding.setNormal(false);
            } else {
                resultTagList.add(getString(R.string.report_result_summary1));
                tipList.add(getString(R.string.report_health_tip1));
                binding.setNormal(true);
            }
            if (atrialFibrillation) {
                resultTagList.add("疑似房颤/房扑");
                tipList.add("疑似房颤/房扑，房颤/房扑患者建议每天进行2次以上心电图检测。建议积极治疗，定期去医院门诊随访。");
            }
            if (prematureBeat) {
                resultTagList.add("疑似早搏");
                tipList.add("疑似早搏，早搏患者建议每天进行2次以上心电图检测。不频发的早搏，不需要特殊治疗。频发早搏，需要积极治疗，定期去医院门诊随访。");
            }
            if (bradycardia) {
                resultTagList.add("心动过缓");
                tipList.add("平均心跳每分钟低于60次。保持心态平稳，睡眠充足，不要喝咖啡、浓茶，忌烟酒，适当运动。若出现较长时间心动过缓，建议尽快就医。一般经常运动的人群，心率普遍会偏低，问题不大。");
            }
            if (tachycardia) {
                resultTagList.add("心动过速");
                tipList.add("平均心跳每分钟超过100次。保持心情舒畅，避免情绪激动，不吃辛辣刺激食物，忌油腻，戒烟酒，避免剧烈运动，注意休息。若出现较长时间心动过速，建议尽快就医。");
            }
        }
        // The same tag list drives two flows; only the classification flow below reacts to taps.
        binding.idResultTag.setAdapter(new TagAdapter<String>(resultTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_report_result, binding.idResultTag, false);
                tv.setText(tag);
                tv.setSelected(false);
                return tv;
            }
        });
        binding.idClassifyResultFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped text is mapped back to a ClassifyResult, so every tag must be a text
                // that fetchClassifyResultByStr recognises. A value of 1 is sent to the help page
                // as 96; any other value is sent as it is.
                int type = ClassifyResult.fetchClassifyResultByStr(resultTagList.get(position)).getValue();
                if (type == 1) {
                    type = 96;
                }
                IntentUtils.goToWebWhite(HELP_PATH + "symptom/arrhythmia.html?symptomatic=1&origin=3&type=" + type);
                return true;
            }
        });
        binding.idClassifyResultFlow.setAdapter(new TagAdapter<String>(resultTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_report_result, binding.idClassifyResultFlow, false);
                tv.setText(tag);
                tv.setSelected(false);
                return tv;
            }
        });
        // One entry is shown bare and several are numbered. Tips A and B give "1、A\n2、B\n", a
        // single tip A gives "A\n", and an empty list gives an empty string.
        StringBuilder tip = new StringBuilder();
        if (tipList.size() == 1) {
            tip.append(tipList.get(0)).append("\n");
        } else {
            for (int i = 0; i < tipList.size(); i++) {
                tip.append(i + 1).append("、").append(tipList.get(i)).append("\n");
            }
        }

        // Tags are joined with the same one-or-many numbering rule as the tips.
        StringBuilder classifyResultCodeStr = new StringBuilder();
        if (resultTagList.size() == 1) {
            classifyResultCodeStr.append(resultTagList.get(0)).append("\n");
        } else {
            for (int i = 0; i < resultTagList.size(); i++) {
                classifyResultCodeStr.append(i + 1).append("、").append(resultTagList.get(i)).append("\n");
            }
        }
        binding.idResultClassify.setText(classifyResultCodeStr);

        binding.idResultDescription.setText(tip.toString());
    }


    /**
     * Tags are stored as one semicolon-separated string. String.split drops trailing empty pieces,
     * so "a;b;" shows two tags while "a;;b" shows three with an empty middle one. An empty string
     * leaves the flow as it was. Any exception, such as a NullPointerException when no detail is
     * set, is printed and swallowed.
     */
    private void initSymptomTags() {
        try {
            if (TextUtils.isEmpty(viewModel.normalReportDetail.get().getSymptomTags())) {
                return;
            }
            String tags = viewModel.normalReportDetail.get().getSymptomTags();
            String[] tagsArray = tags.split(";");

            binding.idTag.setAdapter(new TagAdapter<String>(Arrays.asList(tagsArray)) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_symptom_report, binding.idTag, false);
                    tv.setText(tag);
                    tv.setSelected(false);
                    return tv;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prefers a cached thumbnail file recorded for this id. If the id is 0, no record exists, the
     * path is empty or the file is gone, it renders a new one from the raw ECG file instead.
     */
    private void initECGView() {
        ReportThumbBean thumb = ReportThumbDB.getById(reportId);
        if (reportId != 0 && thumb != null && !TextUtils.isEmpty(thumb.getThumbPath()) && FileUtils.isFileExist(thumb.getThumbPath())) {
            ImageLoader.load(thumb.getThumbPath())
                    .placeHolder(R.drawable.report_ecg_placeholder)
                    .error(R.drawable.report_ecg_placeholder)
                    .into(binding.idEcgView);
        } else {
            NormalReportDetailBean detailBean = viewModel.normalReportDetail.get();
            // parseWaveSetting turns the stored scale and speed into two numbers; element 1 is
            // passed on as a float and element 0 is truncated to an int.
            float[] setting = Utils.parseWaveSetting(detailBean.getWaveScale(), detailBean.getWaveSpeed());
            // Device type 1 uses 256 as the display pulse value; every other type uses 500.
            int displayPulse = detailBean.getDeviceType() == 1 ? 256 : 500;
            ReportUtils.generateReportOldThumbnail(reportId,displayPulse, setting[1], (int) setting[0], detailBean.getFilePath(), new ReportUtils.OnGenerateReportThumbnailListener() {
                @Override
                public void onSuccess(String imgPath) {
                    // Rendering may finish after the screen has closed, and touching the binding
                    // then is skipped.
                    if (NormalReportDetailsActivity.this.isDestroyed()) {
                        return;
                    }
                    // Offline reports with id 0 are never cached, so their thumbnail is rendered
                    // again each time this runs.
                    if (reportId != 0) {
                        ReportThumbDB.save(new ReportThumbBean(reportId, imgPath));
                    }
                    ImageLoader.load(imgPath).into(binding.idEcgView);
                }
            });
        }
    }

    @Override
    public void initData() {
        // Offline path with no server call. Name, birthday and sex are filled only when the
        // profile is found locally; the rest comes from the saved record. Setting the new bean
        // fires the callback registered in init.
        if (reportId == 0 && offlineReport != null) {
            Logger.w("reportDetail initData filePath:", offlineReport.getFilePath());
            NormalReportDetailBean normalReportDetailBean = new NormalReportDetailBean();
            ProfileBean profileBean = ProfileDB.getByProfileId(offlineReport.getProfildId());
            if (profileBean != null) {
                normalReportDetailBean.setName(profileBean.getName());
                normalReportDetailBean.setBirthday(profileBean.getBirthday());
                normalReportDetailBean.setGender(profileBean.getSex());
            }
            normalReportDetailBean.setStartTime(offlineReport.getStartTime());
            normalReportDetailBean.setFilePath(offlineReport.getFilePath());

            normalReportDetailBean.setDeviceId(offlineReport.getDeviceId());
            normalReportDetailBean.setDeviceType(offlineReport.getDeviceType());
            normalReportDetailBean.setProfileId(offlineReport.getProfildId());
            normalReportDetailBean.setStartTime(offlineReport.getStartTime());
            normalReportDetailBean.setDuration(offlineReport.getDuration());
            normalReportDetailBean.setSymptomTags(offlineReport.getTags());
            normalReportDetailBean.setSymptomDescription(offlineReport.getContent());
            viewModel.normalReportDetail.set(normalReportDetailBean);
        } else {
            // Online path: defers to the base class, then asks the view model to load the detail
            // for the id.
            super.initData();
            viewModel.getNormalReportDetails();
        }
    }

    /**
     * Runs on every detail change and does nothing unless ReportUtils says algorithm results
     * should be shown. The share bar follows the app-wide share flag. When the current profile is
     * not the main one, the share button gets the main color with white text and the method stops
     * there.
     */
    public void initDoctorView() {
        NormalReportDetailBean detailBean = viewModel.normalReportDetail.get();
        if (detailBean == null) {
            return;
        }
        if (!ReportUtils.shouldShowAlgorithm(detailBean.getAlgorithmResult(), detailBean.getClassifyResult())){
            return;
        }
        binding.idBottomLayout.setVisibility(App.get().isShowShareFunc() ? View.VISIBLE : View.GONE);
        binding.idBottomShare.setOnClickListener(v -> onTopRightImgClick());
        ProfileBean currentProfile = ProfileDB.getCurrent();
        if (currentProfile != null && !currentProfile.isMain()) {
            binding.idBottomShare.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main));
            binding.idBottomShare.setPressedBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main));
            binding.idBottomShare.setTextColor(Color.WHITE);
            return;
        }
        DoctorBean doctorBean = detailBean.getDoctor();
        if (doctorBean != null) {
            doctorBean.getSessionId();
        }
    }

    @Override
    public int getTopRightImgRes() {
        // With sharing disabled, 0 is returned instead of the base icon resource.
        return App.get().isShowShareFunc() ? super.getTopRightImgRes() : 0;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.report_normal_ecg_report;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public String getStatName() {
        return "报告详情页";
    }

    @Override
    protected boolean isNormalReportDetail() {
        return true;
    }
}
