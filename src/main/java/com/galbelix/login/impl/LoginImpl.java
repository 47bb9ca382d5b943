/*
 * Lifecycle contract for a showable login surface: show, dismiss, query visibility, destroy.
 */
package com.galbelix.login.impl;

public interface LoginImpl {

    void show();

    void dismiss();

    Boolean isShowing();

    void onDestroy();
}
