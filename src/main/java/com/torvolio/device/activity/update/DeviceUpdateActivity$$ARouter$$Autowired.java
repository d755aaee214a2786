/*
 * Copies launch intent extras into DeviceUpdateActivity's fields during ARouter injection; the
 * "version" key feeds currentVersion.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceUpdateActivity substitute = (DeviceUpdateActivity)target;
    substitute.currentVersion = substitute.getIntent().getStringExtra("version");
    // A missing string extra becomes null, while isDocker keeps its current value when its key is
    // absent.
    substitute.isDocker = substitute.getIntent().getBooleanExtra("isDocker", substitute.isDocker);
    substitute.dockerMac = substitute.getIntent().getStringExtra("dockerMac");
  }
}
