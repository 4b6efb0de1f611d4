/*
 * Draws simple shapes on a Canvas with a given Paint. Lines and circles pass straight through, and
 * rectangles are normalized so either corner order works. Arrows are built from two filled
 * triangles whose proportions come from the paint's stroke width, and rotateAndScaleVector
 * supplies the rotated direction vectors they need.
 */
package com.cyvevo.cinema.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class ShapeDrawUtil {

    // 绘制线段
    public static void drawLine(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    // 绘制正圆
    public static void drawCircle(Canvas canvas, float cx, float cy, float r, Paint paint) {
        canvas.drawCircle(cx, cy, r, paint);
    }

    // 绘制矩形（两点先整理为左上、右下）
    public static void drawNormalizedRect(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {
        // Sorts each axis so drawRect gets left < right and top < bottom; for example, (50,80) to
        // (10,20) draws 10, 20, 50, 80.
        if (x1 < x2) {
            if (y1 < y2) {
                canvas.drawRect(x1, y1, x2, y2, paint);
            } else {
                canvas.drawRect(x1, y2, x2, y1, paint);
            }
        } else {
            if (y1 < y2) {
                canvas.drawRect(x2, y1, x1, y2, paint);
            } else {
                canvas.drawRect(x2, y2, x1, y1, paint);
            }
        }
    }

    // 旋转向量，可选缩放到指定长度
    public static double[] rotateAndScaleVector(float x, float y, double theta, boolean scaleVector, double newLength) {
        // Applies the standard 2D rotation by theta radians. With scaleVector set, the result is
        // resized to newLength, and a negative newLength makes it point the other way. A zero
        // vector gives 0/0, so both parts become NaN.
        double[] result = new double[2];
        double newX = x * Math.cos(theta) - y * Math.sin(theta);
        double newY = x * Math.sin(theta) + y * Math.cos(theta);
        if (scaleVector) {
            double length = Math.sqrt(newX * newX + newY * newY);
            newX = (newX / length) * newLength;
            newY = (newY / length) * newLength;
        }
        result[0] = newX;
        result[1] = newY;
        return result;
    }

    // 绘制箭头
    public static void drawArrow(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {
        // With stroke width P = 20: theta1 = atan(5/20) ≈ 0.245 rad, and the shaft's base points
        // sit thorn_l = sqrt(425) - 5 ≈ 15.6 back from the tip, rotated ±theta1 from the line. The
        // first triangle runs from the start point to that narrow base.
        double P = paint.getStrokeWidth();
        double r2 = P / 2;
        double theta1 = Math.atan((r2 / 2) / P);
        double l = Math.sqrt(P * P + (r2 / 2) * (r2 / 2));
        double thorn_l = l - 5;
        float deltaX = x2 - x1;
        float deltaY = y2 - y1;
        double[] vector11 = rotateAndScaleVector(deltaX, deltaY, theta1, true, thorn_l);
        double[] vector12 = rotateAndScaleVector(deltaX, deltaY, -theta1, true, thorn_l);
        double newx1 = x2 - vector11[0];
        double newy1 = y2 - vector11[1];
        double newx2 = x2 - vector12[0];
        double newy2 = y2 - vector12[1];
        Path mPath = new Path();
        mPath.moveTo(x1, y1);
        mPath.lineTo((float) newx1, (float) newy1);
        mPath.lineTo((float) newx2, (float) newy2);
        mPath.close();
        canvas.drawPath(mPath, paint);
        // The head triangle at the tip is wider. For P = 20, theta2 = atan(0.5) ≈ 0.464 rad, and
        // its base points lie sqrt(500) ≈ 22.4 back from the tip along the rotated line.
        double theta2 = Math.atan(r2 / P);
        l = Math.sqrt(P * P + r2 * r2);
        double[] vector21 = rotateAndScaleVector(deltaX, deltaY, theta2, true, l);
        double[] vector22 = rotateAndScaleVector(deltaX, deltaY, -theta2, true, l);
        newx1 = x2 - vector21[0];
        newy1 = y2 - vector21[1];
        newx2 = x2 - vector22[0];
        newy2 = y2 - vector22[1];
        Path mPath1 = new Path();
        mPath1.moveTo(x2, y2);
        mPath1.lineTo((float) newx1, (float) newy1);
        mPath1.lineTo((float) newx2, (float) newy2);
        mPath1.close();
        canvas.drawPath(mPath1, paint);
    }
}
