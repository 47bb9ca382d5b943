/*
 * Fills ProviderManager's annotated fields: inject() casts the target and assigns each field the
 * service ARouter finds for that field's interface type.
 */
package com.galbelix.share.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.share.provider.iprovider.IReportProvider;
import com.galbelix.share.provider.iprovider.IWXShareProvider;

public class ProviderManager$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject() call and kept in this object's field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProviderManager substitute = (ProviderManager)target;
    substitute.wXShareProvider = ARouter.getInstance().navigation(IWXShareProvider.class);
    substitute.reportProvider = ARouter.getInstance().navigation(IReportProvider.class);
  }
}
