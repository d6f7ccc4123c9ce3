/*
 * Quick-settings tile for airplane mode: it shows whether the mode is on and opens the system
 * airplane settings screen on tap. The icon is set once at construction from
 * Utils.checkAirplaneMode. After that it is refreshed only by a receiver for
 * ACTION_AIRPLANE_MODE_CHANGED, which is registered while the view is attached to a window. The
 * tap path never changes the mode itself, so the icon changes only when that broadcast arrives.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

public class AirplaneView extends LinearLayout
{
    View mainView;
    Context context;
    LinearLayout llQSRoot;
    ImageView ivQSIcon;

    public AirplaneView(Context context) {
        super(context);
        initView(context);
    }

    @SuppressWarnings("unused")
    public AirplaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressWarnings("unused")
    public AirplaneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @SuppressWarnings("unused")
    public AirplaneView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        // The shared layout_airplane layout supplies the root, icon and label, and the label is
        // set here to name the tile.
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_airplane, this);
        llQSRoot = mainView.findViewById(R.id.llQSRoot);
        ivQSIcon = mainView.findViewById(R.id.ivQSIcon);
        TextView tvQsName = mainView.findViewById(R.id.tvQsName);
        tvQsName.setText("Airplane");

        llQSRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Closes the panel before the settings screen opens.
                new IntentFactory().slidingClose(context);

                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                // NEW_TASK is needed to start an activity from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        checkOnOff();
    }

    BroadcastReceiver AirPlaneModeReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Checks the action again, although the registered filter admits only this one.
            if (intent.getAction().equals(Intent.ACTION_AIRPLANE_MODE_CHANGED))
            {
                Log.e("AIR_PLANE", "BROADCAST");
                checkOnOff();
            }
        }
    };

    /**
     * Reads the current state on each call instead of using the intent's extras, so the icon
     * follows whatever checkAirplaneMode reports.
     */
    private void checkOnOff()
    {
        if (Utils.checkAirplaneMode(context))
        {
            Log.e("AIR_PLANE", "1");
            ivQSIcon.setImageResource(R.drawable.icon_tool_airplane);
        }
        else
        {
            Log.e("AIR_PLANE", "2");
            ivQSIcon.setImageResource(R.drawable.icon_tool_airplane_off);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same action that onReceive checks against.
        IntentFilter AirPlaneModeFilter	= new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        // Registered on each attach and removed in onDetachedFromWindow, so broadcasts are
        // received only between the two.
        context.registerReceiver(AirPlaneModeReceiver, AirPlaneModeFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        context.unregisterReceiver(AirPlaneModeReceiver);
    }
}
