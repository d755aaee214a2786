/*
 * Copies extras from a ProfileAddActivity's launch intent into that activity's package-visible
 * fields. The `inject` method looks up a `SerializationService` through ARouter and uses it to
 * parse the string extras "profile1" and "profile" into a `ProfileBean` list and a single
 * `ProfileBean`. When no such service is found, it logs an error for each of those two fields and
 * leaves them untouched. The two boolean flags are read directly from the intent.
 */
package com.torvolio.profile.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.bean.ProfileBean;

import java.util.List;

public class ProfileAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and kept in the field only for the
    // checks below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProfileAddActivity substitute = (ProfileAddActivity)target;
    if (null != serializationService) {
      // The anonymous `TypeWrapper` subclass keeps the generic `List<ProfileBean>` type available
      // at runtime, so the parser knows the element type.
      substitute.mProfiles = (List<ProfileBean>)serializationService.parseObject(substitute.getIntent().getStringExtra("profile1"), new TypeWrapper<List<ProfileBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mProfiles' in class 'ProfileAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mProfile = (ProfileBean)serializationService.parseObject(substitute.getIntent().getStringExtra("profile"), new TypeWrapper<ProfileBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mProfile' in class 'ProfileAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the default, so a missing extra leaves `isEdit`, and on the
    // next line `isFirst`, unchanged.
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
    substitute.isFirst = substitute.getIntent().getBooleanExtra("isFirst", substitute.isFirst);
  }
}
