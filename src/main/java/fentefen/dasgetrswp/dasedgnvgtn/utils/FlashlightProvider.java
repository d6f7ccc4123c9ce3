/*
 * Turns the torch on or off through the camera2 CameraManager. Both public methods go to setTorch,
 * which walks the camera IDs and switches the first one reporting a flash. Errors reading the
 * cameras are logged, not thrown.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * Switches the torch of the first camera that has a flash.
 */
public class FlashlightProvider {

    private final CameraManager cameraManager;

    public FlashlightProvider(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void turnFlashlightOn() {
        setTorch(true);
    }

    public void turnFlashlightOff() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // FLASH_INFO_AVAILABLE can be null, so it is compared with Boolean.TRUE rather
                // than unboxed.
                Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    cameraManager.setTorchMode(id, on);
                    // Stops at the first camera with a flash; if none has one, nothing happens.
                    return;
                }
            }
        } catch (CameraAccessException e) {
            // The failure is logged and swallowed, so a caller can't tell whether the torch
            // changed.
            Log.e("FLASHLIGHT", "torch unavailable", e);
        }
    }
}
