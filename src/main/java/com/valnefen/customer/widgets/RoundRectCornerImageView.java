/*
 * Clips everything the ImageView draws to a rounded rectangle that covers the whole view. Each
 * constructor converts the fixed corner size to pixels once, and each onDraw rebuilds the clip
 * path from the view's current width and height before the normal image drawing runs inside it.
 */
package com.valnefen.customer.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners (radius 10dp).
 */
public class RoundRectCornerImageView extends ImageView {

    /**
     * Path and rectangle are kept as fields and refilled on every draw, so onDraw allocates
     * nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts 10dp to pixels: at a display density of 2.0 the radius is 20px, and at 3.0 it
        // is 30px.
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // Without the reset each draw would add another rounded contour to the same path, so
        // shapes from an earlier size would stay in the clip.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw, because only drawing done after clipPath is
        // restricted to the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
