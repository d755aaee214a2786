/*
 * Copies the isCard, isDocker and isSixChannelCard extras into DeviceUpdateSuccessActivity during
 * ARouter injection.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceUpdateSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceUpdateSuccessActivity substitute = (DeviceUpdateSuccessActivity)target;
    // Each getBooleanExtra falls back to the field's current value, so a missing key leaves the
    // field as it was.
    substitute.isCard = substitute.getIntent().getBooleanExtra("isCard", substitute.isCard);
    substitute.isDocker = substitute.getIntent().getBooleanExtra("isDocker", substitute.isDocker);
    substitute.isSixChannelCard = substitute.getIntent().getBooleanExtra("isSixChannelCard", substitute.isSixChannelCard);
  }
}
