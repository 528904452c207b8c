/*
 * Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar), a star rating view that is not
 * served. It keeps a rating from 0 to 5, draws five stars as plain shapes (gold filled up to the
 * rating, light grey beyond), and a tap sets the rating to the star under the finger unless it
 * is an indicator (read-only). It takes no custom XML attributes.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    private static final int STARS = 5;
    private static final float STAR_DP = 32;
    private static final float GAP_DP = 4;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float gap;
    private float rating;
    private boolean indicator;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gap = GAP_DP * density;
        filledPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        emptyPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        outlinePaint.setColor(Color.rgb(0x9E, 0x9E, 0x9E));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(density);
        setClickable(true);
    }

    public float getRating() {
        return rating;
    }

    /**
     * Kept within 0 to 5.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    /**
     * An indicator only shows its rating; taps do not change it.
     */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = STAR_DP * getResources().getDisplayMetrics().density;
        int width = Math.round(STARS * size + (STARS - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(size) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        float across = (getWidth() - getPaddingLeft() - getPaddingRight() - (STARS - 1) * gap) / STARS;
        float down = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(across, down));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        float top = getPaddingTop();
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            starPath(left, top, size);
            canvas.drawPath(star, emptyPaint);
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * filled, top + size);
                canvas.drawPath(star, filledPaint);
                canvas.restore();
            }
            canvas.drawPath(star, outlinePaint);
        }
    }

    /**
     * A five-pointed star, point up, in the square at (left, top) with the given side.
     */
    private void starPath(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int point = 0; point < 10; point++) {
            double angle = Math.toRadians(-90 + point * 36);
            float radius = point % 2 == 0 ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (point == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    /**
     * Touching or sliding over the stars sets the rating to the star under the finger (whole
     * stars; left of the first star gives 0).
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float ratingAt(float x) {
        float step = starSize() + gap;
        if (step <= 0) {
            return rating;
        }
        return (float) Math.ceil((x - getPaddingLeft()) / step);
    }
}
