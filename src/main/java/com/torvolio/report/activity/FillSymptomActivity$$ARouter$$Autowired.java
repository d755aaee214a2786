/*
 * Fills FillSymptomActivity's route arguments from its launching Intent. reportId is read as a
 * long extra; offlineReport is parsed from a string extra into a ReportSaveBean by the
 * SerializationService that ARouter finds.
 */
package com.torvolio.report.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.bean.ReportSaveBean;

public class FillSymptomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FillSymptomActivity substitute = (FillSymptomActivity)target;
    // If the extra is absent, the field keeps its current value, which is 0 for a new activity.
    substitute.reportId = substitute.getIntent().getLongExtra("reportId", substitute.reportId);
    // Without a serialization service, offlineReport is left unset and only an error is logged.
    if (null != serializationService) {
      substitute.offlineReport = serializationService.parseObject(substitute.getIntent().getStringExtra("offlineReport"), new TypeWrapper<ReportSaveBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'offlineReport' in class 'FillSymptomActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
