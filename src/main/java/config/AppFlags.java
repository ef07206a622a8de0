/*
 * Holds process-wide static settings and switches, and looks up a picture item's flag and category
 * by id. The lookup searches the bundled local category data first, then every library category in
 * order, and returns the first item whose id matches. An item found in a library category without
 * a category of its own gets that category's name set on it.
 */
package config;

import android.os.Build;

import com.cyrilin.coloringbook.item.CategoryData;
import com.cyrilin.coloringbook.item.CategoryLocal;
import com.cyrilin.coloringbook.item.CommonData;

import java.util.List;

/**
 * Process-wide flags filled at start (GameApplication) and by the screens.
 */
public final class AppFlags {
    public static int sdkVersion;
    public static int versionCode;
    /** R.dimen.app_text_size_small in px; also the corner radius of the picture cells. */
    public static int dimensionPx;
    public static String channel;
    public static String version;
    public static boolean rewardDialogOpened;
    public static boolean isAppShare;
    public static boolean notFirstLaunch;
    public static boolean raiseBottomBar;

    /** Replay and video export need the platform's surface video encoder (API 18). */
    public static boolean supportsVideoExport() {
        // True on API 18 and later; sdkVersion starts at 0, so this reports false until it is set.
        return sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static String getFlag(String itemId) {
        CommonData data = find(itemId);
        return data == null ? null : data.getFlag();
    }

    public static String getCategory(String itemId) {
        CommonData data = find(itemId);
        return data == null ? null : data.getCategory();
    }

    /** The bundled table (4.json) first, then the library's categories. */
    private static CommonData find(String itemId) {
        CommonData data = find(CategoryLocal.get().getDatas(), itemId);
        if (data != null) return data;
        for (CategoryData.Category category : CategoryData.Instance().getCategories()) {
            data = find(category.getDatas(), itemId);
            if (data != null) {
                // Fills a missing category from the enclosing category's name before returning.
                if (data.getCategory() == null) data.setCategory(category.getName());
                return data;
            }
        }
        return null;
    }

    private static CommonData find(List<CommonData> list, String itemId) {
        // A null list or id yields null instead of an exception; among duplicate ids the first one
        // wins.
        if (list == null || itemId == null) return null;
        for (CommonData data : list) {
            if (itemId.equals(data.getId())) return data;
        }
        return null;
    }
}
