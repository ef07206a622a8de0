/*
 * Shows the shading presets from ShadingColors as a three-column grid of ShadingEffectView cells
 * and lets the user pick one. onCreate converts the sizes and registers a global layout listener.
 * On the first layout pass that listener calls populateShadingViews, which needs the container's
 * measured width, and then unregisters itself. Each cell's click listener moves the selection mark
 * to its own view and stores its colour pair back in ShadingColors.
 */
package com.cyrilin.coloringbook;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilin.coloringbook.Views.ShadingEffectView;
import com.cyrilin.coloringbook.item.ShadingColors;
import com.cyrilin.coloringbook.item.ShadingPainter;

import common.AppUtils;

public class ShadingEffectActivity extends AppCompatActivity {
    /**
     * Spacing in pixels between cells and around the grid, used both across and down. It is
     * computed in populateShadingViews rather than in onCreate because it depends on the laid-out
     * container width.
     */
    private int mGap;
    public FrameLayout mShadingEffectContainer;
    private int mItemWidth;
    private int mShadowWidth;
    private int unitWidth;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutReadyListener;

    @Override
    public void finish() {
        super.finish();
    }

    public void populateShadingViews() {
        // Three items leave four gaps. With a 1080 px container and a 300 px item width, mGap is
        // (1080 - 900) / 4 = 45.
        this.mGap = (this.mShadingEffectContainer.getWidth() - (this.mItemWidth * 3)) / 4;
        ShadingPainter currentPainter = ShadingColors.Instance().getCurrentPainter(this);

        boolean selectedFound = false;
        for (int i = 0; i < ShadingColors.Instance().getList().size(); i++) {
            // Index i goes to row i / 3 and column i % 3. For i = 4 with the numbers above, that
            // is row 1, column 1, so x and y are both 45 + 345 = 390.
            int column = i % 3;
            int xPosition = this.mGap + ((this.mItemWidth + this.mGap) * column);
            int yPosition = this.mGap + ((i / 3) * (this.mItemWidth + this.mGap));

            String topColor = ((ShadingPainter) ShadingColors.Instance().getList().get(i)).first;
            String bottomColor = ((ShadingPainter) ShadingColors.Instance().getList().get(i)).second;

            ShadingEffectView shadingEffectView = new ShadingEffectView(this, null);
            // The radius is half the item width, so the circle spans mItemWidth before the shadow
            // is added.
            shadingEffectView.setRadius(this.mItemWidth / 2);
            shadingEffectView.setShadowWidth(this.mShadowWidth);
            shadingEffectView.setUnitWidth(this.unitWidth);
            shadingEffectView.setGradientColors(Color.parseColor(topColor), Color.parseColor(bottomColor));

            // Colour strings are compared case-insensitively with the stored painter, so the saved
            // choice is still marked if its letter case differs.
            if (topColor.equalsIgnoreCase(currentPainter.getFirst()) && bottomColor.equalsIgnoreCase(currentPainter.getSecond())) {
                shadingEffectView.setIsShowSelected(true);
                selectedFound = true;
            }

            // addView has to come before getLayoutParams, because the container gives the child
            // its FrameLayout.LayoutParams here. Before this call the new view has none to cast.
            this.mShadingEffectContainer.addView(shadingEffectView);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shadingEffectView.getLayoutParams();
            // Each cell is mShadowWidth larger than mItemWidth, but the gap math above uses only
            // mItemWidth.
            layoutParams.width = this.mItemWidth + this.mShadowWidth;
            layoutParams.height = this.mItemWidth + this.mShadowWidth;

            // Placement uses top and left margins alone, measured from the container's top-left
            // corner.
            layoutParams.setMargins(xPosition, yPosition, 0, 0);

            shadingEffectView.setLayoutParams(layoutParams);
            ShadingItemClickListener shadingItemClickListener = new ShadingItemClickListener(shadingEffectView, topColor, bottomColor);
            shadingEffectView.setOnClickListener(shadingItemClickListener);
        }

        // When no preset equals the stored painter, the first cell is marked instead. invalidate
        // redraws it because the flag changes after the view was added.
        if (!selectedFound) {
            ShadingEffectView firstView = (ShadingEffectView) this.mShadingEffectContainer.getChildAt(0);
            firstView.setIsShowSelected(true);
            firstView.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shading_effect);

        // All three sizes come from AppUtils.dp2px and must be set here, because
        // populateShadingViews reads them on the first layout pass.
        this.unitWidth = AppUtils.dp2px(this, 10.0f);
        this.mItemWidth = AppUtils.dp2px(this, 100.0f);
        this.mShadowWidth = AppUtils.dp2px(this, 7.0f);

        this.mShadingEffectContainer = findViewById(R.id.shading_effect_container);

        this.mLayoutReadyListener = new LayoutReadyListener();
        this.mShadingEffectContainer.getViewTreeObserver().addOnGlobalLayoutListener(this.mLayoutReadyListener);

        findViewById(R.id.shading_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShadingEffectActivity.this.finish();
            }
        });
    }

    /**
     * Removing itself after the first call limits populateShadingViews to one run. The addView
     * calls request a new layout, which would otherwise fire this listener again and add a second
     * copy of the grid.
     */
    public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public final void onGlobalLayout() {
            ShadingEffectActivity activity = ShadingEffectActivity.this;
            activity.populateShadingViews();

            activity.mShadingEffectContainer.getViewTreeObserver().removeOnGlobalLayoutListener(activity.mLayoutReadyListener);
        }
    }

    /**
     * Holds one cell and its colour pair. On click it first clears the mark on every child and
     * then marks its own view, so only that cell shows selected. Finally it saves the pair through
     * ShadingColors.setShadingColors.
     */
    public final class ShadingItemClickListener implements View.OnClickListener {
        public final ShadingEffectView view;
        public final String first;
        public final String second;

        public ShadingItemClickListener(ShadingEffectView view, String first, String second) {
            this.view = view;
            this.first = first;
            this.second = second;
        }

        @Override
        public final void onClick(View view) {
            ShadingEffectActivity activity = ShadingEffectActivity.this;
            for (int i = 0; i < activity.mShadingEffectContainer.getChildCount(); i++) {
                ShadingEffectView shadingEffectView = (ShadingEffectView) activity.mShadingEffectContainer.getChildAt(i);
                if (shadingEffectView.isShowSelected) {
                    shadingEffectView.setIsShowSelected(false);
                    shadingEffectView.invalidate();
                }
            }

            ShadingEffectView currentShadingEffectView = this.view;
            currentShadingEffectView.setIsShowSelected(true);
            currentShadingEffectView.invalidate();

            ShadingColors.Instance().setShadingColors(activity, this.first, this.second);
        }
    }
}
