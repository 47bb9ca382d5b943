/*
 * Copies the "user_phone_des" extra into SettingActivity.mobileDes when inject is called on that
 * activity.
 */
package com.galbelix.setting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SettingActivity substitute = (SettingActivity) target;
        // If the Intent has no extras, or no entry under that key, mobileDes keeps its current
        // value.
        substitute.mobileDes = substitute.getIntent().getExtras() == null ? substitute.mobileDes : substitute.getIntent().getExtras().getString("user_phone_des", substitute.mobileDes);
    }
}
