/*
 * Combines the latest accelerometer and magnetic readings into a heading. start registers this
 * object for both sensors and stop unregisters it. Each event copies its sensor's three values
 * into gravity or geomagnetic, and once both have arrived the rotation matrix gives the azimuth
 * that is passed to the listener. Readings that arrive before a listener is set are kept but not
 * reported.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the accelerometer and the magnetic field sensor and reports the heading in degrees
 * (0 to 360, 0 is north) on the main thread.
 */
public class Compass implements SensorEventListener {

    public interface CompassListener {
        void onNewAzimuth(float degrees);
    }

    private final SensorManager sensorManager;
    /**
     * Last reading of each sensor, copied out of the event so a pair is available whichever sensor
     * fires next.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Both stay false until each sensor's first reading, so no heading is computed from zero
     * vectors.
     */
    private boolean hasGravity, hasGeomagnetic;
    private CompassListener listener;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void start() {
        // SENSOR_DELAY_GAME asks for a faster rate than SENSOR_DELAY_UI.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        // One call removes this listener from both sensors.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        if (hasGravity && hasGeomagnetic && listener != null
                && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // getOrientation gives the azimuth in radians from -π to π; adding 360 and taking the
            // remainder maps it to 0..360, so -90 degrees becomes 270.
            listener.onNewAzimuth(((float) Math.toDegrees(orientation[0]) + 360) % 360);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
