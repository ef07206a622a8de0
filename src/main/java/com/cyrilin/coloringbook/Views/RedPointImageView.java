/*
 * A plain ImageView subclass with no behaviour of its own; its constructor is the two-argument
 * form used when inflating from layout XML.
 */
package com.cyrilin.coloringbook.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the gift box on the My Art page.
 */
public class RedPointImageView extends ImageView {

    public RedPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
