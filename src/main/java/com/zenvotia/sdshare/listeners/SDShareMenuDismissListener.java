/*
 * Callback invoked with no arguments when the share menu is dismissed.
 */
package com.zenvotia.sdshare.listeners;

public interface SDShareMenuDismissListener {
    void onSDShareMenuDismissListener();
}
