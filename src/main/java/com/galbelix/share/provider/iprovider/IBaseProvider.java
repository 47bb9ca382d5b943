/*
 * Marker base for ARouter-provided services; it adds nothing to IProvider.
 */
package com.galbelix.share.provider.iprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBaseProvider extends IProvider {
}
