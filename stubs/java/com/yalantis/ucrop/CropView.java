package com.yalantis.ucrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Part of the uCrop stand-in (the served uCrop needs the old support library): the image under a
 * crop frame. The image starts covering the frame; crop() returns the framed part at the image's
 * own resolution.
 */
@SuppressLint("ViewConstructor")
class CropView extends View {
    private final Bitmap bitmap;
    private final float aspect;
    private final int gestures;
    private final boolean freeStyle;
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shade = new Paint();
    private final Paint border = new Paint();
    private final ScaleGestureDetector scaleDetector;
    /** The frame corner being dragged (0 top left, 1 top right, 2 bottom left, 3 bottom right), or -1. */
    private int corner = -1;
    private float lastX, lastY, lastAngle;

    CropView(Context context, Bitmap bitmap, float aspectX, float aspectY, int gestures, boolean freeStyle) {
        super(context);
        this.bitmap = bitmap;
        this.aspect = aspectX > 0 && aspectY > 0 ? aspectX / aspectY : 0;
        this.gestures = gestures;
        this.freeStyle = freeStyle;
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(dp(2));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float margin = dp(16);
        float ratio = aspect > 0 ? aspect : (float) bitmap.getWidth() / bitmap.getHeight();
        float frameWidth = w - 2 * margin;
        float frameHeight = frameWidth / ratio;
        if (frameHeight > h - 2 * margin) {
            frameHeight = h - 2 * margin;
            frameWidth = frameHeight * ratio;
        }
        frame.set((w - frameWidth) / 2, (h - frameHeight) / 2, (w + frameWidth) / 2, (h + frameHeight) / 2);
        float scale = Math.max(frameWidth / bitmap.getWidth(), frameHeight / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        canvas.drawRect(0, 0, getWidth(), frame.top, shade);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
        canvas.drawRect(frame, border);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if ((gestures & UCropActivity.SCALE) != 0) scaleDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                corner = freeStyle ? cornerAt(lastX, lastY) : -1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastAngle = angle(e);
                corner = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() > 1) {
                    if ((gestures & UCropActivity.ROTATE) != 0) {
                        float angle = angle(e);
                        matrix.postRotate(angle - lastAngle, (e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2);
                        lastAngle = angle;
                    }
                } else if (corner >= 0) {
                    resize(e.getX(), e.getY());
                } else {
                    matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
                }
                lastX = e.getX();
                lastY = e.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = e.getActionIndex() == 0 ? 1 : 0;
                lastX = e.getX(remaining);
                lastY = e.getY(remaining);
                break;
        }
        return true;
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    private int cornerAt(float x, float y) {
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) < dp(24)) return i;
        }
        return -1;
    }

    private void resize(float x, float y) {
        float min = dp(48);
        x = Math.max(0, Math.min(x, getWidth()));
        y = Math.max(0, Math.min(y, getHeight()));
        if (corner == 0 || corner == 2) frame.left = Math.min(x, frame.right - min);
        else frame.right = Math.max(x, frame.left + min);
        if (corner == 0 || corner == 1) frame.top = Math.min(y, frame.bottom - min);
        else frame.bottom = Math.max(y, frame.top + min);
    }

    void rotate90() {
        matrix.postRotate(90, frame.centerX(), frame.centerY());
        invalidate();
    }

    /** The framed part of the image, or null before the view is laid out. */
    Bitmap crop() {
        if (frame.isEmpty()) return null;
        float[] values = new float[9];
        matrix.getValues(values);
        float toImage = 1f / (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        int width = Math.max(1, Math.round(frame.width() * toImage));
        int height = Math.max(1, Math.round(frame.height() * toImage));
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.scale(toImage, toImage);
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return output;
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
