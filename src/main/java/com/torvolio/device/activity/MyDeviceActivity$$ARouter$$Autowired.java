/*
 * Copies launch intent extras into MyDeviceActivity's package-private fields when ARouter
 * injection runs, so the activity reads isSwitch, deviceType, navigation and toast as plain
 * fields.
 */
package com.torvolio.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyDeviceActivity substitute = (MyDeviceActivity)target;
    // Boolean and int extras fall back to the field's current value, so a missing key leaves the
    // default as it was; the string extras below become null when absent.
    substitute.isSwitch = substitute.getIntent().getBooleanExtra("isSwitch", substitute.isSwitch);
    substitute.deviceType = substitute.getIntent().getIntExtra("deviceType", substitute.deviceType);
    substitute.navigation = substitute.getIntent().getStringExtra("navigation");
    substitute.toast = substitute.getIntent().getStringExtra("toast");
  }
}
