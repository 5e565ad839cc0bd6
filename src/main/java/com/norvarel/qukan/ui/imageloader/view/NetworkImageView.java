/*
 * Plain ImageView subclass with only the constructor used when a layout inflates it.
 */
package com.norvarel.qukan.ui.imageloader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkImageView extends ImageView {

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
