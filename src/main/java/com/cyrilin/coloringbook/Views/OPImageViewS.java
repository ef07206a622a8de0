/*
 * Renders a parsed vector picture as a paint-by-number canvas. setInputStream parses on a worker
 * thread, and then, on the main thread, applyModel picks the regions whose fill is a ColorManager
 * palette colour and keys them to palette numbers before saved progress is restored. Taps, the
 * bucket (drawColor) and the hint (findMask) all end in paint, which appends ids to mFilled,
 * updates the shared ColorManager finished flags and notifies the listeners. onDraw and the
 * off-screen drawables from pictureDrawable share drawPicture, which during a replay shows only
 * the first mReplayCount ids of mFilled. saveVideo renders one such drawable per replay step and
 * encodes them with MediaCodec and MediaMuxer. Parsing and encoding run on worker threads, and
 * their results come back through posts.
 */
package com.cyrilin.coloringbook.Views;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.cyrilin.coloringbook.svg.ColorManager;
import com.cyrilin.coloringbook.svg.SvgModel;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.sequence.FrameSource;
import app.valdevo.BitmapListSource;
import common.BitmapUtils;
import common.SafeThread;
import listener.ColorFinishedListener;
import listener.OnImageScaleListener;
import listener.PaintProgressListener;

/**
 * The colouring canvas: draws the regions of a picture (fills, outlines and the palette number
 * of each unpainted region), paints a tapped region when it has the picked colour, zooms and pans,
 * and keeps the filled ids in the order they were painted.
 */
public class OPImageViewS extends ImageView {

    /** Result of setInputStream, on the main thread: -1 retry, -2 give up, else rendered. */
    public interface Callback {
        /**
         * setInputStream always passes null as the message.
         */
        void onResult(int code, String message);
    }

    /**
     * Fill of unpainted regions of the picked colour, so the user sees where that colour goes.
     */
    private static final int HIGHLIGHT = 0xFFD0D0D0;
    /**
     * Default outline colour. drawPicture switches to HINT for the hint stroke and then restores
     * this one.
     */
    private static final int OUTLINE = 0xFF333333;
    private static final int HINT = 0xFFFF5722;
    /**
     * Delay between replay steps: three painted regions take 360 ms, and a looping replay pauses
     * 480 ms before restarting.
     */
    private static final long REPLAY_STEP_MS = 120L;

    /**
     * Carries parse results and replay steps onto the main thread. clear() drops everything still
     * pending on it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps picture units to view pixels and only ever holds a uniform scale plus a translation,
     * which currentScale relies on.
     */
    private final Matrix mMatrix = new Matrix();
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shades the painted regions with the gradient chosen in the settings' shading screen: one
     * gradient over 0..1, stretched onto each region's bounds by mShadeMatrix.
     */
    private final Paint mShadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every painted region, so the one 0..1 gradient runs from each region's top edge
     * to its bottom edge.
     */
    private final Matrix mShadeMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    /**
     * Null until a parse succeeds and again after clear(). Drawing, touch and the drawables all
     * check it first.
     */
    private SvgModel mModel;
    /**
     * Keeps the model's drawing order, which tap walks backwards so the region drawn on top wins.
     */
    private final List<SvgModel.Shape> mPaintable = new ArrayList<>();
    /**
     * Every region by id, used to reject unknown ids when progress is restored.
     */
    private final Map<String, SvgModel.Shape> mById = new HashMap<>();
    /**
     * Palette colour string to its palette number, filled from ColorManager on each applyModel.
     * Lookups use the exact colour string.
     */
    private final Map<String, Integer> mNumbers = new HashMap<>();
    /**
     * Insertion order is paint order, which replay, video and getFilledIds depend on. As a set it
     * never holds an id twice, so an id keeps its first position.
     */
    private final LinkedHashSet<String> mFilled = new LinkedHashSet<>();
    /**
     * Colours in the order they were first painted, each listed once.
     */
    private final List<String> mSortColors = new ArrayList<>();
    /**
     * An empty string means no colour is picked. setInputStream and switchPickColor lower-case it,
     * and matches against fills ignore case.
     */
    private String mPickColor = "";
    private boolean mPreviewMode;
    /**
     * The region outlined by the last hint. It is cleared once that region is painted, and by
     * recycleDrawableLayer.
     */
    private SvgModel.Shape mHintShape;
    /**
     * -1 means normal drawing. Zero or more means only that many leading ids of mFilled are shown
     * as painted.
     */
    private int mReplayCount = -1;
    /**
     * The running replay step, kept so a new replay or recycleDrawableLayer can remove it from the
     * handler.
     */
    private Runnable mReplayStep;

    private PaintProgressListener mPaintProgressListener;
    private ColorFinishedListener mColorFinishedListener;
    /**
     * Run once when a non-looping replay reaches its end.
     */
    private Runnable mAutoPlayListener;

    public OPImageViewS(Context context) {
        this(context, null);
    }

    public OPImageViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(OUTLINE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mFillPaint.setStyle(Paint.Style.FILL);
        // MULTIPLY darkens each painted fill by the gradient colour, so a white part of the
        // gradient leaves the fill unchanged.
        mShadePaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.MULTIPLY));
        mTextPaint.setColor(0xFF555555);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps are mapped through mMatrix inside tap, so they work at any zoom and pan.
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The scroll distances are the previous position minus the current one, so they
                // are negated to move the picture with the finger.
                mMatrix.postTranslate(-dx, -dy);
                invalidate();
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = currentScale() * factor;
                // A step that would leave the range of 0.8 to 10 times the fit scale is dropped
                // whole, not clamped. For example, with fit 2 and scale 19, a factor of 1.1 would
                // give 20.9, which is above 20, so it is ignored.
                if (scale < fitScale() * 0.8f || scale > fitScale() * 10f) {
                    return true;
                }
                // Scaling around the pinch focus keeps the point under the fingers fixed on
                // screen.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /**
     * Parses the picture off the main thread, then restores the filled ids and the picked colour.
     * The palette numbers and colours come from ColorManager; in preview mode every region with a
     * colour is paintable and nothing is touched.
     */
    public void setInputStream(ByteArrayInputStream stream, boolean previewMode, String filledIds, String pickColor, Callback callback) {
        // Must be set before parsing completes, because applyModel's isPaintable reads it.
        mPreviewMode = previewMode;
        com.cyrilin.coloringbook.item.ShadingPainter shading = com.cyrilin.coloringbook.item.ShadingColors.Instance().getCurrentPainter(getContext());
        // A vertical gradient from y 0 to 1 with CLAMP. drawPicture's mShadeMatrix stretches it
        // per region.
        mShadePaint.setShader(new android.graphics.LinearGradient(0, 0, 0, 1,
                Color.parseColor(shading.first), Color.parseColor(shading.second), android.graphics.Shader.TileMode.CLAMP));
        new SafeThread(() -> {
            SvgModel model = null;
            int code;
            try {
                model = SvgModel.parse(stream);
                // A picture that parses but has no shapes gives -2. Any exception thrown while
                // parsing gives -1.
                code = model.shapes.isEmpty() ? -2 : 0;
            } catch (Exception e) {
                e.printStackTrace();
                code = -1;
            }
            final SvgModel parsed = model;
            final int result = code;
            // All view state is changed inside this post, so fields are only written on the main
            // thread.
            mMainHandler.post(() -> {
                if (result == 0) {
                    applyModel(parsed);
                    // This must come after applyModel, because setFilledIds keeps only ids found
                    // in mById.
                    setFilledIds(filledIds);
                    mPickColor = pickColor == null ? "" : pickColor.toLowerCase();
                    if (!mPreviewMode) {
                        // Preview mode leaves the shared ColorManager lists untouched, since this
                        // step edits them.
                        syncFinishedColors();
                    }
                    // If the view has not been laid out yet, this only resets the matrix, and
                    // onSizeChanged fits the picture later.
                    resetPosition();
                }
                if (callback != null) {
                    // The callback runs for failures too, and the view's state is unchanged for
                    // them.
                    callback.onResult(result, null);
                }
            });
        }).start();
    }

    private void applyModel(SvgModel model) {
        mModel = model;
        mPaintable.clear();
        mById.clear();
        mNumbers.clear();
        // The palette map is built before the shape loop, because isPaintable consults it for
        // every shape.
        for (SvgModel.ColorItem item : ColorManager.getInstance().allColors) {
            mNumbers.put(item.color, item.index);
        }
        for (SvgModel.Shape shape : model.shapes) {
            mById.put(shape.id, shape);
            if (isPaintable(shape)) {
                mPaintable.add(shape);
            }
        }
    }

    /** A region with a colour of the palette (in preview mode, with any colour). */
    private boolean isPaintable(SvgModel.Shape shape) {
        return !TextUtils.isEmpty(shape.fill) && (mPreviewMode || mNumbers.containsKey(shape.fill));
    }

    /** Marks the palette colours whose regions are all painted and drops them from the palette. */
    private void syncFinishedColors() {
        // Recomputes every palette colour's flag from scratch, then removes the finished colours
        // from the visible list.
        ColorManager manager = ColorManager.getInstance();
        for (SvgModel.ColorItem item : manager.allColors) {
            item.finished = isColorDone(item.color);
        }
        // Removal walks backwards so indices ahead stay valid. Walking forwards over [a, b], both
        // finished, removing a would shift b to index 0, and b would be skipped.
        for (int i = manager.colors.size() - 1; i >= 0; i--) {
            if (manager.colors.get(i).finished) {
                manager.colors.remove(i);
            }
        }
    }

    private boolean isColorDone(String color) {
        // A colour with no paintable regions at all also counts as done.
        return unpainted(color).isEmpty();
    }

    private void tap(float x, float y) {
        float[] pt = {x, y};
        Matrix inverse = new Matrix();
        // Maps the view coordinate back into picture units. For example, at scale 2 with no
        // translation, a tap at (100, 40) becomes (50, 20).
        mMatrix.invert(inverse);
        inverse.mapPoints(pt);
        for (int i = mPaintable.size() - 1; i >= 0; i--) {
            SvgModel.Shape shape = mPaintable.get(i);
            if (shape.contains(pt[0], pt[1])) {
                // The first region hit ends the search even when it is painted or has another
                // colour, so a tap never falls through to a region underneath.
                if (!mFilled.contains(shape.id) && shape.fill.equalsIgnoreCase(mPickColor)) {
                    paint(Collections.singletonList(shape));
                }
                return;
            }
        }
    }

    /**
     * Every shape is assumed to share the first one's fill. Callers pass either one tapped region
     * or unpainted(color).
     */
    private void paint(List<SvgModel.Shape> shapes) {
        if (shapes.isEmpty()) {
            return;
        }
        String color = shapes.get(0).fill;
        for (SvgModel.Shape shape : shapes) {
            mFilled.add(shape.id);
            if (shape == mHintShape) {
                mHintShape = null;
            }
        }
        if (!mSortColors.contains(color)) {
            mSortColors.add(color);
        }
        invalidate();
        if (mPaintProgressListener != null) {
            // Receives how many regions this call painted: 1 for a tap, or all remaining regions
            // of a colour for the bucket.
            mPaintProgressListener.onPaintProgress(shapes.size());
        }
        // Only sets the finished flag here. Removing the colour from ColorManager.colors happens
        // in syncFinishedColors.
        if (isColorDone(color)) {
            for (SvgModel.ColorItem item : ColorManager.getInstance().allColors) {
                if (item.color.equalsIgnoreCase(color)) {
                    item.finished = true;
                }
            }
            if (mColorFinishedListener != null) {
                mColorFinishedListener.onColorFinished(color);
            }
        }
    }

    /** The picked colour, or the first colour left in the palette when none is picked. */
    private String workColor() {
        if (hasPickColor()) {
            return mPickColor;
        }
        // Side effect: the first palette colour with empty regions becomes the picked colour,
        // stored without lower-casing. The result is null once everything is painted.
        for (SvgModel.ColorItem item : ColorManager.getInstance().colors) {
            if (!isColorDone(item.color)) {
                mPickColor = item.color;
                return mPickColor;
            }
        }
        return null;
    }

    private List<SvgModel.Shape> unpainted(String color) {
        List<SvgModel.Shape> list = new ArrayList<>();
        for (SvgModel.Shape shape : mPaintable) {
            // Fills are compared ignoring case, so a lower-cased picked colour matches fills in
            // any case.
            if (shape.fill.equalsIgnoreCase(color) && !mFilled.contains(shape.id)) {
                list.add(shape);
            }
        }
        return list;
    }

    /** Bucket: paints every region of the picked colour that is still empty. */
    public void drawColor() {
        String color = workColor();
        if (color != null) {
            paint(unpainted(color));
        }
    }

    /** Hint: brings the smallest empty region of the picked colour to the middle and marks it. */
    public void findMask() {
        String color = workColor();
        // A width of 0 means the view is not laid out yet, so nothing can be centred.
        if (color == null || getWidth() == 0) {
            return;
        }
        SvgModel.Shape smallest = null;
        for (SvgModel.Shape shape : unpainted(color)) {
            if (smallest == null || shape.area < smallest.area) {
                smallest = shape;
            }
        }
        if (smallest == null) {
            return;
        }
        mHintShape = smallest;
        RectF b = smallest.bounds;
        // Zooms so the region takes about a third of the view on its tighter side. For example, in
        // a 900 x 1200 view, bounds of 30 x 60 give min(10, 6.67) = 6.67. The max(..., 1) guards
        // against zero-size bounds.
        float scale = Math.min(getWidth() / 3f / Math.max(b.width(), 1f), getHeight() / 3f / Math.max(b.height(), 1f));
        // Clamped between the fit scale and 8 times the fit scale. With fit 1.5, the 6.67 above
        // stays as it is.
        scale = Math.max(fitScale(), Math.min(scale, fitScale() * 8f));
        mMatrix.setScale(scale, scale);
        // Puts the region's label point at the view centre. Unlike a pinch, this replaces the zoom
        // and pan outright.
        mMatrix.postTranslate(getWidth() / 2f - smallest.labelX * scale, getHeight() / 2f - smallest.labelY * scale);
        invalidate();
    }

    public void resetPosition() {
        // Reset first, so an unmeasured view or missing model leaves the plain identity matrix.
        mMatrix.reset();
        if (mModel == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = fitScale();
        mMatrix.setScale(scale, scale);
        // Centres the fitted picture. For example, a 540 x 540 picture in a 1080 x 1920 view gets
        // scale 2 and is shifted 0 across and 420 down.
        mMatrix.postTranslate((getWidth() - mModel.width * scale) / 2f, (getHeight() - mModel.height * scale) / 2f);
        invalidate();
    }

    private float fitScale() {
        if (mModel == null || getWidth() == 0) {
            return 1f;
        }
        // The largest scale at which the whole picture fits in the view.
        return Math.min(getWidth() / mModel.width, getHeight() / mModel.height);
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Valid as the zoom only because mMatrix never holds rotation or skew.
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change re-fits the picture and discards the user's zoom and pan.
        resetPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mModel == null || mPreviewMode) {
            // Previews and empty views get plain ImageView touch handling, so no painting or
            // zooming happens there.
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // While a pinch is in progress the gesture detector is skipped, so two fingers neither pan
        // nor count as a tap.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Returning true keeps this view receiving the rest of each gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mModel == null) {
            return;
        }
        canvas.save();
        // After concat, drawPicture works in picture units and mMatrix supplies the zoom and pan.
        canvas.concat(mMatrix);
        drawPicture(canvas, currentScale(), !mPreviewMode, mReplayCount);
        canvas.restore();
    }

    /** Fills, highlight of the picked colour, outlines and numbers, in picture units. */
    private void drawPicture(Canvas canvas, float scale, boolean numbers, int replayCount) {
        Collection<String> filled = mFilled;
        if (replayCount >= 0) {
            // During a replay only the first replayCount ids in paint order count as painted. For
            // example, [a, b, c] with 2 gives {a, b}.
            filled = new HashSet<>(new ArrayList<>(mFilled).subList(0, Math.min(replayCount, mFilled.size())));
        }
        // Dividing by the scale keeps outlines about 1.5 screen pixels wide at any zoom.
        mLinePaint.setStrokeWidth(1.5f / scale);
        for (SvgModel.Shape shape : mModel.shapes) {
            boolean paintable = isPaintable(shape);
            int color;
            if (!paintable) {
                // Regions outside the palette are drawn in their own fill, or not at all when they
                // have none.
                color = TextUtils.isEmpty(shape.fill) ? Color.TRANSPARENT : Color.parseColor(shape.fill);
            } else if (filled.contains(shape.id)) {
                color = Color.parseColor(shape.fill);
            } else if (shape.fill.equalsIgnoreCase(mPickColor) && replayCount < 0) {
                color = HIGHLIGHT;
            } else {
                color = Color.WHITE;
            }
            mFillPaint.setColor(color);
            canvas.drawPath(shape.path, mFillPaint);
            // Shading covers only painted palette regions and is laid over their own fill.
            if (paintable && filled.contains(shape.id)) {
                mShadeMatrix.setScale(1f, shape.bounds.height());
                mShadeMatrix.postTranslate(0f, shape.bounds.top);
                mShadePaint.getShader().setLocalMatrix(mShadeMatrix);
                canvas.drawPath(shape.path, mShadePaint);
            }
            // Each outline is drawn right after its own fill, so a later region's fill can cover
            // part of an earlier outline.
            canvas.drawPath(shape.path, mLinePaint);
        }
        if (mHintShape != null) {
            mLinePaint.setColor(HINT);
            // The stroke width is not restored, because the next call sets it again first.
            mLinePaint.setStrokeWidth(4f / scale);
            canvas.drawPath(mHintShape.path, mLinePaint);
            mLinePaint.setColor(OUTLINE);
        }
        if (!numbers) {
            return;
        }
        for (SvgModel.Shape shape : mPaintable) {
            Integer number = mNumbers.get(shape.fill);
            // Numbers are shown only on unpainted palette regions, and are skipped entirely in
            // previews and replay drawables.
            if (number == null || filled.contains(shape.id)) {
                continue;
            }
            // The label is capped at 24 screen pixels and at the region's own label size.
            mTextPaint.setTextSize(Math.min(shape.labelSize, 24f / scale));
            // Centres the digits vertically on labelY. With ascent -18 and descent 4, the baseline
            // sits 7 units below labelY.
            float baseline = shape.labelY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
            canvas.drawText(String.valueOf(number), shape.labelX, baseline, mTextPaint);
        }
    }

    /** The picture as it stands, on white, fitted into the drawable's bounds. */
    public Drawable getMyDrawable() {
        // A replay count of -1 draws the normal state, including the numbers of unpainted regions.
        return pictureDrawable(mModel, -1);
    }

    private Drawable pictureDrawable(final SvgModel model, final int replayCount) {
        return new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                canvas.drawColor(Color.WHITE);
                // drawPicture reads the view's live fields, so once the view holds another
                // picture, or none after clear, the drawable draws white only.
                if (model == null || mModel != model) {
                    return;
                }
                // Fits and centres the picture inside the bounds, the same way resetPosition does
                // inside the view.
                float scale = Math.min(getBounds().width() / model.width, getBounds().height() / model.height);
                canvas.save();
                canvas.translate(getBounds().left + (getBounds().width() - model.width * scale) / 2f,
                        getBounds().top + (getBounds().height() - model.height * scale) / 2f);
                canvas.scale(scale, scale);
                drawPicture(canvas, scale, replayCount < 0, replayCount);
                canvas.restore();
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                // Opaque is correct because draw always fills the bounds with white first.
                return PixelFormat.OPAQUE;
            }

            @Override
            public int getIntrinsicWidth() {
                // -1 is the Drawable convention for having no intrinsic size.
                return model == null ? -1 : (int) model.width;
            }

            @Override
            public int getIntrinsicHeight() {
                return model == null ? -1 : (int) model.height;
            }
        };
    }

    public String getPickColor() {
        return mPickColor;
    }

    public void switchPickColor(String color) {
        // Lower-cased like the colour restored in setInputStream. Only a redraw follows, and no
        // listener is notified.
        mPickColor = color == null ? "" : color.toLowerCase();
        invalidate();
    }

    /** True when the picked colour still has regions to paint. */
    public boolean hasPickColor() {
        // Also false when the picked colour is fully painted, which makes workColor move on to the
        // next colour.
        return !TextUtils.isEmpty(mPickColor) && !unpainted(mPickColor).isEmpty();
    }

    public int getAllPathCount() {
        return mPaintable.size();
    }

    public int getPaintedPathCount() {
        int count = 0;
        for (SvgModel.Shape shape : mPaintable) {
            if (mFilled.contains(shape.id)) {
                count++;
            }
        }
        return count;
    }

    /** Percent of painted regions; 100 only when every region is painted. */
    public int getColorPercent() {
        if (mPaintable.isEmpty()) {
            return 0;
        }
        // Integer division rounds down: 199 of 200 regions gives 19900 / 200 = 99.
        return getPaintedPathCount() * 100 / mPaintable.size();
    }

    /** Palette colours that still have an empty region. */
    public int getColorsNotPaint() {
        int count = 0;
        // Counts the whole palette, including colours already removed from ColorManager.colors.
        for (SvgModel.ColorItem item : ColorManager.getInstance().allColors) {
            if (!isColorDone(item.color)) {
                count++;
            }
        }
        return count;
    }

    /** Painted region ids in the order they were painted, comma separated; "" when none. */
    public String getFilledIds() {
        return TextUtils.join(",", mFilled);
    }

    public void setFilledIds(String filledIds) {
        mFilled.clear();
        if (!TextUtils.isEmpty(filledIds)) {
            for (String id : filledIds.split(",")) {
                // Ids are trimmed, and ids not in the current picture, including the empty parts
                // of "a,,b", are dropped. It must run after applyModel.
                if (mById.containsKey(id.trim())) {
                    mFilled.add(id.trim());
                }
            }
        }
        invalidate();
    }

    /** The colours in the order they were first painted, comma separated. */
    public String getAllSortColor() {
        return TextUtils.join(",", mSortColors);
    }

    public void setAllSortColors(String colors) {
        mSortColors.clear();
        if (!TextUtils.isEmpty(colors)) {
            for (String color : colors.split(",")) {
                // Stored without checks. paint then only adds colours that are not already in the
                // list.
                mSortColors.add(color.trim());
            }
        }
    }

    public void setPaintProgressListener(PaintProgressListener listener) {
        mPaintProgressListener = listener;
    }

    public void setColorFinishedListener(ColorFinishedListener listener) {
        mColorFinishedListener = listener;
    }

    /** OnImageScaleListener declares no calls, so nothing is kept. */
    public void setImageViewScaleListener(OnImageScaleListener listener) {
    }

    public void setAutoPlayListener(Runnable listener) {
        mAutoPlayListener = listener;
    }

    /** Replays the painting region by region in the order it was painted, once or in a loop. */
    public void autoPlay(boolean loop) {
        // Starting again cancels any replay that is running, so only one replay is ever active.
        if (mReplayStep != null) {
            mMainHandler.removeCallbacks(mReplayStep);
        }
        // Zero shows the picture with nothing painted. The first step reveals one region after 120
        // ms.
        mReplayCount = 0;
        mReplayStep = new Runnable() {
            @Override
            public void run() {
                mReplayCount++;
                invalidate();
                // With 3 painted ids, the count goes 1, 2, 3 at 120, 240 and 360 ms and then ends.
                // With none, a non-looping replay ends after one step.
                if (mReplayCount < mFilled.size()) {
                    mMainHandler.postDelayed(this, REPLAY_STEP_MS);
                } else if (loop) {
                    mReplayCount = 0;
                    mMainHandler.postDelayed(this, REPLAY_STEP_MS * 4);
                } else {
                    // Back to normal drawing, which shows the finished picture along with its
                    // numbers and highlights.
                    mReplayCount = -1;
                    mReplayStep = null;
                    invalidate();
                    if (mAutoPlayListener != null) {
                        mAutoPlayListener.run();
                    }
                }
            }
        };
        invalidate();
        mMainHandler.postDelayed(mReplayStep, REPLAY_STEP_MS);
    }

    /**
     * Encodes the replay (one frame per painted region, then the finished picture held for a
     * second) as an H.264 MP4 at outPath off the main thread, then posts 10011 to the handler, or
     * -10011 with the error text.
     */
    public void saveVideo(Application app, Handler handler, String itemId, String outPath, boolean watermark) {
        final ArrayList<Bitmap> frames = new ArrayList<>();
        final int edge = 480;
        // Frames are drawn here on the calling thread, because the drawables read mFilled and the
        // other view fields at draw time. This gives size + 1 frames, from nothing painted to
        // fully painted.
        for (int k = 0; k <= mFilled.size(); k++) {
            Bitmap frame = BitmapUtils.drawableToBitmap(pictureDrawable(mModel, k), edge);
            if (watermark) {
                Canvas canvas = new Canvas(frame);
                // Shares mTextPaint with the palette numbers, whose size drawPicture sets again
                // for each label. 480 / 24 gives 20 pixels, drawn at (240, 460.8) in the frame.
                mTextPaint.setTextSize(edge / 24f);
                canvas.drawText(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(),
                        edge / 2f, edge * 0.96f, mTextPaint);
            }
            frames.add(frame);
        }
        new SafeThread(() -> {
            Message msg = Message.obtain();
            try {
                encodeVideo(new BitmapListSource(frames), outPath, 8);
                msg.what = 10011;
            } catch (Exception e) {
                e.printStackTrace();
                msg.what = -10011;
                msg.obj = e.getMessage();
            } finally {
                // The bitmaps are recycled whether encoding succeeds or fails, so frames cannot be
                // used after this point.
                for (Bitmap frame : frames) {
                    frame.recycle();
                }
            }
            // Sent after cleanup, so the handler never sees a message while frames are still held.
            handler.sendMessage(msg);
        }).start();
    }

    private static void encodeVideo(FrameSource<Bitmap> frames, String outPath, int fps) throws Exception {
        // The first frame is read before the encoder is set up because it decides the video size.
        frames.prepare();
        Bitmap frame = frames.next();
        // 4:2:0 stores one U and V sample per 2 x 2 block, so both sides are rounded down to even
        // numbers. For example, 481 becomes 480, and the odd last column is never read.
        int w = frame.getWidth() & ~1, h = frame.getHeight() & ~1;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, w, h);
        // The flexible format lets the codec choose its plane layout, which getInputImage exposes
        // for writeYuv to fill through strides.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 2_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
        // One key frame per second of video.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        MediaMuxer muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int track = -1;
        // The last frame is repeated fps more times, holding it for one second. For example, 4
        // frames at 8 fps give 12 input frames, followed by end-of-stream at n = 12.
        int total = frames.size() + fps;
        int taken = 1;
        int[] argb = new int[w * h];
        // The whole encode is bounded to 60 s. The check runs on every pass, and the finally block
        // below releases everything after the timeout.
        long deadline = System.currentTimeMillis() + 60_000L;
        try {
            for (int n = 0; ; ) {
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("video encoder timed out");
                }
                // Once end-of-stream is queued, n is past total and the loop only drains output.
                if (n <= total) {
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        // Presentation times are spaced 125000 microseconds apart at 8 fps.
                        long pts = n * 1_000_000L / fps;
                        if (n == total) {
                            codec.queueInputBuffer(in, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        } else {
                            // The source advances only while n has reached the number of frames
                            // taken, so frame k is used for input n = k. The last frame is reused
                            // after that.
                            if (n >= taken && taken < frames.size()) {
                                frame = frames.next();
                                taken++;
                            }
                            frame.getPixels(argb, 0, w, 0, 0, w, h);
                            android.media.Image image = codec.getInputImage(in);
                            writeYuv(image, argb, w, h);
                            // The YUV 4:2:0 size, for example 480 x 480 x 3 / 2 = 345600 bytes.
                            codec.queueInputBuffer(in, 0, w * h * 3 / 2, pts, 0);
                        }
                        n++;
                    }
                }
                // Output is drained on every pass, so a full output queue cannot stall the input
                // side.
                int out = codec.dequeueOutputBuffer(info, 10_000);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer can only start after its track is added, and the format change
                    // comes before the first encoded sample.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (out >= 0) {
                    // Codec config buffers are skipped because their data already travels in the
                    // format given to addTrack. Nothing is written before the track exists.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track >= 0) {
                        muxer.writeSampleData(track, codec.getOutputBuffer(out), info);
                    }
                    // Every output buffer is handed back, written or not, so the codec can reuse
                    // it.
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            frames.finish();
            codec.stop();
            codec.release();
            // The muxer is stopped only if it was started, which happens only when a track was
            // added.
            if (track >= 0) {
                muxer.stop();
            }
            muxer.release();
        }
    }

    /** ARGB pixels into the encoder's YUV 4:2:0 image, whatever its plane layout. */
    private static void writeYuv(android.media.Image image, int[] argb, int w, int h) {
        android.media.Image.Plane[] planes = image.getPlanes();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                // Alpha is ignored, so the frames are treated as opaque. pictureDrawable fills
                // them white anyway.
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                // Writes at absolute positions using the row and pixel strides, so the same code
                // fills both planar and interleaved chroma layouts.
                planes[0].getBuffer().put(y * planes[0].getRowStride() + x * planes[0].getPixelStride(),
                        (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                // Each chroma sample is taken from the top-left pixel of its 2 x 2 block, with no
                // averaging.
                if ((x & 1) == 0 && (y & 1) == 0) {
                    // These are integer limited-range formulas. White (255, 255, 255) gives Y 235
                    // with U and V both 128.
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    planes[1].getBuffer().put((y / 2) * planes[1].getRowStride() + (x / 2) * planes[1].getPixelStride(), (byte) u);
                    planes[2].getBuffer().put((y / 2) * planes[2].getRowStride() + (x / 2) * planes[2].getPixelStride(), (byte) v);
                }
            }
        }
    }

    /**
     * Stops any replay and removes the hint, but keeps the picture and its progress.
     */
    public void recycleDrawableLayer() {
        if (mReplayStep != null) {
            mMainHandler.removeCallbacks(mReplayStep);
            mReplayStep = null;
        }
        mReplayCount = -1;
        mHintShape = null;
    }

    public void clear() {
        // Drops pending replay steps and any parse result already posted, then forgets the
        // picture, so drawing and touch fall back to plain ImageView.
        mMainHandler.removeCallbacksAndMessages(null);
        mModel = null;
        mPaintable.clear();
        mById.clear();
        mFilled.clear();
        mSortColors.clear();
        mPaintProgressListener = null;
        mColorFinishedListener = null;
        mAutoPlayListener = null;
    }
}
