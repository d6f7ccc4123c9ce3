/*
 * Quick-settings tile that turns the flashlight on and off through FlashlightProvider. Whether the
 * flash is on comes from the FLASH_ON_OFF preference, not from the camera. The icon is set from
 * that preference at construction. Each tap reads it, calls turnFlashlightOff or turnFlashlightOn
 * for the opposite state, updates the icon and writes the new value back.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.FlashlightProvider;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;

public class FlashView extends LinearLayout
{
    View mainView;
    Context context;
    LinearLayout llQSRoot;
    FlashlightProvider flashlightProvider;
    ImageView ivQSIcon;
    SharePreferenceUtils sharePreferenceUtils;

    public FlashView(Context context) {
        super(context);
        initView(context);
    }

    @SuppressWarnings("unused")
    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressWarnings("unused")
    public FlashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @SuppressWarnings("unused")
    public FlashView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        tvQsName.setText("Flash");

        flashlightProvider = new FlashlightProvider(context);

        sharePreferenceUtils = new SharePreferenceUtils(context, Constants.PREFERENCE_NAME);

        // The initial icon comes from the preference, with FLASH_ON_OFF_DEFAULT used when no value
        // has been saved.
        if (sharePreferenceUtils.getBoolean(Constants.FLASH_ON_OFF, Constants.FLASH_ON_OFF_DEFAULT))
        {
            ivQSIcon.setImageResource(R.drawable.icon_tool_flashlight);
        }
        else
        {
            ivQSIcon.setImageResource(R.drawable.icon_tool_flashlight_off);
        }

        llQSRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The preference is read again on each tap instead of being cached in a field, so
                // a value written by another instance using the same preference file is seen.
                if (sharePreferenceUtils.getBoolean(Constants.FLASH_ON_OFF, Constants.FLASH_ON_OFF_DEFAULT))
                {
                    flashlightProvider.turnFlashlightOff();
                    ivQSIcon.setImageResource(R.drawable.icon_tool_flashlight_off);
                    // Written after the provider call; if that call throws, the stored state is
                    // left unchanged.
                    sharePreferenceUtils.putBoolean(Constants.FLASH_ON_OFF, false);
                }
                else
                {
                    flashlightProvider.turnFlashlightOn();
                    ivQSIcon.setImageResource(R.drawable.icon_tool_flashlight);
                    sharePreferenceUtils.putBoolean(Constants.FLASH_ON_OFF, true);
                }
            }
        });
    }

    /**
     * Only calls super; the flashlight stays in whatever state it was in when the view is
     * detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
