package fentefen.dasgetrswp.dasedgnvgtn.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image drawn as a circle (a contact's or a site's badge).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
