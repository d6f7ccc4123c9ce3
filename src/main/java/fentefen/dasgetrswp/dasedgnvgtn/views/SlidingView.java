/*
 * Inflates a right-side sliding layout into itself and watches the keys that pass through it. Any
 * back key event asks IntentFactory to close the sliding panel, and every key event is still
 * dispatched normally afterwards.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;

public class SlidingView extends LinearLayout {
    View mainView;
    Context context;

    public SlidingView(Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * All four constructors call this after super. Because this view is given as the root, the
     * layout's children are attached here and mainView receives this view itself.
     */
    private void inflateLayout(Context context) {
        this.context=context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mainView=layoutInflater.inflate(R.layout.sliding_layout_right,this);
    }

    public SlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SlidingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public SlidingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e("KEY_EVENT",""+event.getKeyCode());
        // No action check is made, so both the press and the release of back call slidingClose.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            new IntentFactory().slidingClose(context);
        }
        return super.dispatchKeyEvent(event);
    }
}
