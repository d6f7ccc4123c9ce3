/*
 * Shows a fixed-icon tile labelled Ringtone Up; each tap raises the ring stream by one step
 * through AudioManager and shows the system volume panel. initView, run by every constructor,
 * inflates the tile, sets its label and icon, looks up the AudioManager and installs the click
 * handler. Nothing is registered, so the tile keeps no state besides its views and that manager.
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

public class RingtoneUpView extends LinearLayout {

    Context context;
    View mainView;

    LinearLayout llQSRoot;
    ImageView ivQSIcon;

    AudioManager audioManager;

    public RingtoneUpView(Context context) {
        super(context);
        initView(context);
    }

    public RingtoneUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RingtoneUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RingtoneUpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_airplane, this);
        llQSRoot = mainView.findViewById(R.id.llQSRoot);
        ivQSIcon = mainView.findViewById(R.id.ivQSIcon);
        TextView tvQsName = mainView.findViewById(R.id.tvQsName);

        tvQsName.setText("Ringtone Up");
        ivQSIcon.setImageResource(R.drawable.ic_ringtone_up);

        // Looked up once here and reused by every click.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        llQSRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // adjustStreamVolume can throw SecurityException; it is caught so a refused
                    // change leaves the volume as it was instead of ending the click with an
                    // exception.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                }catch (SecurityException e){

                }
            }
        });

    }

    /**
     * Only calls super, because this tile registers no receiver or observer that would need
     * releasing.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
