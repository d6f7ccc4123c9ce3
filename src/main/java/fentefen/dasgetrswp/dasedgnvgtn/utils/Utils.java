/*
 * Static helpers with no shared state apart from the random generator behind getColorForContact.
 * They convert units (percent to alpha, dp to pixels), read device state (screen height, running
 * services, airplane mode, write-settings permission), give a short vibration, and map page and
 * tile names to drawables. The name mappings compare exact strings and send any unknown name to a
 * fallback drawable, so a misspelt name shows the browser or volume-down icon rather than failing.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import fentefen.dasgetrswp.dasedgnvgtn.R;

import java.util.Random;

/**
 * Static helpers shared by the service, the panel pages and the editor screens.
 */
public class Utils {

    /**
     * Milliseconds between closing the panel and starting an activity, and the length of the
     * panel's close animation.
     */
    public static final int startActivityDelay = 300;
    /**
     * 250 ms, which is 50 ms shorter than startActivityDelay.
     */
    public static final int closeDelay = 250;

    /**
     * Nine entries, each picked with equal odds by getColorForContact.
     */
    private static final int[] CONTACT_COLORS = {0xFFE53935, 0xFF8E24AA, 0xFF3949AB, 0xFF039BE5,
            0xFF00897B, 0xFF7CB342, 0xFFFB8C00, 0xFF6D4C41, 0xFF546E7A};
    /**
     * Shared by all callers; java.util.Random is thread-safe, so concurrent picks don't corrupt
     * it.
     */
    private static final Random random = new Random();

    /** Turns a percentage (0..100) into an alpha value (0..255). */
    public static int getAlphaValue(int percent) {
        // Multiplies before dividing so integer division keeps precision: 50 gives 12750 / 100 =
        // 127, where 50 / 100 * 255 would give 0. Inputs above 100 give more than 255.
        return percent * 255 / 100;
    }

    public static int dpToPx(int dp) {
        // Uses the system display density, not a context's, and rounds: 10 dp at density 2.75
        // gives 27.5, rounded to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getDisplayHeight(Context context) {
        // Reads the context's own display metrics, unlike dpToPx, which uses the system's.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // 50 ms pulse; the service is null-checked because getSystemService may return null.
            vibrator.vibrate(50);
        }
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares the full class name with each running service's; Integer.MAX_VALUE asks for
        // every entry.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkAirplaneMode(Context context) {
        // A missing setting defaults to 0, so airplane mode then counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean checkWriteSettingsPermission(Context context) {
        // Before Android 6.0 (API 23), WRITE_SETTINGS needed no runtime grant, so the check passes
        // outright.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    /** An opaque colour for a badge, picked at random from a fixed palette. */
    public static int getColorForContact() {
        return CONTACT_COLORS[random.nextInt(CONTACT_COLORS.length)];
    }

    public static int getEdgeScreenIcon(String screenName) {
        // Page names must match exactly, including case and spaces; a null name throws
        // NullPointerException from the string switch.
        switch (screenName) {
            case "Apps":
                return R.drawable.edge_apps;
            case "Contacts":
                return R.drawable.edge_contacts;
            case "Quick Settings":
                return R.drawable.edge_quick_settings;
            case "World Clock":
                return R.drawable.edge_world_clock;
            case "Calculator":
                return R.drawable.edge_calculator;
            case "Quick Tools":
                return R.drawable.edge_quick_tools;
            default:
                // Any unlisted name, the browser page among them, gets the browser drawable.
                return R.drawable.edge_browser;
        }
    }

    public static int getEdgeScreenIconWithOutBg(String screenName) {
        // Same set of names as getEdgeScreenIcon, mapped to the preview drawables; a new page
        // needs a case in both switches.
        switch (screenName) {
            case "Apps":
                return R.drawable.preview_apps;
            case "Contacts":
                return R.drawable.preview_contacts;
            case "Quick Settings":
                return R.drawable.preview_quick_settings;
            case "World Clock":
                return R.drawable.preview_world_clock;
            case "Calculator":
                return R.drawable.preview_calculator;
            case "Quick Tools":
                return R.drawable.preview_quick_tools;
            default:
                return R.drawable.preview_browser;
        }
    }

    public static int getQuickSettingsIconFromName(String tileName) {
        switch (tileName) {
            case "Wifi":
                return R.drawable.icon_tool_wifi;
            case "Bluetooth":
                return R.drawable.icon_tool_bluetooth;
            case "Rotation":
                return R.drawable.icon_tool_rotation;
            case "Airplane":
                return R.drawable.icon_tool_airplane;
            case "Flash":
                return R.drawable.icon_tool_flashlight;
            case "Brightness":
                return R.drawable.icon_tool_brightness_medium;
            case "Location":
                return R.drawable.icon_tool_location;
            case "Ringtone Up":
                return R.drawable.ic_ringtone_up;
            case "Ringtone Down":
                return R.drawable.ic_ringtone_down;
            case "Volume Up":
                return R.drawable.icon_tool_volume_up;
            default:
                // Names not listed above fall to the volume-down drawable.
                return R.drawable.icon_tool_volume_down;
        }
    }
}
