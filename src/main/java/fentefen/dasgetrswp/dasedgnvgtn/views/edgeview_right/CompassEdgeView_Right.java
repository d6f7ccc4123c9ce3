/*
 * Builds an edge-panel view that shows either a compass dial or a ruler, switched by two buttons.
 * Construction inflates the layout and applies the saved corner radius to the rounded frame. It
 * also sizes the compass frame as a square from a saved width and loads the background from the
 * "Quick Tools" database row on a background task. Azimuth updates from the Compass helper rotate
 * the arrow image. The helper and a broadcast receiver run only while the view is attached, and
 * the receiver reapplies the corner and background or size settings when the matching actions
 * arrive.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Compass;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * The SensorEventListener callbacks below are empty; arrow rotation is driven by the Compass
 * listener installed in setupCompass.
 */
public class CompassEdgeView_Right extends LinearLayout implements SensorEventListener {

    View mainView;
    ImageView btnCompass, btnRuler, arrowView,ivEdgeBackground;
    FrameLayout compassLayout;
    ConstraintLayout rulerLayout;
    RoundRectView rrView;
    SharePreferenceUtils sharePreferenceUtils;
    Compass compass;
    /**
     * Holds the last azimuth applied and is the start angle of the next rotation; it starts at 0,
     * so the first animation turns from the unrotated position.
     */
    private float currentAzimuth;
    Context context;
    /**
     * Written by the worker thread in doInBackground and read on the UI thread in onPostExecute;
     * each query run overwrites it.
     */
    EdgeScreenEntity edgeScreenEntity;
    public CompassEdgeView_Right(Context context) {
        super(context);
        initView(context);
    }

    public CompassEdgeView_Right(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CompassEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CompassEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * All four constructors funnel here, so the compass exists before onAttachedToWindow calls
     * compass.start.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mainView = inflater.inflate(R.layout.fragment_compass_right, this);
        btnCompass=mainView.findViewById(R.id.btnCompass);
        btnRuler=mainView.findViewById(R.id.btnRuler);
        arrowView=mainView.findViewById(R.id.main_image_hands);
        compassLayout=mainView.findViewById(R.id.compassLayout);
        rulerLayout=mainView.findViewById(R.id.rulerLayout);
        ivEdgeBackground=mainView.findViewById(R.id.ivEdgeBackground);
        rrView=mainView.findViewById(R.id.rrView);

        sharePreferenceUtils = new SharePreferenceUtils(context, Constants.PREFERENCE_NAME);

        // One stored value is used for all four corners, so the frame is rounded evenly.
        rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));

        // The background arrives asynchronously; until onPostExecute runs, the image view shows
        // whatever the inflated layout gives it.
        new getEdgeScreenEntity().execute();

        // The ruler button hides the compass frame and passes false to UpdateDescQT; the compass
        // button below does the reverse and passes true.
        btnRuler.setOnClickListener(v->{
            compassLayout.setVisibility(GONE);
            rulerLayout.setVisibility(VISIBLE);
            IntentFactory intentFactory = new IntentFactory();
            intentFactory.UpdateDescQT(context, false);
        });

        btnCompass.setOnClickListener(v->{
            compassLayout.setVisibility(VISIBLE);
            rulerLayout.setVisibility(GONE);
            IntentFactory intentFactory = new IntentFactory();
            intentFactory.UpdateDescQT(context, true);
        });

        setupCompass();

        // The saved width is used for both width and height, so the compass frame is square; a
        // stored 100 becomes dpToPx(100) on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dpToPx(sharePreferenceUtils.getInt(Constants.THEME_EDGE_WIDTH,Constants.THEME_EDGE_WIDTH_DEFAULT)),
                Utils.dpToPx(sharePreferenceUtils.getInt(Constants.THEME_EDGE_WIDTH,Constants.THEME_EDGE_WIDTH_DEFAULT)));
        params.gravity = Gravity.CENTER;
        compassLayout.setLayoutParams(params);
        compassLayout.invalidate();
    }

    private void setupCompass() {
        compass = new Compass(context);
        compass.setListener(getCompassListener());
    }

    private Compass.CompassListener getCompassListener() {
        return new Compass.CompassListener() {
            @Override
            public void onNewAzimuth(final float azimuth) {
                adjustArrow(azimuth);
            }
        };
    }

    private void adjustArrow(float azimuth) {
        // The image is turned by the negative azimuth around its own center (0.5, 0.5). A heading
        // change from 30 to 90 animates from -30 to -90 degrees.
        Animation an = new RotateAnimation(-currentAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The new angle is stored before the animation starts, so the next update begins where
        // this one ends.
        currentAzimuth = azimuth;
        an.setDuration(500);
        an.setRepeatCount(0);
        // Without fillAfter, the arrow would snap back to its unrotated drawing once the 500 ms
        // animation finishes.
        an.setFillAfter(true);
        arrowView.startAnimation(an);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        // These two action strings must match the ones checked in onReceive.
        filter.addAction(getResources().getString(R.string.edge_screen_qt_color_changed));
        filter.addAction(getResources().getString(R.string.edge_screen_compass_size_changed));
        context.registerReceiver(broadcastReceiver, filter);
        // Heading updates are requested only while the view is on screen.
        compass.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The receiver and the compass start in onAttachedToWindow, so each attach pairs with this
        // single unregister and stop.
        context.unregisterReceiver(broadcastReceiver);
        compass.stop();
    }

    BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are matched case-insensitively against the same string resources that were
            // registered in onAttachedToWindow.
            if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_screen_qt_color_changed)))
            {
                // The color-changed action repeats the setup work from initView: it reapplies the
                // corner radius and re-runs the background query.
                rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER,Constants.EDGE_BACKGROUND_CORNER_DEFAULT));

                new getEdgeScreenEntity().execute();
            }
            else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_screen_compass_size_changed))){

                // The size-changed action recomputes the square compass frame from the current
                // saved width, as in initView.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dpToPx(sharePreferenceUtils.getInt(Constants.THEME_EDGE_WIDTH,Constants.THEME_EDGE_WIDTH_DEFAULT)),
                        Utils.dpToPx(sharePreferenceUtils.getInt(Constants.THEME_EDGE_WIDTH,Constants.THEME_EDGE_WIDTH_DEFAULT)));
                params.gravity = Gravity.CENTER;
                compassLayout.setLayoutParams(params);
                compassLayout.invalidate();
            }
        }
    };

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Runs the database lookup on a worker thread and applies the result to views in onPostExecute
     * on the UI thread.
     */
    private class getEdgeScreenEntity extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // The row is looked up by the name "Quick Tools" and kept in the edgeScreenEntity
            // field for onPostExecute.
            edgeScreenEntity = DatabaseClient
                    .getInstance(context)
                    .getAppDatabase()
                    .edgeScreenDao()
                    .getEdgeScreenEntity("Quick Tools");

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The stored type is compared with enum ordinals. DEFAULT loads the bundled drawable,
            // COLOR sets a solid ColorDrawable, and any other value loads the stored image
            // reference through Glide.
            if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE()== EdgeBackgroundType.DEFAULT.ordinal()){
                Glide.with(context).load(R.drawable.edge_bg).into(ivEdgeBackground);
            }
            else if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE()== EdgeBackgroundType.COLOR.ordinal()){
                ivEdgeBackground.setImageDrawable(new ColorDrawable(edgeScreenEntity.getEDGE_SCREEN_BG_COLOR()));
            }
            else {
                Glide.with(context).load(edgeScreenEntity.getEDGE_SCREEN_BG_IMAGE()).into(ivEdgeBackground);
            }
            // Transparency is applied after whichever branch ran, using the saved transparency
            // value as converted by Utils.getAlphaValue.
            ivEdgeBackground.setImageAlpha(Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_TRANSPARENCY,Constants.EDGE_BACKGROUND_TRANSPARENCY_DEFAULT)));
        }
    }
}
