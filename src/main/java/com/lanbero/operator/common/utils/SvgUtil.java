package com.lanbero.operator.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.graphics.PathParser;

/**
 * Draws an icon's SVG path data, filled with one colour, into a square bitmap; no data gives null,
 * and the callers then keep their default marker.
 */
public class SvgUtil {

    private static final int SIZE = 96;

    public static Bitmap drawBMP(String pathData, int color) {
        if (pathData == null) {
            return null;
        }
        Path path = PathParser.createPathFromPathData(pathData);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float scale = SIZE / Math.max(Math.max(bounds.width(), bounds.height()), 1f);
        Matrix matrix = new Matrix();
        matrix.postTranslate(-bounds.left, -bounds.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate((SIZE - bounds.width() * scale) / 2, (SIZE - bounds.height() * scale) / 2);
        path.transform(matrix);
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }
}
