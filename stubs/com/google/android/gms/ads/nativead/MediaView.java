// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK,
// play-services-ads; its public API is not served here). Used in layout XML.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Shows the main image or video of a native ad. */
public class MediaView extends FrameLayout {

    private ImageView.ScaleType imageScaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How an image asset is scaled inside this view. */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        // Never applied here, as this view shows no image; the SDK scales its image by it.
        imageScaleType = scaleType;
    }
}
