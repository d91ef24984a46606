/*
 * Draws a square status icon whose pixel size is fixed at construction. Type 1 draws a disc with a
 * stroked curved arrow and a filled arrowhead. Type 2 draws a disc with a stroked check shape, and
 * any other type draws no shape. All geometry is derived once in the constructor from the size,
 * and onMeasure always reports that size for both dimensions, whatever the parent allows.
 */
package ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class StatusIconView extends View {
    public final Paint paint = new Paint();

    public final Path path = new Path();

    public final int type;

    public final int size;

    public final float radius;

    public final float centerX;

    public final float centerY;

    public final float strokeWidth;

    public final float markSize;

    public final RectF arcRect;

    public StatusIconView(Context context, int type, int size) {
        super(context);
        this.type = type;
        this.size = size;
        float sizeF = size;
        // Worked example for size 120: the radius and both centre coordinates are 60, the stroke
        // width is 2.4 and the mark size is 10.
        this.radius = sizeF / 2.0f;
        this.centerX = this.radius;
        this.centerY = this.centerX;
        this.strokeWidth = sizeF / 50f;
        this.markSize = sizeF / 12f;
        // The arc box reaches two mark sizes right of the centre and one mark size above and below
        // it. With size 120 that is left 60, top 50, right 80, bottom 70.
        this.arcRect = new RectF(this.centerY, this.centerY - this.markSize, 2.0f * this.markSize + this.centerY, this.markSize + this.centerY);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float strokeWidth = this.strokeWidth;
        final float radius = this.radius;
        final float centerY = this.centerY;
        final float centerX = this.centerX;
        // The path is a field reused across draws, so it is cleared before each draw; the type 1
        // branch also resets it between its two shapes.
        final Path path = this.path;
        path.reset();
        final Paint paint = this.paint;
        final int type = this.type;
        // Type 1: circular arrow on a light disc
        if (type == 1) {
            paint.setAntiAlias(true);
            // Fill color for the disc as packed ARGB; negative ints are colors with the alpha high
            // bit set.
            paint.setColor(-287515428);
            Paint.Style fill = Paint.Style.FILL;
            paint.setStyle(fill);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            float markSize = this.markSize;
            float bottom = centerY + markSize;
            // The stroke starts a little left of centre on the mark's bottom edge and runs right.
            // The arc then sweeps 180 degrees from the bottom of the box, through its right side,
            // to its top, and a line runs to the upper-left corner. With size 120 the path goes
            // (about 58.6, 70), (70, 70), arc to (70, 50), then (50, 50).
            path.moveTo(centerX - markSize / 7.0f, bottom);
            path.lineTo(centerX + markSize, bottom);
            path.arcTo(this.arcRect, 90f, -180f);
            float left = centerX - markSize;
            float top = centerY - markSize;
            path.lineTo(left, top);
            canvas.drawPath(path, paint);
            paint.setStyle(fill);
            path.reset();
            double centerYD = centerY;
            double markSizeD = markSize;
            // The arrowhead is a filled triangle at the stroke's left end. With size 120 its
            // corners are (50, 45), (50, about 55.65) and (44, 50).
            path.moveTo(left, (float) (centerYD - 1.5 * markSizeD));
            path.lineTo(left, (float) (centerYD - markSizeD / 2.3));
            path.lineTo((float) (centerX - 1.6 * markSizeD), top);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Type 2: green check mark on a white disc
        if (type == 2) {
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(-16724992);
            paint.setStrokeWidth(strokeWidth);
            float sizeF = this.size;
            // With size 120 the outline runs (40, 60), (about 54.34, about 75.58), (90, about
            // 45.88) and (about 54.34, about 72.77), then closes. This draws a thin outlined shape
            // rather than a single open line.
            path.moveTo(centerX - sizeF / 6.0f, centerY);
            float inner = centerX - sizeF / 21.2f;
            path.lineTo(inner, sizeF / 7.7f + centerY);
            path.lineTo(sizeF / 4.0f + centerX, centerY - sizeF / 8.5f);
            path.lineTo(inner, sizeF / 9.4f + centerY);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int size = this.size;
        // Fixed pixel size for both width and height, overriding whatever super.onMeasure computed
        // from the measure specs.
        setMeasuredDimension(size, size);
    }
}
