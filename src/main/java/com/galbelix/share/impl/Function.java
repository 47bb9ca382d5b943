/*
 * Single-method contract that the share entry point dispatches a ShareBean to.
 */
package com.galbelix.share.impl;

import com.galbelix.share.bean.ShareBean;

/**
 * 分享功能实现
 */
public interface Function {

    void share(ShareBean shareBean);
}
