package com.zenvotia.sdshare.data;

import java.io.Serializable;

/**
 * Marker for anything a SDSharePlatform can share. Serializable because the menu screen receives
 * its platforms, and with them their data, through the Intent.
 */
public interface SDShareData extends Serializable {
}
