/*
 * Quick-settings tile that toggles the default Bluetooth adapter and shows its state in the icon.
 * A tap closes the panel and calls disable or enable on the adapter. The click handler does not
 * change the icon. Instead checkOnOff sets it, once at construction and again on each
 * ACTION_STATE_CHANGED broadcast received while the view is attached.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;

public class BluetoothView extends LinearLayout
{
    View mainView;
    Context context;
    LinearLayout llQSRoot;
    ImageView ivQSIcon;
    BluetoothAdapter bluetoothAdapter;

    public BluetoothView(Context context) {
        super(context);
        initView(context);
    }

    @SuppressWarnings("unused")
    public BluetoothView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressWarnings("unused")
    public BluetoothView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @SuppressWarnings("unused")
    public BluetoothView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        // Reuses the airplane tile layout; only the label text differs.
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_airplane, this);
        TextView tvQsName = mainView.findViewById(R.id.tvQsName);
        tvQsName.setText("Bluetooth");
        llQSRoot = mainView.findViewById(R.id.llQSRoot);
        ivQSIcon = mainView.findViewById(R.id.ivQSIcon);

        // Fetched once and kept for both the click handler and checkOnOff.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        llQSRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                new IntentFactory().slidingClose(context);

                // Chooses by the current state: an enabled adapter is turned off, and any other
                // state calls enable.
                if (bluetoothAdapter.isEnabled())
                {
                    bluetoothAdapter.disable();
                }
                else
                {
                    bluetoothAdapter.enable();
                }
            }
        });

        checkOnOff();
    }

    /**
     * ACTION_STATE_CHANGED also arrives for intermediate states such as turning on or off; each
     * one re-reads isEnabled, so the icon shows on only once the adapter reports itself enabled.
     */
    BroadcastReceiver BluetoothReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            checkOnOff();
        }
    };

    /**
     * Used both for the initial icon and for every state broadcast, so both paths show the icon
     * the same way.
     */
    private void checkOnOff()
    {
        if (bluetoothAdapter.isEnabled())
        {
            ivQSIcon.setImageResource(R.drawable.icon_tool_bluetooth);
        }
        else
        {
            ivQSIcon.setImageResource(R.drawable.icon_tool_bluetooth_off);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter bluetoothIntentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Only state-change broadcasts are received, and only between attach and detach.
        context.registerReceiver(BluetoothReceiver, bluetoothIntentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        context.unregisterReceiver(BluetoothReceiver);
    }
}
