/*
 * Listens for the system broadcast sent when system dialogs close and turns its reason extra into
 * Home callbacks. startWatch registers the receiver and stopWatch unregisters it, so each stop
 * needs an earlier start: unregisterReceiver throws for a receiver that isn't registered. The
 * listener can be swapped at any time, and while none is set, broadcasts are ignored.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when Home is pressed, seen as ACTION_CLOSE_SYSTEM_DIALOGS with the reason
 * "homekey" ("recentapps" counts as a long press).
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    /**
     * The same context registers and unregisters the receiver, so it is removed from where it was
     * added.
     */
    private final Context context;
    private OnHomePressedListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // Broadcasts without a reason are dropped, and any reason other than the two below
            // falls through both branches.
            if (listener == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                listener.onHomePressed();
            } else if (reason.equals("recentapps")) {
                listener.onHomeLongPressed();
            }
        }
    };

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        context.unregisterReceiver(receiver);
    }
}
