/*
 * Copies two routing extras from CountryCenterActivity's launch intent into its public fields when
 * ARouter injects it. If the intent has no extras bundle, both fields keep their current values.
 */
package com.galbelix.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CountryCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CountryCenterActivity substitute = (CountryCenterActivity)target;
    // Bundle.getString returns the supplied default when the key is absent or maps to null, so the
    // field's existing value survives in that case too.
    substitute.selectCountryCode = substitute.getIntent().getExtras() == null ? substitute.selectCountryCode : substitute.getIntent().getExtras().getString("select_country_code", substitute.selectCountryCode);
    substitute.typeSelectCountry = substitute.getIntent().getExtras() == null ? substitute.typeSelectCountry : substitute.getIntent().getExtras().getString("type_country_select", substitute.typeSelectCountry);
  }
}
