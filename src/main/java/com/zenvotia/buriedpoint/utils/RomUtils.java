/*
 * Identifies the vendor ROM by matching the lowercased Build.BRAND and Build.MANUFACTURER against
 * fixed name lists, tried in a fixed order, and then reads that ROM's version from a system
 * property through reflection on android.os.SystemProperties. Samsung and Lenovo get a name but no
 * property, so their version comes from Build.DISPLAY, as does any version that reads empty.
 * getRomInfo computes the result once under the class lock and caches it in sRomInfo.
 */
package com.zenvotia.buriedpoint.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 识别厂商系统（ROM）的名称和版本
 */
public final class RomUtils {

    // Brand or manufacturer names (lower case) and the system property holding each ROM's version.
    private static final String[] ROM_HUAWEI = {"huawei", "honor"};
    private static final String[] ROM_XIAOMI = {"xiaomi", "redmi"};
    private static final String[] ROM_VIVO = {"vivo"};
    private static final String[] ROM_OPPO = {"oppo", "realme"};
    private static final String[] ROM_ONEPLUS = {"oneplus"};
    private static final String[] ROM_MEIZU = {"meizu"};
    private static final String[] ROM_SAMSUNG = {"samsung"};
    private static final String[] ROM_SMARTISAN = {"smartisan", "deltainno"};
    private static final String[] ROM_LEECO = {"leeco", "letv"};
    private static final String[] ROM_360 = {"360", "qiku"};
    private static final String[] ROM_ZTE = {"zte"};
    private static final String[] ROM_NUBIA = {"nubia"};
    private static final String[] ROM_LENOVO = {"lenovo"};

    private static final String VERSION_PROPERTY_HUAWEI = "ro.build.version.emui";
    private static final String VERSION_PROPERTY_XIAOMI = "ro.build.version.incremental";
    private static final String VERSION_PROPERTY_VIVO = "ro.vivo.os.build.display.id";
    private static final String VERSION_PROPERTY_OPPO = "ro.build.version.opporom";
    private static final String VERSION_PROPERTY_ONEPLUS = "ro.rom.version";
    /**
     * This is the property that Build.DISPLAY itself reads, so Meizu's version matches the
     * fallback source.
     */
    private static final String VERSION_PROPERTY_MEIZU = "ro.build.display.id";
    private static final String VERSION_PROPERTY_SMARTISAN = "ro.smartisan.version";
    private static final String VERSION_PROPERTY_LEECO = "ro.letv.release.version";
    private static final String VERSION_PROPERTY_360 = "ro.build.uiversion";
    private static final String VERSION_PROPERTY_ZTE = "ro.build.MiFavor_version";
    private static final String VERSION_PROPERTY_NUBIA = "ro.build.rom.id";

    /**
     * Used when the manufacturer is empty for the name, or when Build.DISPLAY is empty for the
     * version.
     */
    private static final String UNKNOWN = "unknown";

    /**
     * Read and written only inside the synchronized getRomInfo, and stored only after both fields
     * are set.
     */
    private static RomInfo sRomInfo;

    private RomUtils() {
        // Throws even when called through reflection, so the class is used only through its static
        // methods.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取ROM信息。The result is read once and cached for the life of the process; it is never
     * null, and a ROM that is not recognised is named after the manufacturer.
     */
    public static synchronized RomInfo getRomInfo() {
        // Later calls return the same object, so property changes during the process are not seen.
        if (sRomInfo != null) {
            return sRomInfo;
        }
        // Lowercased with Locale.ENGLISH so that locale rules such as the Turkish dotless i can't
        // break matching; null becomes "".
        String brand = lower(Build.BRAND);
        String manufacturer = lower(Build.MANUFACTURER);
        RomInfo romInfo = new RomInfo();
        // Order matters, because the first list that matches brand or manufacturer wins; e.g.
        // brand "honor" with manufacturer "huawei" stops at this list.
        if (isRightRom(brand, manufacturer, ROM_HUAWEI)) {
            romInfo.name = ROM_HUAWEI[0];
            // e.g. "EmotionUI_10.1.0" gives "10.1.0".
            String version = getSystemProperty(VERSION_PROPERTY_HUAWEI);
            // A value without "_" gives a single part and is kept whole; an empty property gives
            // [""], so the version stays empty and falls back below.
            String[] parts = version.split("_");
            // Only the second part is kept, so "A_B_C" gives "B".
            romInfo.version = parts.length > 1 ? parts[1] : version;
        } else if (isRightRom(brand, manufacturer, ROM_XIAOMI)) {
            romInfo.name = ROM_XIAOMI[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_XIAOMI);
        } else if (isRightRom(brand, manufacturer, ROM_VIVO)) {
            romInfo.name = ROM_VIVO[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_VIVO);
        } else if (isRightRom(brand, manufacturer, ROM_OPPO)) {
            romInfo.name = ROM_OPPO[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_OPPO);
        } else if (isRightRom(brand, manufacturer, ROM_ONEPLUS)) {
            romInfo.name = ROM_ONEPLUS[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_ONEPLUS);
        } else if (isRightRom(brand, manufacturer, ROM_MEIZU)) {
            romInfo.name = ROM_MEIZU[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_MEIZU);
        } else if (isRightRom(brand, manufacturer, ROM_SMARTISAN)) {
            romInfo.name = ROM_SMARTISAN[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_SMARTISAN);
        } else if (isRightRom(brand, manufacturer, ROM_LEECO)) {
            romInfo.name = ROM_LEECO[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_LEECO);
        } else if (isRightRom(brand, manufacturer, ROM_360)) {
            romInfo.name = ROM_360[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_360);
        } else if (isRightRom(brand, manufacturer, ROM_ZTE)) {
            romInfo.name = ROM_ZTE[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_ZTE);
        } else if (isRightRom(brand, manufacturer, ROM_NUBIA)) {
            romInfo.name = ROM_NUBIA[0];
            romInfo.version = getSystemProperty(VERSION_PROPERTY_NUBIA);
        } else if (isRightRom(brand, manufacturer, ROM_SAMSUNG)) {
            // No property is read here, so the version always comes from the fallback below.
            romInfo.name = ROM_SAMSUNG[0];
        } else if (isRightRom(brand, manufacturer, ROM_LENOVO)) {
            romInfo.name = ROM_LENOVO[0];
        } else {
            // E.g. manufacturer "Google" is reported as "google".
            romInfo.name = TextUtils.isEmpty(manufacturer) ? UNKNOWN : manufacturer;
        }
        // Without a vendor property the build display id stands in as the version.
        if (TextUtils.isEmpty(romInfo.version)) {
            // E.g. an empty property together with an empty Build.DISPLAY gives "unknown".
            romInfo.version = TextUtils.isEmpty(Build.DISPLAY) ? UNKNOWN : Build.DISPLAY;
        }
        sRomInfo = romInfo;
        return sRomInfo;
    }

    /**
     * Exact match only: "xiaomi" matches, but "xiaomi inc" would not.
     */
    private static boolean isRightRom(String brand, String manufacturer, String... names) {
        for (String name : names) {
            if (name.equals(brand) || name.equals(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    private static String lower(String value) {
        // Trimmed after lowercasing, e.g. " Xiaomi " becomes "xiaomi".
        return value == null ? "" : value.toLowerCase(Locale.ENGLISH).trim();
    }

    /**
     * 读取系统属性，读取失败或不存在时返回 ""
     */
    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // failure here returns "".
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // The receiver is null because get is static; "" is the default returned for a missing
            // key.
            String value = (String) get.invoke(null, key, "");
            return value == null ? "" : value.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * ROM名称和版本
     */
    public static class RomInfo {
        /**
         * Both fields are set only in getRomInfo, which leaves neither of them empty.
         */
        private String name;
        private String version;

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }
    }
}
