/*
 * An EditText that can scale its text down so a given string fits its width. The text size it has
 * after construction is kept as the ceiling. fitTextSize measures the string at that size and,
 * when it is too wide, scales the size by the ratio of available width to text width, then tells
 * the listener the old size.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The calculator's formula and result field: fitTextSize shrinks the text so a string fits the
 * field's width.
 */
public class CalculatorEditText extends EditText {

    public interface OnTextSizeChangeListener {
        void onTextSizeChanged(TextView textView, float oldSize);
    }

    private OnTextSizeChangeListener onTextSizeChangeListener;
    /**
     * Read in each constructor after the superclass has applied the layout's text size, so later
     * shrinking never lowers the ceiling.
     */
    private float maximumTextSize;

    public CalculatorEditText(Context context) {
        super(context);
        maximumTextSize = getTextSize();
    }

    public CalculatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maximumTextSize = getTextSize();
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        onTextSizeChangeListener = listener;
    }

    public void fitTextSize(String text) {
        // Before layout the width is 0 or less; the measuring is then skipped and the text goes
        // back to the full size.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float size = maximumTextSize;
        if (width > 0) {
            // A copy of the view's paint, so measuring at the maximum size doesn't change the text
            // currently drawn.
            Paint paint = new Paint(getPaint());
            paint.setTextSize(size);
            float textWidth = paint.measureText(text);
            if (textWidth > width) {
                // Scales linearly: a 300 px field and a string 400 px wide at 48 px gives 48 × 300
                // / 400 = 36 px. Text that fits gets the maximum size back, so the field grows
                // again as text is deleted.
                size = size * width / textWidth;
            }
        }
        float oldSize = getTextSize();
        // The listener fires only when the size actually changes, and it receives the previous
        // size in pixels.
        if (size != oldSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            if (onTextSizeChangeListener != null) {
                onTextSizeChangeListener.onTextSizeChanged(this, oldSize);
            }
        }
    }
}
