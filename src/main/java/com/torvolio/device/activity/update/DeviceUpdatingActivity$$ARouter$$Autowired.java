/*
 * Fills the target DeviceUpdatingActivity's fields from its launching intent by extra name, for
 * ARouter's field injection. The int and boolean extras fall back to the field's current value
 * when absent.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceUpdatingActivity$$ARouter$$Autowired implements ISyringe
{

    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DeviceUpdatingActivity substitute = (DeviceUpdatingActivity) target;
        // The MAC address extra has no default, so it stays null when the intent does not carry
        // it.
        substitute.macaddress = substitute.getIntent().getStringExtra("macaddress");
        substitute.deviceTypeInServer = substitute.getIntent().getIntExtra("deviceTypeInServer",
                substitute.deviceTypeInServer);
        substitute.showBack = substitute.getIntent().getBooleanExtra("showBack",
                substitute.showBack);
    }
}
