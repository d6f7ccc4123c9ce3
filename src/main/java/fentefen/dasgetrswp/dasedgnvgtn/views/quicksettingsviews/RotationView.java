/*
 * Shows a tile labelled Rotation that reflects and toggles the system ACCELEROMETER_ROTATION
 * setting, where 1 means auto-rotate is on and any other value is shown as locked. initView paints
 * the icon from the setting and installs a click handler that flips the value when
 * Utils.checkWriteSettingsPermission passes, and otherwise sends the user to the write-settings
 * permission page. While attached, contentObserver watches the setting's URI and repaints the
 * icon, so changes made by this tile or elsewhere end in the same icon. The 1-versus-other mapping
 * appears in initView, the click handler and the observer, and the three must change together.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

public class RotationView extends LinearLayout {

    Context context;
    View mainView;

    LinearLayout llQSRoot;
    ImageView ivQSIcon;

    public RotationView(Context context) {
        super(context);
        initView(context);
    }

    public RotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RotationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_airplane, this);
        llQSRoot = mainView.findViewById(R.id.llQSRoot);
        ivQSIcon = mainView.findViewById(R.id.ivQSIcon);
        TextView tvQsName = mainView.findViewById(R.id.tvQsName);

        tvQsName.setText("Rotation");

        // A missing setting reads as 0 through the default and shows the lock icon; only an exact
        // 1 counts as auto-rotate on.
        if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            ivQSIcon.setImageResource(R.drawable.icon_tool_rotation);
        } else {
            ivQSIcon.setImageResource(R.drawable.icon_tool_rotation_lock);
        }

        llQSRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.checkWriteSettingsPermission(context)) {
                    // The value is read again at click time rather than inferred from the icon, so
                    // a change made elsewhere is flipped correctly; for example a stored 1 is
                    // written as 0 and the lock icon is shown.
                    if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                        // The icon is set before the write; the observer's later repaint reads the
                        // new value and lands on the same drawable.
                        ivQSIcon.setImageResource(R.drawable.icon_tool_rotation_lock);
                        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    } else {
                        ivQSIcon.setImageResource(R.drawable.icon_tool_rotation);
                        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                    }
                } else {
                    // Below API 23 a failed permission check ends here and the tap has no effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Do stuff for marshmallows and up!
                        if (!Settings.System.canWrite(context)) {
                            new IntentFactory().slidingClose(context);
                            Intent permissionIntent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            // The package: URI opens the write-settings page for this app rather
                            // than the general list.
                            permissionIntent.setData(Uri.parse("package:" + context.getPackageName()));
                            // NEW_TASK is required since the stored context may not be an
                            // Activity.
                            permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(permissionIntent);
                        }
                    }
                }


            }
        });

    }

    /**
     * new Handler() binds to the Looper of the thread that constructs the view, so when the view
     * is built on the main thread onChange runs there and may touch ivQSIcon; building it on a
     * thread without a Looper makes the Handler constructor throw.
     */
    private final ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                ivQSIcon.setImageResource(R.drawable.icon_tool_rotation);
            } else {
                ivQSIcon.setImageResource(R.drawable.icon_tool_rotation_lock);
            }
        }
    };


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer is registered while the tile is attached, so changes made elsewhere
        // repaint the icon.
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, contentObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Matches the registration in onAttachedToWindow, so the observer stops repainting once
        // the tile is detached.
        context.getContentResolver().unregisterContentObserver(contentObserver);
    }
}
