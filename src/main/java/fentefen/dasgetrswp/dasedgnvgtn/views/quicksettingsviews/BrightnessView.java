/*
 * Quick-settings tile that steps the system screen brightness through three fixed levels. The
 * current level is kept only in the brightness field, which starts at MEDIUM on each construction.
 * Each tap with write-settings permission writes the next value and swaps the icon, cycling MEDIUM
 * to HIGH (255), HIGH to LOW (50) and LOW to MEDIUM (125). Without permission on Android M and
 * later, a tap closes the panel and opens the system screen where the user can grant it.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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

public class BrightnessView extends LinearLayout
{
    View mainView;
    Context context;
    LinearLayout llQSRoot;
    ImageView ivQSIcon;
    /**
     * Not read from the system, so the first tap after construction always writes 255.
     */
    Brightness brightness = Brightness.MEDIUM;

    public BrightnessView(Context context) {
        super(context);
        initView(context);
    }

    @SuppressWarnings("unused")
    public BrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressWarnings("unused")
    public BrightnessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @SuppressWarnings("unused")
    public BrightnessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_airplane, this);
        llQSRoot = mainView.findViewById(R.id.llQSRoot);
        ivQSIcon = mainView.findViewById(R.id.ivQSIcon);
        TextView tvQsName = mainView.findViewById(R.id.tvQsName);
        tvQsName.setText("Brightness");
        // Matches the MEDIUM starting value of the brightness field.
        ivQSIcon.setImageResource(R.drawable.icon_tool_brightness_medium);

        llQSRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Every write to Settings.System is behind this check, since writing system
                // settings needs that permission.
                if (Utils.checkWriteSettingsPermission(context))
                {
                    if (brightness == Brightness.MEDIUM)
                    {
                        // 255 is the top of the 0 to 255 SCREEN_BRIGHTNESS range; the field and
                        // icon advance right after the write.
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
                        brightness = Brightness.HIGH;
                        ivQSIcon.setImageResource(R.drawable.icon_tool_brightness_high);
                    }
                    else if (brightness == Brightness.HIGH)
                    {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 50);
                        brightness = Brightness.LOW;
                        ivQSIcon.setImageResource(R.drawable.icon_tool_brightness_low);
                    }
                    else if (brightness == Brightness.LOW)
                    {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
                        brightness = Brightness.MEDIUM;
                        ivQSIcon.setImageResource(R.drawable.icon_tool_brightness_medium);
                    }
                }
                else
                {
                    // Settings.System.canWrite exists only from API 23 (M), hence the version
                    // check; below M this branch does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        boolean settingsCanWrite = Settings.System.canWrite(context);

                        if (!settingsCanWrite)
                        {
                            new IntentFactory().slidingClose(context);
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            // The package: URI opens the permission page for this app in
                            // particular.
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Declared as LOW, MEDIUM, HIGH, but the click cycle runs MEDIUM to HIGH to LOW to MEDIUM, so
     * the ordinals do not give the step order.
     */
    enum Brightness
    {
        LOW,
        MEDIUM,
        HIGH
    }
    /**
     * Only calls super, since this view registers no receiver.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
