/*
 * Copies route extras from the activity's launching Intent into BaseWebViewActivity's @Autowired
 * fields when ARouter.inject runs. For web_view_title and web_url, a field keeps its current value
 * if the Intent has no extras bundle or lacks the key. is_from_out likewise keeps its current
 * value, initialised to true, when absent.
 */
package com.galbelix.webview.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseWebViewActivity substitute = (BaseWebViewActivity)target;
    substitute.webViewTitle = substitute.getIntent().getExtras() == null ? substitute.webViewTitle : substitute.getIntent().getExtras().getString("web_view_title", substitute.webViewTitle);
    substitute.isFromOut = substitute.getIntent().getBooleanExtra("is_from_out", substitute.isFromOut);
    substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("web_url", substitute.webUrl);
  }
}
