/*
 * Shared preference keys with their fallback values, plus a permission list and integer codes.
 * Most settings come as a key string and a matching _DEFAULT value that callers pass together to
 * the preference reader, as BootReceiver does with EDGE_SERVICE. The default is returned only when
 * nothing has been saved under that key.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.Manifest;
import android.graphics.Color;

public class Constants {
    /**
     * Both permissions need a runtime grant on Android 6.0 and later, and the array lets them be
     * passed together to a single permission request.
     */
    public static final String[] CONTACT_PERMISSION = new String[]{Manifest.permission.READ_CONTACTS,Manifest.permission.CALL_PHONE};
    //Shared Preferences parameter
    public static String PREFERENCE_NAME = "EDGE SCREEN";
    public static final String QT_DESC_CHANGE = "QY DESC CHANGE";

    /**
     * The key strings are the names written to storage, so editing one leaves any value saved
     * under the old spelling unreachable and the default is used instead.
     */
    public static final String EDGE_SERVICE = "EDGE SERVICE";
    public static final boolean EDGE_SERVICE_DEFAULT = false;

    public static final String EDGE_HEIGHT = "EDGE HEIGHT";
    public static final int EDGE_HEIGHT_DEFAULT = 500;

    public static final String EDGE_WIDTH = "EDGE WIDTH";
    public static final int EDGE_WIDTH_DEFAULT = 25;

    public static final String EDGE_COLOR = "EDGE COLOR";

    public static final String EDGE_BACKGROUND_CORNER = "EDGE BACKGROUND CORNER";
    public static final int EDGE_BACKGROUND_CORNER_DEFAULT = 0;

    public static String SHOW_APP_LABLE = "SHOW APP LABLE";
    public static boolean SHOW_APP_LABLE_DEFAULT = true;

    public static String SHOW_APP_ONE_COLUMN = "SHOW APP ONE COLUMN";
    public static boolean SHOW_APP_ONE_COLUMN_DEFAULT = false;

    public static final String EDGE_RIGHT = "EDGE RIGHT";
    public static final boolean EDGE_RIGHT_DEFAULT = true;

    public static final String EDGE_TRANSPARENCY = "EDGE TRANSPARENCY";
    public static final int EDGE_TRANSPARENCY_DEFAULT = 100;

    public static final String EDGE_FULL_SCREEN = "EDGE FULL SCREEN";
    public static final boolean EDGE_FULL_SCREEN_DEFAULT = true;

    public static final String EDGE_OFFSET = "EDGE OFFSET";
    public static final int EDGE_OFFSET_DEFAULT = 50;

    public static final String EDGE_VIBRATE = "EDGE VIBRATE";
    public static final boolean EDGE_VIBRATE_DEFAULT = false;

    public static final String COMPASS_CHECK = "COMPASS CHECK";

    public static final String EDGE_BACKGROUND_TRANSPARENCY = "EDGE BACKGROUND TRANSPARENCY";
    public static final int EDGE_BACKGROUND_TRANSPARENCY_DEFAULT = 100;

    public static final String THEME_BLUR = "THEME BLUR";
    public static final int THEME_BLUR_DEFAULT = 1;

    public static final String THEME_COLOR = "THEME COLOR";
    public static final int THEME_COLOR_DEFAULT = -13027503;

    public static final String THEME_PATH = "THEME PATH";
    public static final String THEME_PATH_DEFAULT = "";

    public static final String THEME_COLOR_SELECTED = "THEME COLOR SELECTED";
    public static final boolean THEME_COLOR_SELECTED_DEFAULT = true;

    /**
     * Unlike the other keys, this string uses an underscore; it must stay spelled exactly this way
     * to keep reading values already saved under it.
     */
    public static final String THEME_TRANSPARENCY = "THEME_TRANSPARENCY";
    public static final int THEME_TRANSPARENCY_DEFAULT = 100;

    public static final String THEME_EDGE_WIDTH = "THEME EDGE WIDTH";
    public static final int THEME_EDGE_WIDTH_DEFAULT = 150;

    /**
     * This key, like EDGE_COLOR, COMPASS_CHECK and ADVANCED_SETTING_FROM, has no _DEFAULT partner
     * here, so any code that reads it must supply its own fallback.
     */
    public static final String DATABASE_FIRST_TIME = "DATABASE FIRST TIME";

    public static String FLASH_ON_OFF = "FLASH ON OFF";
    public static boolean FLASH_ON_OFF_DEFAULT = false;

    public static String GROUP_ID = "GROUP ID";
    public static int GROUP_ID_DEFAULT = 0;

    public static String ADVANCED_SETTING_FROM = "ADVANCED SETTING FROM";

    public static final int BLANK_ACTIIVTY = 6;

    /**
     * These codes, together with BLANK_ACTIIVTY, take the distinct values 1 through 6, so any two
     * of them used as request codes can be told apart when a result comes back.
     */
    public static int APP_LIST_ADVANCED_SETTING_CODE = 1;
    public static int APP_GROUP_CODE = 2;
    public static int READ_CONTACT_CODE = 3;
    public static int PHONE_CALL_CODE = 5;
    public static int PICK_IMAGE = 4;

    public static String EDGE_CONTACT_COLOR = "EDGE CONTACT COLOR";
    public static int EDGE_CONTACT_COLOR_DEFAULT = -9803620;

    public static String EDGE_APP_COLOR = "EDGE APP COLOR";
    public static int EDGE_APP_COLOR_DEFAULT = -9803620;

    public static String EDGE_QUICK_SETTINGS_COLOR = "EDGE QUICK SETTINGS COLOR";
    public static int EDGE_QUICK_SETTINGS_COLOR_DEFAULT = -9803620;

    public static String EDGE_CACULATOR_COLOR = "EDGE CACULATOR COLOR";
    /**
     * This default uses the platform's Color.WHITE int, while the other color-named defaults here
     * are plain int literals.
     */
    public static int EDGE_CACULATOR_COLOR_DEFAULT = Color.WHITE;

    public static String EDGE_BROWSER_COLOR = "EDGE BROWSER COLOR";
    public static int EDGE_BROWSER_COLOR_DEFAULT = Color.BLACK;

    public static String EDGE_QUICK_TOOLS_COLOR = "EDGE QUICK TOOLS COLOR";
    public static int EDGE_QUICK_TOOLS_COLOR_DEFAULT = Color.BLACK;

    public static String EDGE_WORLD_CLOCK_COLOR = "EDGE WORLD CLOCK COLOR";
    public static int EDGE_WORLD_CLOCK_COLOR_DEFAULT = -9803620;

}
