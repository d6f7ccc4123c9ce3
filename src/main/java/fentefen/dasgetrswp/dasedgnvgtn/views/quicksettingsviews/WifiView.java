/*
 * Shows a tile labelled Wifi that reflects and toggles the Wi-Fi radio through WifiManager.
 * initView paints the icon from isWifiEnabled and installs a click handler that requests the
 * opposite state and switches the icon at once. While attached, wifiStateReceiver follows
 * WIFI_STATE_CHANGED_ACTION and repaints the icon from the reported state, so the icon a user ends
 * up seeing comes from the broadcast rather than from the click. The receiver is registered in
 * onAttachedToWindow and removed in onDetachedFromWindow.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fentefen.dasgetrswp.dasedgnvgtn.R;

public class WifiView extends LinearLayout {

    Context context;
    View mainView;

    LinearLayout llQSRoot;
    ImageView ivQSIcon;

    WifiManager wifiManager;

    public WifiView(Context context) {
        super(context);
        initView(context);
    }

    public WifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WifiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WifiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Only the settled states change the icon; ENABLING, DISABLING and UNKNOWN fall through the
     * switch and keep the last icon, as does a missing extra through the UNKNOWN default.
     */
    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int wifiStateExtra = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN);
            switch (wifiStateExtra) {
                case WifiManager.WIFI_STATE_ENABLED:
                    ivQSIcon.setImageResource(R.drawable.icon_tool_wifi);
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    ivQSIcon.setImageResource(R.drawable.icon_tool_wifi_off);
                    break;
            }
        }
    };

    private void initView(Context context){
        this.context = context;
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_airplane, this);
        llQSRoot = mainView.findViewById(R.id.llQSRoot);
        ivQSIcon = mainView.findViewById(R.id.ivQSIcon);
        // Looked up before the icon is painted below, which reads isWifiEnabled from it.
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        TextView tvQsName = mainView.findViewById(R.id.tvQsName);
        tvQsName.setText("Wifi");

        if(wifiManager.isWifiEnabled()){
            ivQSIcon.setImageResource(R.drawable.icon_tool_wifi);
        }else{
            ivQSIcon.setImageResource(R.drawable.icon_tool_wifi_off);
        }

        llQSRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("WIFI_CHECK",""+wifiManager.isWifiEnabled());

                // The current state is read at click time, so the tap flips what the radio reports
                // now, not what the icon shows; for example an enabled radio becomes a request to
                // disable and the off icon.
                if(wifiManager.isWifiEnabled()){
                    wifiManager.setWifiEnabled(false);
                    ivQSIcon.setImageResource(R.drawable.icon_tool_wifi_off);
                }else{
                    wifiManager.setWifiEnabled(true);
                    ivQSIcon.setImageResource(R.drawable.icon_tool_wifi);
                }
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // WIFI_STATE_CHANGED_ACTION is a sticky broadcast, so registering also delivers the last
        // known state, and a change made while the tile was detached still reaches it.
        IntentFilter wifiIntentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        context.registerReceiver(wifiStateReceiver, wifiIntentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with onAttachedToWindow; unregistering a receiver that is not registered throws
        // IllegalArgumentException, so this relies on each detach following an attach.
        context.unregisterReceiver(wifiStateReceiver);
    }
}
