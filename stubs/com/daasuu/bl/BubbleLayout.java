// Stand-in for BubbleLayout (com.daasuu:BubbleLayout, not served): a FrameLayout that draws a rounded
// bubble with an arrow on the chosen side, and keeps its children inside the bubble.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private float cornersRadius;
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;

    /**
     * The attributes are not read. The arrow size and corner radius are fixed at 8 dp and the fill
     * is white, while the library sets these from XML attributes.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        arrowSize = 8 * d;
        cornersRadius = 8 * d;
        paint.setColor(0xFFFFFFFF);
        setWillNotDraw(false);
        updatePadding();
    }

    public BubbleLayout setCornersRadius(float radius) {
        cornersRadius = radius;
        invalidate();
        return this;
    }

    public BubbleLayout setArrowDirection(ArrowDirection direction) {
        arrowDirection = direction;
        updatePadding();
        invalidate();
        return this;
    }

    private void updatePadding() {
        int a = Math.round(arrowSize);
        setPadding(arrowDirection == ArrowDirection.LEFT ? a : 0, arrowDirection == ArrowDirection.TOP ? a : 0,
                arrowDirection == ArrowDirection.RIGHT ? a : 0, arrowDirection == ArrowDirection.BOTTOM ? a : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), a = arrowSize;
        RectF box = new RectF(arrowDirection == ArrowDirection.LEFT ? a : 0, arrowDirection == ArrowDirection.TOP ? a : 0,
                w - (arrowDirection == ArrowDirection.RIGHT ? a : 0), h - (arrowDirection == ArrowDirection.BOTTOM ? a : 0));
        path.reset();
        path.addRoundRect(box, cornersRadius, cornersRadius, Path.Direction.CW);
        float cx = w / 2, cy = h / 2;
        switch (arrowDirection) {
            case LEFT: path.moveTo(box.left, cy - a); path.lineTo(0, cy); path.lineTo(box.left, cy + a); break;
            case RIGHT: path.moveTo(box.right, cy - a); path.lineTo(w, cy); path.lineTo(box.right, cy + a); break;
            case TOP: path.moveTo(cx - a, box.top); path.lineTo(cx, 0); path.lineTo(cx + a, box.top); break;
            default: path.moveTo(cx - a, box.bottom); path.lineTo(cx, h); path.lineTo(cx + a, box.bottom); break;
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
