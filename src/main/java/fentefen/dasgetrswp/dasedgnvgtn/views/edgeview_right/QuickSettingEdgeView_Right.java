/*
 * A side-panel view that shows the user's chosen quick-setting toggles in two balanced columns, or
 * an empty-state layout when none are stored. One background task reads the quick-setting rows
 * from the app database and rebuilds both columns; another reads the "Quick Settings" edge screen
 * record and paints the background as a bundled drawable, a solid color or an image, then applies
 * the stored transparency. All four corner radii come from one shared-preference value. While the
 * view is attached, a broadcast receiver reruns the column rebuild on add/delete and reapplies
 * corners and background on a color change.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.activity.QuickSettingsListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.QuickSettingEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.AirplaneView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.BluetoothView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.BrightnessView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.FlashView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.LocationView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.RingtoneDownView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.RingtoneUpView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.RotationView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.VolumeDownView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.VolumeUpView;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.WifiView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout is inflated into this view itself, so the fields below are the inflated children and
 * stay valid for the view's life.
 */
public class QuickSettingEdgeView_Right extends LinearLayout {

    /**
     * Kept from init so the background tasks, the receiver and addViewToLayout can create views,
     * reach the database and start the activity.
     */
    Context context;
    View mainView;
    TextView tvEdit;
    LinearLayout llAddViewLeft, llAddViewRight;
    ImageView ivEdgeBackground;
    /**
     * Written by getEdgeScreenEntity on its worker thread and read in its onPostExecute; each run
     * overwrites it, so the latest finished load decides the background.
     */
    EdgeScreenEntity edgeScreenEntity;
    LinearLayout llEmpty, llMain;
    RoundRectView rrView;
    SharePreferenceUtils sharePreferenceUtils;

    public QuickSettingEdgeView_Right(Context context) {
        super(context);
        init(context);
    }

    public QuickSettingEdgeView_Right(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuickSettingEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public QuickSettingEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    String qsNames[];

    private void init(final Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated layout to this view, so mainView is this
        // view and every findViewById below searches its new children.
        mainView = LayoutInflater.from(context).inflate(R.layout.fragment_quick_settings_right, this);
        tvEdit = mainView.findViewById(R.id.tvEdit);
        llAddViewLeft = mainView.findViewById(R.id.llAddViewLeft);
        llAddViewRight = mainView.findViewById(R.id.llAddViewRight);
        llEmpty = mainView.findViewById(R.id.llEmpty);
        ivEdgeBackground = mainView.findViewById(R.id.ivEdgeBackground);
        llMain = mainView.findViewById(R.id.llMain);
        rrView = mainView.findViewById(R.id.rrView);
        sharePreferenceUtils = new SharePreferenceUtils(context, Constants.PREFERENCE_NAME);

        // All four corners read the same key and default, so every corner of the rounded frame
        // always gets the same radius.
        rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));

        // Started after the views are found because its onPostExecute writes into
        // ivEdgeBackground.
        new getEdgeScreenEntity().execute();
        qsNames = getResources().getStringArray(R.array.Quick_Settings_name);

        tvEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is closed first and the activity starts only after
                // Utils.startActivityDelay, so the close can run before the list screen appears.
                new IntentFactory().slidingClose(context);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(context, QuickSettingsListActivity.class);
                        // NEW_TASK is needed because context is the view's context, which Android
                        // requires for starting an activity from outside an activity; CLEAR_TOP
                        // removes activities above an existing list activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }, Utils.startActivityDelay);
            }
        });

        // First fill of the two columns; the receiver reruns this same task later.
        new getAllDataQuickSettings().execute();
    }


    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An add/delete action only rebuilds the columns; the color-change action reapplies
            // the corner radius and reloads the background, leaving the columns alone.
            if (intent.getAction().equals(getResources().getString(R.string.QUICK_SETTING_ADD_DELETE_RECEIVER))) {
                new getAllDataQuickSettings().execute();
            } else if(intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_screen_qs_color_changed))){
                rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                new getEdgeScreenEntity().execute();
            }
        }
    };

    /**
     * Loads every stored quick-setting row off the main thread and rebuilds both columns on the
     * main thread in onPostExecute.
     */
    private class getAllDataQuickSettings extends AsyncTask<Void, Void, Void> {
        List<QuickSettingEntity> quickSettingEntityList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Replaces the empty list created above, so onPostExecute works on the database
            // result.
            quickSettingEntityList = DatabaseClient.getInstance(context).getAppDatabase().quickSettingsDao().getAllData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Both columns are cleared first so a rerun from the receiver replaces the views
            // instead of appending duplicates.
            llAddViewLeft.removeAllViews();
            llAddViewRight.removeAllViews();
            // Spread the items over the two columns, keeping them balanced
            for (QuickSettingEntity item : quickSettingEntityList) {
                // Example with five items: 1st goes left (both empty), 2nd right (left has one,
                // right none), 3rd left (equal), 4th right (left larger), 5th left. The left
                // column therefore holds one more view when the count is odd. A name that
                // addViewToLayout does not match adds nothing, so the counts stay unchanged and
                // the next item is placed as if it were absent.
                if (llAddViewLeft.getChildCount() == 0 && llAddViewRight.getChildCount() == 0) {
                    addViewToLayout(llAddViewLeft, item);
                } else if (llAddViewLeft.getChildCount() > 0 && llAddViewRight.getChildCount() > 0) {
                    if (llAddViewLeft.getChildCount() == llAddViewRight.getChildCount()) {
                        addViewToLayout(llAddViewLeft, item);
                    } else if (llAddViewLeft.getChildCount() > llAddViewRight.getChildCount()) {
                        addViewToLayout(llAddViewRight, item);
                    } else if (llAddViewLeft.getChildCount() < llAddViewRight.getChildCount()) {
                        addViewToLayout(llAddViewLeft, item);
                    }
                } else if (llAddViewLeft.getChildCount() > 0 && llAddViewRight.getChildCount() <= 0) {
                    addViewToLayout(llAddViewRight, item);
                }
            }
            // Decides by the list size, not by child counts, so a list whose names all go
            // unmatched still shows llMain with empty columns.
            checkEmptyOrNot(quickSettingEntityList);
        }
    }

    /**
     * Shows llMain and hides llEmpty for a non-empty list, and the reverse for an empty one, so
     * only one of them is visible.
     */
    private void checkEmptyOrNot(List<QuickSettingEntity> quickSettingEntityList) {
        if (quickSettingEntityList.size() > 0) {
            llMain.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            llMain.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void addViewToLayout(LinearLayout llAddView, QuickSettingEntity item) {
        // A String switch compares case-sensitively, so only these exact stored names create a
        // view; any other name adds nothing, and a null name throws a NullPointerException.
        switch (item.getQUICK_SETTING_NAME()) {
            case "Wifi":
                WifiView wifiView = new WifiView(context);
                llAddView.addView(wifiView);
                break;
            case "Bluetooth":
                BluetoothView bluetoothView = new BluetoothView(context);
                llAddView.addView(bluetoothView);
                break;
            case "Rotation":
                RotationView rotationView = new RotationView(context);
                llAddView.addView(rotationView);
                break;
            case "Airplane":
                AirplaneView airplaneView = new AirplaneView(context);
                llAddView.addView(airplaneView);
                break;
            case "Flash":
                FlashView flashView = new FlashView(context);
                llAddView.addView(flashView);
                break;
            case "Brightness":
                BrightnessView brightnessView = new BrightnessView(context);
                llAddView.addView(brightnessView);
                break;
            case "Location":
                LocationView locationView = new LocationView(context);
                llAddView.addView(locationView);
                break;
            case "Ringtone Up":
                RingtoneUpView ringtoneUpView = new RingtoneUpView(context);
                llAddView.addView(ringtoneUpView);
                break;
            case "Volume Up":
                VolumeUpView volumeUpView = new VolumeUpView(context);
                llAddView.addView(volumeUpView);
                break;
            case "Ringtone Down":
                RingtoneDownView ringtoneDownView = new RingtoneDownView(context);
                llAddView.addView(ringtoneDownView);
                break;
            case "Volume Down":
                VolumeDownView volumeDownView = new VolumeDownView(context);
                llAddView.addView(volumeDownView);
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One filter carries both actions, so the single receiver handles the rebuild and the
        // background refresh.
        IntentFilter intentFilter = new IntentFilter(getResources().getString(R.string.QUICK_SETTING_ADD_DELETE_RECEIVER));
        intentFilter.addAction(getResources().getString(R.string.edge_screen_qs_color_changed));
        // Registered on each attach; onDetachedFromWindow is the only place it is unregistered.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made on attach.
        context.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Loads the edge screen record off the main thread, then chooses how to paint ivEdgeBackground
     * from its stored background type.
     */
    private class getEdgeScreenEntity extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
           // Looked up by the literal name "Quick Settings"; onPostExecute reads the result
           // without a null check.
           edgeScreenEntity = DatabaseClient.getInstance(context).getAppDatabase().edgeScreenDao().getEdgeScreenEntity("Quick Settings");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The background type is stored as an EdgeBackgroundType ordinal: DEFAULT loads the
            // bundled edge_bg drawable, COLOR wraps the stored color int in a ColorDrawable, and
            // every other value loads the stored image through Glide.
            if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.DEFAULT.ordinal()) {
                Glide.with(context).load(R.drawable.edge_bg).into(ivEdgeBackground);
            } else if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.COLOR.ordinal()) {
                ivEdgeBackground.setImageDrawable(new ColorDrawable(edgeScreenEntity.getEDGE_SCREEN_BG_COLOR()));
            } else {
                Glide.with(context).load(edgeScreenEntity.getEDGE_SCREEN_BG_IMAGE()).into(ivEdgeBackground);
            }
            // Runs after whichever branch was taken, converting the stored transparency preference
            // with Utils.getAlphaValue before setting it on the image view.
            ivEdgeBackground.setImageAlpha(Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_TRANSPARENCY, Constants.EDGE_BACKGROUND_TRANSPARENCY_DEFAULT)));
        }
    }
}
