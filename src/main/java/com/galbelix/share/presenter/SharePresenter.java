package com.galbelix.share.presenter;

import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.share.activity.ShareActivity;

/**
 * A plain presenter for ShareActivity with no share logic of its own.
 */
public class SharePresenter extends BasePresenter<ShareActivity> {
}
