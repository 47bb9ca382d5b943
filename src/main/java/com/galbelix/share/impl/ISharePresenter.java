/*
 * One-method initialization contract implemented by the share presenters.
 */
package com.galbelix.share.impl;

public interface ISharePresenter {

    void init();
}
