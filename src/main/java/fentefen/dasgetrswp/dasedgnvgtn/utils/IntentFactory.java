package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.content.Context;
import android.content.Intent;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.activity.EdgeManagementActivity;

/**
 * Stateless helper: every method fires one implicit broadcast and keeps no reference to the
 * Context, so any instance can be used.
 */
public class IntentFactory {

    //METHOD FOR UPDATION MAIN EDGE SCREEN USED APP AND CONTACTS
    public void UpdateAppList(Context context) {
        // The action comes from a string resource, so receivers must register for that same
        // resource value. Changing the string's text silently disconnects them. Only the action is
        // sent, with no extras.
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.APP_ADD_DELETE_RECEIVER)));
    }

    public void UpdateContactList(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.CONTACT_ADD_DELETE_RECEIVER)));
    }


    //METHOD FOR UPDATION MAIN BROWSER URL LIST
    public void UpdateMainBrowserList(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.BROWESER_MAIN_ADD_DELETE_RECEIVER)));
    }

    //METHOD FOR UPDATION BROWSER URL LIST
    public void UpdateBrowserList(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.BROWESER_ADD_DELETE_RECEIVER)));
    }

    //METHOD FOR UPDATION WORLD CLOCK LIST
    public void UpdateWorldClockList(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.WORLD_CLOCK_ADD_DELETE_RECEIVER)));
    }

    //METHOD FOR UPDATION QUICK SETTINGS LIST
    public void UpdateQuickSettingsList(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.QUICK_SETTING_ADD_DELETE_RECEIVER)));
    }


    //UPDATE EDGE TRANSPARENCY
    public void UpdateEdgeTransparency(Context activity) {
        // Any Context works here, not only an Activity; sendBroadcast also runs from a service or
        // the application.
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_settings_transparency_changed)));
    }

    //UPDATE EDGE WIDTH
    public void UpdateEdgeWidth(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_settings_width_changed)));
    }

    //UPDATE EDGE HEIGHT
    public void UpdateEdgeHeight(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_settings_height_changed)));
    }

    //UPDATE EDGE COLOR
    public void UpdateEdgeColor(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_settings_color_changed)));
    }


    //UPDATE EDGE OFFSET
    public void UpdateEdgeOffset(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_settings_offset_changed)));
    }

    //UPDATE EDGE POSITION
    public void UpdateEdgePosition(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_settings_position_changed)));
    }

    //UPDATE EDGE SCREEN
    public void UpdateEdgeScreen(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_screen_changed)));
    }

    //UPDATE EDGE SCREEN APP COLOR
    public void UpdateEdgeScreenAppBgColor(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_screen_app_bg_color_changed)));
    }

    //UPDATE EDGE SCREEN CONTACT COLOR
    public void UpdateEdgeScreenContactBgColor(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_screen_contact_bg_color_changed)));
    }

    //UPDATE EDGE SCREEN QS COLOR
    public void UpdateEdgeScreenQuickSettingsBgColor(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_screen_qs_color_changed)));
    }

    //UPDATE EDGE SCREEN Calculator COLOR
    public void UpdateEdgeScreenCaculatorBgColor(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_screen_calculator_color_changed)));
    }

    //UPDATE EDGE SCREEN BROWSER COLOR
    public void UpdateEdgeScreenBrowserBgColor(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_screen_browser_color_changed)));
    }

    //UPDATE EDGE SCREEN QUICK TOOLS COLOR
    public void UpdateEdgeScreenQuickToolsBgColor(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_screen_qt_color_changed)));
    }

    //UPDATE EDGE SCREEN COMPASS SIZE
    public void UpdateEdgeScreenWidthChange(Context activity) {
        // Sends the compass-size-changed action; the edge width setting uses
        // edge_settings_width_changed instead.
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_screen_compass_size_changed)));
    }

    //UPDATE EDGE SCREEN World Clock
    public void UpdateEdgeScreenWorldClockBgColor(Context activity) {
        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.edge_screen_world_clock_color_changed)));
    }

    //FULL SCREEN THEME
    public void UpdateFullScreenEdge(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.FULL_SCREEN_EDGE)));
    }

    //UPDATE EDGE BACKGROUND COLOR
    public void UpdateThemeBG(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.THEME_BG_CHANGE)));
    }

    //CLOSE SLIDING PANEL
    public void slidingClose(Context context){
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.sliding_layout_gone)));
    }



    //UPDATE EDGE TRANSPARENCY VALUE
    public void UpdateThemeTransparency(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.THEME_TRANSPARENCY_CHANGE)));
    }

    //UPDATE EDGE BLUR VALUE
    public void UpdateThemeBlur(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.THEME_BLUR_CHNAGE)));
    }

    //UPDATE EDGE WIDTH VALUE
    public void UpdateThemeWidth(Context context) {
        context.sendBroadcast(new Intent(context.getResources().getString(R.string.THEME_WIDTH_CHNAGE)));
    }

    public void StartEdgeManagement(Context context) {
        // NEW_TASK is needed because the caller may be a non-Activity Context such as a service or
        // the application, and startActivity from those throws without it. CLEAR_TOP finishes any
        // activities above an existing EdgeManagementActivity in its task and brings that instance
        // forward rather than stacking another.
        Intent i = new Intent(context, EdgeManagementActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);

    }

    // SEND COMPASS CHECK
    public void UpdateDescQT(Context context, boolean value) {
        // Action and extra key come from Constants, not resources, so the receiver must use the
        // same constants. The boolean travels under COMPASS_CHECK.
        Intent intent = new Intent(Constants.QT_DESC_CHANGE);
        intent.putExtra(Constants.COMPASS_CHECK, value);
        context.sendBroadcast(intent);
    }

}
