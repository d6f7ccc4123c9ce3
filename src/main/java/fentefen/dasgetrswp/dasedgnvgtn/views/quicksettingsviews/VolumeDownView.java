/*
 * Shows a fixed-icon tile labelled Volume Down; each tap asks AudioManager.adjustVolume to lower
 * the volume by one step and show the system volume panel. No stream is named, so the system
 * chooses which stream to adjust, unlike the ringtone tiles that target STREAM_RING. initView, run
 * by every constructor, does all setup, and nothing is registered while attached.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fentefen.dasgetrswp.dasedgnvgtn.R;

public class VolumeDownView extends LinearLayout {

    Context context;
    View mainView;

    LinearLayout llQSRoot;
    ImageView ivQSIcon;

    AudioManager audioManager;

    public VolumeDownView(Context context) {
        super(context);
        initView(context);
    }

    public VolumeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VolumeDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VolumeDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_airplane, this);
        llQSRoot = mainView.findViewById(R.id.llQSRoot);
        ivQSIcon = mainView.findViewById(R.id.ivQSIcon);
        TextView tvQsName = mainView.findViewById(R.id.tvQsName);

        tvQsName.setText("Volume Down");
        ivQSIcon.setImageResource(R.drawable.icon_tool_volume_down);

        // Fetched once and reused by each click.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        llQSRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // One step per tap; FLAG_SHOW_UI makes the system display its volume panel so the
                // user sees the new level.
                audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        });

    }

    /**
     * Only calls super; there is nothing registered to release.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
