/*
 * Shows a quick-settings tile labelled Location whose icon tracks whether the secure LOCATION_MODE
 * setting is off, and whose tap opens the system location settings. Every constructor runs
 * initView, which inflates the tile, paints the icon from the current setting and installs the
 * click handler. While the tile is attached to a window, broadcastReceiver listens for
 * PROVIDERS_CHANGED_ACTION and repaints the icon with the same test, and it is removed again on
 * detach. The receiver and the click handler both rely on ivQSIcon and context having been set by
 * initView before the first attach.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;

public class LocationView extends LinearLayout {

    /**
     * Set once in initView and used by both onAttachedToWindow and onDetachedFromWindow, so the
     * receiver is registered and unregistered on the same Context.
     */
    Context context;
    View mainView;

    LinearLayout llQSRoot;
    ImageView ivQSIcon;

    public LocationView(Context context) {
        super(context);
        initView(context);
    }

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Recomputes the icon from the setting itself rather than from intent extras; if LOCATION_MODE
     * is missing, the LOCATION_MODE_OFF default makes the tile show the off icon.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
                        == Settings.Secure.LOCATION_MODE_OFF) {
                    ivQSIcon.setImageResource(R.drawable.icon_tool_location_off);
                } else {
                    ivQSIcon.setImageResource(R.drawable.icon_tool_location);
                }
            }
        }
    };

    /**
     * Shared by every constructor. The receiver is registered on attach; both it and this first
     * read run on the main thread, so no change falls between them.
     */
    private void initView(Context context){
        this.context = context;
        // Inflating with this as parent attaches the layout to the tile, so the findViewById calls
        // below search inside it.
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_airplane, this);
        llQSRoot = mainView.findViewById(R.id.llQSRoot);
        ivQSIcon = mainView.findViewById(R.id.ivQSIcon);
        TextView tvQsName = mainView.findViewById(R.id.tvQsName);
        tvQsName.setText("Location");

        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
                == Settings.Secure.LOCATION_MODE_OFF) {
            ivQSIcon.setImageResource(R.drawable.icon_tool_location_off);
        } else {
            ivQSIcon.setImageResource(R.drawable.icon_tool_location);
        }

        llQSRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentFactory().slidingClose(context);
                // FLAG_ACTIVITY_NEW_TASK is set because the stored context need not be an
                // Activity, and starting an activity from a non-Activity context without it
                // throws.
                Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                locationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(locationIntent);
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final IntentFilter locationFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        context.registerReceiver(broadcastReceiver, locationFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so this relies on each detach following an
        // attach.
        context.unregisterReceiver(broadcastReceiver);
    }
}
