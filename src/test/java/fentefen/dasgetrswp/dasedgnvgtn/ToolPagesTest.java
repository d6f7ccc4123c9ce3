/*
 * Exercises the panel's tool pages under Robolectric: the calculator keypad, the compass and ruler
 * page, the quick settings tiles, and the background settings every page applies. Tests set state
 * on shadowed system services (sensors, camera, audio, app ops), then tap the pages' views. They
 * read back the system state, the started activities or view properties such as colours, alpha and
 * corner radius.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import fentefen.dasgetrswp.dasedgnvgtn.activity.QuickSettingsListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.EdgeScreenDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ApplicationEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.BrowserEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.CalculatorEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.CompassEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ContactEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.QuickSettingEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.WorldClockEdgeView_Right;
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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;

public class ToolPagesTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the key labels once and taps each key at its label's position, so keys are named by
     * their text, such as "×" or "DEL". A label missing from the pad gives index -1.
     */
    private static void press(CalculatorEdgeView_Right calculator, String... keys) {
        RecyclerView pad = calculator.findViewById(R.id.rvCalculator);
        java.util.List<String> labels = Ui.texts(pad, R.id.tvKey);
        for (String key : keys) {
            Ui.tap(pad, labels.indexOf(key), R.id.slRoot);
        }
    }

    @Test
    public void theCalculatorBuildsAFormulaAndEvaluatesIt() {
        CalculatorEdgeView_Right calculator = Edge.start().open().page(CalculatorEdgeView_Right.class);
        // A leading × on an empty formula leaves no trace, so the formula begins at 12. The live
        // result 24 follows from multiplication first: 12+3×4 = 12+12.
        press(calculator, "×", "1", "2", "+", "3", "×", "4");
        assertEquals("12+3×4", Ui.text(calculator, R.id.etFormula));
        assertEquals("live result", "24", Ui.text(calculator, R.id.etResult));
        // = replaces the formula with its own result.
        press(calculator, "=");
        assertEquals("24", Ui.text(calculator, R.id.etFormula));

        // Traced: after 1.5 the second dot is ignored, and DEL removes the 5, leaving "1.". The
        // operators +, + and − then collapse into a single −, giving 1.−2 and the result -1.
        press(calculator, "CLR", "1", ".", "5", ".", "DEL", "+", "+", "−", "2");
        assertEquals("1.−2", Ui.text(calculator, R.id.etFormula));
        // The result may use the minus sign − as the formula does, so it is turned into an ASCII
        // hyphen before comparing.
        assertEquals("-1", Ui.text(calculator, R.id.etResult).replace('−', '-'));

        // While 5÷0 is being typed the live result stays empty. Only = shows the error string, in
        // red, and keeps the formula as typed.
        press(calculator, "CLR", "5", "÷", "0");
        assertEquals("", Ui.text(calculator, R.id.etResult));
        press(calculator, "=");
        TextView formula = calculator.findViewById(R.id.etFormula);
        TextView result = calculator.findViewById(R.id.etResult);
        assertEquals("5÷0", formula.getText().toString());
        assertEquals(app.getString(R.string.error), result.getText().toString());
        assertEquals(Color.RED, result.getCurrentTextColor());
        // Typing after the error appends to the formula and returns both fields to white.
        press(calculator, "1");
        assertEquals("5÷01", formula.getText().toString());
        assertEquals(app.getColor(R.color.white), formula.getCurrentTextColor());
        assertEquals(app.getColor(R.color.white), result.getCurrentTextColor());
    }

    @Test
    public void quickToolsTurnTheArrowAndSwitchToTheRuler() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        Edge edge = Edge.start().open();
        CompassEdgeView_Right tools = edge.page(CompassEdgeView_Right.class);

        // Lying flat with magnetic north to the device's left: the top points east.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{-30, 0, -40}).build());
        // The arrow's turn is read from the animation on main_image_hands, sized with 100 for both
        // the view and its parent. The call at time 0 lets an animation whose start is left to its
        // first frame begin there, so the call at its duration reads the end state.
        Animation turn = tools.findViewById(R.id.main_image_hands).getAnimation();
        turn.initialize(100, 100, 100, 100);
        Transformation end = new Transformation();
        turn.getTransformation(0, end);
        turn.getTransformation(turn.getDuration(), end);
        float[] matrix = new float[9];
        end.getMatrix().getValues(matrix);
        // For a rotation by θ, matrix entry 0 is cos θ and entry 3 is sin θ, so atan2 of the two
        // gives θ. The expected value is -90 degrees, within one degree.
        assertEquals(-90, Math.toDegrees(Math.atan2(matrix[3], matrix[0])), 1);

        // The ruler button swaps which layout is visible and changes the description text, which
        // sits in the panel outside the page, hence reading tvQTDesc from edge.panel.
        tools.findViewById(R.id.btnRuler).performClick();
        Edge.idle();
        assertEquals(View.VISIBLE, tools.findViewById(R.id.rulerLayout).getVisibility());
        assertEquals(View.GONE, tools.findViewById(R.id.compassLayout).getVisibility());
        assertEquals(app.getString(R.string.qt_info1), Ui.text(edge.panel, R.id.tvQTDesc));
        tools.findViewById(R.id.btnCompass).performClick();
        Edge.idle();
        assertEquals(View.VISIBLE, tools.findViewById(R.id.compassLayout).getVisibility());
        assertEquals(app.getString(R.string.qt_info), Ui.text(edge.panel, R.id.tvQTDesc));
    }

    /**
     * Takes element 0 of Ui.all for the type, so only the first matching tile on the page is ever
     * tapped.
     */
    private static <T extends View> T tile(QuickSettingEdgeView_Right page, Class<T> type) {
        return Ui.all(page, type).get(0);
    }

    /**
     * Sets the WRITE_SETTINGS app op for this app's uid and package. The tests expect the rotation
     * and brightness tiles to write with MODE_ALLOWED and to start ACTION_MANAGE_WRITE_SETTINGS
     * with MODE_ERRORED.
     */
    private void allowWriteSettings(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Clicks the tile's llQSRoot view and then calls Edge.idle, so every tile assertion runs after
     * that call.
     */
    private static void tap(View tile) {
        tile.findViewById(R.id.llQSRoot).performClick();
        Edge.idle();
    }

    @Test
    public void quickSettingsTilesChangeTheirSettings() {
        // Registers camera 0 with a flash unit, so the flash tile has a torch to switch on and
        // off.
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics withFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(withFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", withFlash);
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        Edge edge = Edge.start().open();
        QuickSettingEdgeView_Right page = edge.page(QuickSettingEdgeView_Right.class);
        // The tiles are split over two columns, six on the left and five on the right, eleven in
        // all, the same count FirstStartTest expects in the quick settings table.
        assertEquals(6, page.<LinearLayout>findViewById(R.id.llAddViewLeft).getChildCount());
        assertEquals(5, page.<LinearLayout>findViewById(R.id.llAddViewRight).getChildCount());

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi and Bluetooth are compared with their state before the tap, so the check holds
        // whichever way they start.
        boolean wifiOn = wifi.isWifiEnabled();
        tap(tile(page, WifiView.class));
        assertEquals(!wifiOn, wifi.isWifiEnabled());

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothOn = bluetooth.isEnabled();
        tap(tile(page, BluetoothView.class));
        assertEquals(!bluetoothOn, bluetooth.isEnabled());

        tap(tile(page, RotationView.class));
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        // Brightness is read after one tap and only required to differ after a second tap, so any
        // change between the two levels passes.
        tap(tile(page, BrightnessView.class));
        int brightness = Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        tap(tile(page, BrightnessView.class));
        assertTrue(brightness != Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));

        tap(tile(page, FlashView.class));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        tap(tile(page, FlashView.class));
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Ring volume starts at 3: one tap up gives 4, then two taps down give 2.
        audio.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        tap(tile(page, RingtoneUpView.class));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_RING));
        tap(tile(page, RingtoneDownView.class));
        tap(tile(page, RingtoneDownView.class));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));

        // These two tiles start the matching system settings screens rather than changing a value.
        tap(tile(page, AirplaneView.class));
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        tap(tile(page, LocationView.class));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        page.findViewById(R.id.tvEdit).performClick();
        Edge.idle();
        assertEquals(QuickSettingsListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Uses ShadowAudioManagerWithVolumeKeys, whose adjustVolume moves STREAM_MUSIC. Starting from
     * 5, two taps up and one down give 6.
     */
    @Test
    @Config(shadows = ShadowAudioManagerWithVolumeKeys.class)
    public void volumeTilesMoveTheActiveStream() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        QuickSettingEdgeView_Right page = Edge.start().open().page(QuickSettingEdgeView_Right.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        tap(tile(page, VolumeUpView.class));
        tap(tile(page, VolumeUpView.class));
        tap(tile(page, VolumeDownView.class));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * With the op errored, both tiles start ACTION_MANAGE_WRITE_SETTINGS instead of writing the
     * setting.
     */
    @Test
    public void withoutWriteSettingsRotationAndBrightnessAskForIt() {
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        QuickSettingEdgeView_Right page = Edge.start().open().page(QuickSettingEdgeView_Right.class);
        tap(tile(page, RotationView.class));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        tap(tile(page, BrightnessView.class));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    /**
     * Pairs each page class with the name of its edge screen row and its own IntentFactory update
     * call. The LinkedHashMap keeps the pages in the order they are put in.
     */
    @Test
    public void eachPageFollowsItsBackgroundRowCornersAndTransparency() {
        IntentFactory factory = new IntentFactory();
        Map<Class<? extends View>, Object[]> pages = new LinkedHashMap<>();
        pages.put(ApplicationEdgeView_Right.class, new Object[]{"Apps", (Consumer<Context>) factory::UpdateEdgeScreenAppBgColor});
        pages.put(ContactEdgeView_Right.class, new Object[]{"Contacts", (Consumer<Context>) factory::UpdateEdgeScreenContactBgColor});
        pages.put(QuickSettingEdgeView_Right.class, new Object[]{"Quick Settings", (Consumer<Context>) factory::UpdateEdgeScreenQuickSettingsBgColor});
        pages.put(CalculatorEdgeView_Right.class, new Object[]{"Calculator", (Consumer<Context>) factory::UpdateEdgeScreenCaculatorBgColor});
        pages.put(BrowserEdgeView_Right.class, new Object[]{"Browser", (Consumer<Context>) factory::UpdateEdgeScreenBrowserBgColor});
        pages.put(CompassEdgeView_Right.class, new Object[]{"Quick Tools", (Consumer<Context>) factory::UpdateEdgeScreenQuickToolsBgColor});
        pages.put(WorldClockEdgeView_Right.class, new Object[]{"World Clock", (Consumer<Context>) factory::UpdateEdgeScreenWorldClockBgColor});
        Edge edge = Edge.start().open();
        SharePreferenceUtils prefs = new SharePreferenceUtils(app, Constants.PREFERENCE_NAME);
        // A corner of 20 and a transparency of 50 are stored once before the loop, and every page
        // must show both.
        prefs.putInt(Constants.EDGE_BACKGROUND_CORNER, 20);
        prefs.putInt(Constants.EDGE_BACKGROUND_TRANSPARENCY, 50);
        EdgeScreenDao dao = DatabaseClient.getInstance(app).getAppDatabase().edgeScreenDao();
        for (Map.Entry<Class<? extends View>, Object[]> entry : pages.entrySet()) {
            String name = (String) entry.getValue()[0];
            // Each page's row is switched to a plain green colour background. Its update call is
            // then sent and Edge.idle runs before the page is read.
            Db.run(() -> {
                EdgeScreenEntity row = dao.getEdgeScreenEntity(name);
                row.setEDGE_SCREEN_BG_TYPE(EdgeBackgroundType.COLOR.ordinal());
                row.setEDGE_SCREEN_BG_COLOR(Color.GREEN);
                dao.update(row);
            });
            @SuppressWarnings("unchecked")
            Consumer<Context> broadcast = (Consumer<Context>) entry.getValue()[1];
            broadcast.accept(app);
            Edge.idle();
            View page = edge.page(entry.getKey());
            ImageView background = page.findViewById(R.id.ivEdgeBackground);
            // Only the RGB bits are compared, masked with 0xFFFFFF. Alpha is checked separately on
            // the ImageView, which must equal Utils.getAlphaValue(50).
            assertEquals(name, Color.GREEN & 0xFFFFFF, ((ColorDrawable) background.getDrawable()).getColor() & 0xFFFFFF);
            assertEquals(name, Utils.getAlphaValue(50), background.getImageAlpha());
            // The RoundRectView's top-left radius must equal the stored corner of 20 exactly, with
            // a delta of 0.
            assertEquals(name, 20f, page.<RoundRectView>findViewById(R.id.rrView).getTopLeftRadius(), 0);
        }
    }
}
