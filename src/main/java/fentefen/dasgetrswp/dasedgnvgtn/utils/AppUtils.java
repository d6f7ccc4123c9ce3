/*
 * Static helpers that look up an installed app's label and icon by package name through
 * PackageManager, and test whether a PackageInfo belongs to a system app. When a package is not
 * found, the lookup prints the stack trace and falls back to an empty label or a null icon.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppUtils {
    public static String getAppNameFromPkgName(Context context, String Packagename) {
        try {
            PackageManager packageManager = context.getPackageManager();

            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(Packagename,
                    PackageManager.GET_META_DATA);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup threw, so callers receive "" instead of an
        // exception.
        return "";
    }

    public static Drawable getAppIconFromPkgName(Context context, String packageName) {
        Drawable icon = null;
        try {
            icon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Still null here if the package is not installed, so callers must handle a missing icon.
        return icon;
    }

    public static boolean isSystemPackage(PackageInfo pkgInfo) {
        // Tests the FLAG_SYSTEM bit, which stays set for preinstalled apps even after they receive
        // updates.
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
