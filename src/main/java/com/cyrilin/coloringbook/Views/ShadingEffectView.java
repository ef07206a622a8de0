/*
 * Draws a shading-style preview in three layers in onDraw: a translucent black shadow disc, the
 * gradient disc, then the white selection marks when isShowSelected is set. Callers supply radius,
 * shadow width, unit width, colours and selection through the setters. The setters only store
 * values and do not request a redraw, so the view shows them on its next draw.
 */
package com.cyrilin.coloringbook.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * One shading style: a circle filled with a top-to-bottom gradient inside a soft shadow ring,
 * with a ring and a dot in its middle when it is the chosen style.
 */
public class ShadingEffectView extends View {
    public boolean isShowSelected;
    private int radius;
    private int shadowWidth;
    private int unitWidth;
    private int topColor;
    private int bottomColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadingEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public void setUnitWidth(int unitWidth) {
        this.unitWidth = unitWidth;
    }

    public void setGradientColors(int top, int bottom) {
        this.topColor = top;
        this.bottomColor = bottom;
    }

    public void setIsShowSelected(boolean selected) {
        this.isShowSelected = selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // The paint is shared by all layers, and a shader on it would override the colour, so
        // clearing it keeps the shadow a solid translucent black.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x33000000);
        // The shadow disc is shadowWidth/2 larger than the circle and shifted down by
        // shadowWidth/4; for example, radius 40 and shadowWidth 8 give a radius-44 disc centred 2
        // px lower, so 2 px of shadow show above the circle and 6 below.
        canvas.drawCircle(cx, cy + shadowWidth / 4f, radius + shadowWidth / 2f, paint);

        // The gradient spans exactly the circle's top edge to its bottom edge, and CLAMP holds the
        // end colours beyond that span.
        paint.setShader(new LinearGradient(cx, cy - radius, cx, cy + radius, topColor, bottomColor, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, paint);
        // Cleared here so the white selection marks below are drawn in plain white rather than
        // through the gradient.
        paint.setShader(null);

        if (isShowSelected) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unitWidth / 3f);
            // The ring is inset by half a unit width, with a stroke a third of a unit wide, so it
            // stays inside the circle; the centre dot drawn next has radius unitWidth.
            canvas.drawCircle(cx, cy, radius - unitWidth / 2f, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, unitWidth, paint);
        }
    }
}
