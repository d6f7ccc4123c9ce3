/*
 * For each broadcast it receives, it reads a saved on/off flag from shared preferences. When the
 * flag is set and the edge service is not already running, it starts that service, using the
 * foreground-start call on Android 8.0 and later.
 */
package fentefen.dasgetrswp.dasedgnvgtn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import fentefen.dasgetrswp.dasedgnvgtn.service.EdgeService;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

public class BootReceiver extends BroadcastReceiver {
    SharePreferenceUtils sharePreferenceUtils;
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MyService", "Boot Receiver");
        // A fresh helper is built on every broadcast, so the field only holds the instance from
        // the latest call.
        sharePreferenceUtils = new SharePreferenceUtils(context, Constants.PREFERENCE_NAME);
        // The saved flag defaults to false, so a fresh install never starts the service.
        boolean isService = sharePreferenceUtils.getBoolean(Constants.EDGE_SERVICE,Constants.EDGE_SERVICE_DEFAULT);
        if (isService){
            // Skipping a running service keeps it from receiving a second start command.
            if (!Utils.isMyServiceRunning(context, EdgeService.class)) {
                // From API 26 an app in the background may not start an ordinary service, so
                // startForegroundService is used; the service must then call startForeground
                // promptly or the system stops it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, EdgeService.class));
                } else {
                    context.startService(new Intent(context, EdgeService.class));
                }
            }
        }
    }
}
