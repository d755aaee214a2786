/*
 * Fills PreviewImgActivity.images from the launching intent by reading the "images" string extra
 * and parsing it with the router's serialization service into a List of ImageBean.
 */
package com.torvolio.common.activity.common;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.bean.ImageBean;

import java.util.List;

public class PreviewImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewImgActivity substitute = (PreviewImgActivity)target;
    // With no SerializationService registered, images is left unassigned and only an error is
    // logged, so the activity then works with a null list.
    if (null != serializationService) {
      substitute.images = serializationService.parseObject(substitute.getIntent().getStringExtra("images"), new TypeWrapper<List<ImageBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'images' in class 'PreviewImgActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
