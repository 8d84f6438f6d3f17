/*
 * Replacement for SmartCropper's CropImageView (me.pqpo.smartcropperlib, not on Maven Central; its
 * edge detection is native code): an ImageView showing the picture with four draggable corners, in
 * picture coordinates, and crop() cutting out the quadrilateral they enclose with a perspective
 * transform. With no edge detection here, a new picture starts with its corners at the picture's
 * corners.
 */
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private Bitmap bitmap;
    private Point[] cropPoints;
    private boolean dragLimit = true;
    private boolean showGuideLine = true;
    private int dragging = -1;
    private final float[] xy = new float[2];
    private final Matrix inverse = new Matrix();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        // The line and point colours and the line width are fixed here and the layout's attributes
        // are never read, unlike SmartCropper's view, which takes its colours and widths from its
        // own styleable attributes.
        linePaint.setColor(Color.rgb(0x1E, 0x6F, 0xE8));
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(Color.WHITE);
    }

    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        setFullImgCrop();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The corners in picture pixels: top-left, top-right, bottom-right, bottom-left. */
    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] points) {
        if (bitmap == null || points == null || points.length != 4) return;
        cropPoints = new Point[4];
        for (int i = 0; i < 4; i++) cropPoints[i] = new Point(points[i]);
        invalidate();
    }

    public void setFullImgCrop() {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        setCropPoints(new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)});
    }

    /** Edge detection is not available here, so a new picture always starts uncropped. */
    public void setAutoScanEnable(boolean enable) {}

    public void setShowGuideLine(boolean show) {
        showGuideLine = show;
        invalidate();
    }

    public void setDragLimit(boolean limit) {
        dragLimit = limit;
    }

    /** No magnifier is drawn while dragging. */
    public void setShowMagnifier(boolean show) {}

    /** The quadrilateral of the crop points, straightened into a rectangle. */
    public Bitmap crop() {
        if (bitmap == null || cropPoints == null) return null;
        Point[] p = cropPoints;
        int width = (int) Math.max(Math.hypot(p[1].x - p[0].x, p[1].y - p[0].y), Math.hypot(p[2].x - p[3].x, p[2].y - p[3].y));
        int height = (int) Math.max(Math.hypot(p[3].x - p[0].x, p[3].y - p[0].y), Math.hypot(p[2].x - p[1].x, p[2].y - p[1].y));
        Bitmap out = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Matrix warp = new Matrix();
        warp.setPolyToPoly(new float[]{p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y}, 0,
                new float[]{0, 0, width, 0, width, height, 0, height}, 0, 4);
        new Canvas(out).drawBitmap(bitmap, warp, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropPoints == null) return;
        Matrix m = getImageMatrix();
        float[] v = new float[8];
        for (int i = 0; i < 4; i++) {
            v[2 * i] = cropPoints[i].x;
            v[2 * i + 1] = cropPoints[i].y;
        }
        m.mapPoints(v);
        float dx = getPaddingLeft(), dy = getPaddingTop();
        Path path = new Path();
        path.moveTo(v[0] + dx, v[1] + dy);
        for (int i = 1; i < 4; i++) path.lineTo(v[2 * i] + dx, v[2 * i + 1] + dy);
        path.close();
        canvas.drawPath(path, linePaint);
        if (showGuideLine) {
            for (int i = 1; i < 3; i++) {
                float t = i / 3f;
                canvas.drawLine(lerp(v[0], v[6], t) + dx, lerp(v[1], v[7], t) + dy, lerp(v[2], v[4], t) + dx, lerp(v[3], v[5], t) + dy, linePaint);
                canvas.drawLine(lerp(v[0], v[2], t) + dx, lerp(v[1], v[3], t) + dy, lerp(v[6], v[4], t) + dx, lerp(v[7], v[5], t) + dy, linePaint);
            }
        }
        // Only the four corners get handles and only they can be dragged; SmartCropper's view can
        // also show and drag a handle at the middle of each edge.
        float r = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(v[2 * i] + dx, v[2 * i + 1] + dy, r, pointPaint);
            canvas.drawCircle(v[2 * i] + dx, v[2 * i + 1] + dy, r, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) return super.onTouchEvent(event);
        getImageMatrix().invert(inverse);
        xy[0] = event.getX() - getPaddingLeft();
        xy[1] = event.getY() - getPaddingTop();
        inverse.mapPoints(xy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = nearestCorner(xy[0], xy[1], 40 * getResources().getDisplayMetrics().density / Math.max(scale(), 1e-3f));
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) return false;
                float x = xy[0], y = xy[1];
                if (dragLimit) {
                    x = Math.max(0, Math.min(bitmap.getWidth(), x));
                    y = Math.max(0, Math.min(bitmap.getHeight(), y));
                }
                cropPoints[dragging].set(Math.round(x), Math.round(y));
                invalidate();
                return true;
            default:
                dragging = -1;
                return true;
        }
    }

    private int nearestCorner(float x, float y, float radius) {
        int best = -1;
        double bestDistance = radius;
        for (int i = 0; i < 4; i++) {
            double d = Math.hypot(cropPoints[i].x - x, cropPoints[i].y - y);
            if (d <= bestDistance) {
                best = i;
                bestDistance = d;
            }
        }
        return best;
    }

    private float scale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
