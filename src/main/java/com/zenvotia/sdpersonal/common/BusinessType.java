/*
 * SDPersonalDataUtils checks these values to choose which backend's endpoints each request uses.
 */
package com.zenvotia.sdpersonal.common;

public enum BusinessType {
    TYPE_SD_BAO,
    TYPE_SD_HEALTH,
    TYPE_SD_RAISE,
    TYPE_SD_INSURER,
    TYPE_OVERSEAS_ELMERO
}
