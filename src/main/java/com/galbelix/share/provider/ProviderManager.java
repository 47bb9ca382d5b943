/*
 * Lazily created singleton holding the share module's provider services; the constructor asks
 * ARouter to inject them, so they are filled once when getInstance() is first called.
 */
package com.galbelix.share.provider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.share.provider.iprovider.IReportProvider;
import com.galbelix.share.provider.iprovider.IWXShareProvider;

/**
 * 分享模块依赖的provider
 * <p>
 * 使用方式:ProviderManager.getInstance().getWXShareProvider().xxx
 */
public class ProviderManager {

    /**
     * Package-private so the injector in this package can assign these fields directly.
     */
    @Autowired
    IWXShareProvider wXShareProvider;
    @Autowired
    IReportProvider reportProvider;

    ProviderManager() {
        //依赖注入
        ARouter.getInstance().inject(this);
    }

    public static ProviderManager getInstance() {
        return ProviderManagerHolder.instance;
    }

    private static final class ProviderManagerHolder {
        /**
         * The holder class is initialized on first access, so creation happens once without
         * explicit locking.
         */
        private static final ProviderManager instance = new ProviderManager();
    }

    public IWXShareProvider getWXShareProvider() {
        return wXShareProvider;
    }

    public IReportProvider getReportProvider() {
        return reportProvider;
    }
}
