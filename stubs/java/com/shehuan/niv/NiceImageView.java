/*
 * Stand-in for the NiceImageView library (com.shehuan.niv), which no registry serves: an image
 * view; the rounded corners and borders the library draws are left out.
 */
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
