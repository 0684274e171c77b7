package com.zentetor.keyboard.ethiopic.setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zentetor.keyboard.R;

/**
 * Draws an upward triangle under the centre of the current step's segment of the width.
 */
public class SetupStepIndicatorView extends View {
    private final Path mIndicatorPath = new Path();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Centre of the current segment as a fraction of the width. */
    private float mXRatio;

    public SetupStepIndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mIndicatorPaint.setColor(getResources().getColor(R.color.setup_text_action));
        mIndicatorPaint.setStyle(Paint.Style.FILL);
    }

    /** position is zero-based: step 2 of 3 is (1, 3). */
    public void setIndicatorPosition(final int position, final int count) {
        mXRatio = (count > 0) ? (position + 0.5f) / count : 0.5f;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        final float x = getWidth() * (isRtl ? 1.0f - mXRatio : mXRatio);
        final float height = getHeight();
        // Apex at the top, base on the bottom edge, twice as wide as it is tall.
        mIndicatorPath.rewind();
        mIndicatorPath.moveTo(x, 0);
        mIndicatorPath.lineTo(x + height, height);
        mIndicatorPath.lineTo(x - height, height);
        mIndicatorPath.close();
        canvas.drawPath(mIndicatorPath, mIndicatorPaint);
    }
}
