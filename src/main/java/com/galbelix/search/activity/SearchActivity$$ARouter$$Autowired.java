/*
 * Copies two intent extras into a SearchActivity's fields when ARouter injection runs, under the
 * keys "text_current_search" and "type_current_search". If the intent has no extras bundle, or a
 * key is absent, the field keeps the value it already had.
 */
package com.galbelix.search.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // getString's default argument is the field's current value, so a missing key leaves the field
    // unchanged rather than setting it to null.
    substitute.textCurrentSearch = substitute.getIntent().getExtras() == null ? substitute.textCurrentSearch : substitute.getIntent().getExtras().getString("text_current_search", substitute.textCurrentSearch);
    substitute.searchType = substitute.getIntent().getExtras() == null ? substitute.searchType : substitute.getIntent().getExtras().getString("type_current_search", substitute.searchType);
  }
}
