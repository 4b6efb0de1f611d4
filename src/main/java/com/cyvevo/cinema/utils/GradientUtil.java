/*
 * Builds linear gradients in two ways. getOrientation sorts a degree value into one of eight
 * GradientDrawable orientations, and createGradientDrawable uses that orientation to make a
 * drawable of fixed size. setGradientTextColor computes start and end points from an angle and
 * installs a LinearGradient shader on a Paint. It places the gradient line inside a text box of
 * the given width and height. When the line starts inside the box, it moves the color stops inward
 * so they sit along the visible span.
 */
package com.cyvevo.cinema.utils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

public class GradientUtil {

    private static final String TAG = "GradientUtil";

    public static GradientDrawable.Orientation getOrientation(int direction) {
        // Degrees map to orientations in 45-degree steps, starting at LEFT_RIGHT for 0. A shared
        // boundary such as 45 or 90 takes the earlier branch because the checks run in order.
        // Anything below 0 or above 360 returns LEFT_RIGHT.
        if (direction >= 0 && direction <= 45) {
            return GradientDrawable.Orientation.LEFT_RIGHT; // draw left to right
        } else if (direction >= 45 && direction <= 90) {
            return GradientDrawable.Orientation.BL_TR; // draw bottom left to top right
        } else if (direction >= 90 && direction <= 135) {
            return GradientDrawable.Orientation.BOTTOM_TOP; // draw bottom to top
        } else if (direction >= 135 && direction <= 180) {
            return GradientDrawable.Orientation.BR_TL; // draw bottom right to top left
        } else if (direction >= 180 && direction <= 225) {
            return GradientDrawable.Orientation.RIGHT_LEFT; // draw right to left
        } else if (direction >= 225 && direction <= 270) {
            return GradientDrawable.Orientation.TR_BL; // draw top right to bottom left
        } else if (direction >= 270 && direction <= 315) {
            return GradientDrawable.Orientation.TOP_BOTTOM; // draw top to bottom
        } else if (direction >= 315 && direction <= 360) {
            return GradientDrawable.Orientation.TL_BR; // draw top left to bottom right
        }
        return GradientDrawable.Orientation.LEFT_RIGHT;
    }

    /**
     * Bounds are fixed to (0, 0, width, height), and setUseLevel(false) makes the drawable ignore
     * its level when it draws the gradient.
     */
    public static GradientDrawable createGradientDrawable(
            int width, int height, int direction, int[] gradientColors) {
        GradientDrawable.Orientation orientation = GradientUtil.getOrientation(direction);
        GradientDrawable bg = new GradientDrawable(orientation, gradientColors);
        bg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bg.setBounds(0, 0, width, height);
        bg.setUseLevel(false);
        return bg;
    }

    // 按角度为画笔设置线性渐变着色器
    public static void setGradientTextColor(Paint paint, int textWidth, int textHeight, float angle, int[] colors) {
        Log.d(TAG, "------------------ start ------------------------ \n");
        Log.d(TAG, "setGradientTextColor() - " + textWidth + " , textHeight = " + textHeight + " , angle = " + angle);
        // A zero width or height returns early and leaves the paint's shader unchanged; both
        // values are also divisors for startPoint below.
        if (textWidth == 0 || textHeight == 0) {
            return;
        }

        // startPoint is the fraction of the box edge before the gradient line begins. It stays 0
        // for the four axis-aligned angles, so those get evenly spaced colors.
        float startPoint = 0;

        int x0 = 0;
        int y0 = 0;
        int x1 = 0;
        int y1 = 0;

        // Angles are in degrees, with screen y growing downward: 0 runs left to right, 180 right
        // to left, 90 bottom to top and -90 top to bottom, each along the box edge at x or y 0.
        if (angle == 0) {
            x0 = 0;
            y0 = 0;
            x1 = textWidth;
            y1 = 0;
        } else if (angle == 180) {
            x0 = textWidth;
            y0 = 0;
            x1 = 0;
            y1 = 0;
        } else if (angle == 90) {
            x0 = 0;
            y0 = textHeight;
            x1 = 0;
            y1 = 0;
        } else if (angle == -90) {
            x0 = 0;
            y0 = 0;
            x1 = 0;
            y1 = textHeight;
        } else if (angle > 0 && angle < 90) {
            // With width 100, height 40 and angle 30: tan 30 ≈ 0.577 times width/2 = 50 truncates
            // to 28, which is not below 20. The else branch then uses cot 30 ≈ 1.732 times 20 =
            // 34, giving (16,40) to (84,0) and startPoint 16/100 = 0.16.
            double tanValue = Math.tan(Math.toRadians(angle));
            int widthOffset = Math.abs((int) (tanValue * (textWidth / 2)));
            // If the offset fits in half the height, the line spans the full width, offset
            // vertically around the center; otherwise it spans the full height, offset
            // horizontally. Integer division truncates both half sizes.
            if (widthOffset < (textHeight / 2)) {
                y1 = (textHeight / 2) - widthOffset;
                startPoint = 1.0f * y1 / textHeight;
                x0 = 0;
                y0 = (textHeight / 2) + widthOffset;
                x1 = textWidth;
            } else {
                double dh = 1 / Math.tan(Math.toRadians(angle));
                widthOffset = Math.abs((int) (dh * (textHeight / 2)));
                y0 = textHeight;
                x0 = (textWidth / 2) - widthOffset;
                y1 = 0;
                x1 = (textWidth / 2) + widthOffset;
                startPoint = 1.0f * x0 / textWidth;
            }
            Log.d(TAG, "angle > 0 && angle < 90 --> " + angle + " : " +
                    widthOffset);
        } else if (angle > 90 && angle < 180) {
            // Mirrors angles between 90 and 180 about the vertical axis, so 120 is handled as 60,
            // and swaps the x ends so the line runs right to left.
            angle = 180 - angle;
            double tanValue = Math.tan(Math.toRadians(angle));
            int widthOffset = Math.abs((int) (tanValue * (textWidth / 2)));
            if (widthOffset < (textHeight / 2)) {
                y1 = (textHeight / 2) - widthOffset;
                startPoint = 1.0f * y1 / textHeight;
                x0 = textWidth;
                y0 = (textHeight / 2) + widthOffset;
                x1 = 0;
            } else {
                double dh = 1 / Math.tan(Math.toRadians(angle));
                widthOffset = Math.abs((int) (dh * (textHeight / 2)));
                y0 = textHeight;
                x0 = (textWidth / 2) + widthOffset;
                y1 = 0;
                x1 = (textWidth / 2) - widthOffset;
                startPoint = 1.0f * x1 / textWidth;
            }
            Log.d(TAG, "angle > 90 && angle < 180 --> " + angle + " : " +
                    widthOffset);
        } else if (angle >= 0 || angle <= -90) {
            angle = angle + 180;
            double tanValue = Math.tan(Math.toRadians(angle));
            int widthOffset = Math.abs((int) (tanValue * (textWidth / 2)));
            if (widthOffset < (textHeight / 2)) {
                y0 = (textHeight / 2) - widthOffset;
                startPoint = 1.0f * y0 / textHeight;
                x0 = textWidth;
                y1 = (textHeight / 2) + widthOffset;
                x1 = 0;
            } else {
                double dh = 1 / Math.tan(Math.toRadians(angle));
                widthOffset = Math.abs((int) (dh * (textHeight / 2)));
                y0 = 0;
                x0 = (textWidth / 2) + widthOffset;
                y1 = textHeight;
                x1 = (textWidth / 2) - widthOffset;
                startPoint = 1.0f * x1 / textWidth;
            }
            Log.d(TAG, "angle < -90 && angle > -180 --> " + angle + " : " +
                    widthOffset);
        } else {
            // Angles between -90 and 0 are left for this branch. The negated angle is used, so -30
            // works as 30, and the line runs downward from the left or top edge.
            double tanValue = Math.tan(Math.toRadians(-angle));
            int widthOffset = Math.abs((int) (tanValue * (textWidth / 2)));
            if (widthOffset < (textHeight / 2)) {
                y0 = (textHeight / 2) - widthOffset;
                startPoint = 1.0f * y0 / textHeight;
                x0 = 0;
                y1 = (textHeight / 2) + widthOffset;
                x1 = textWidth;
            } else {
                double dh = 1 / Math.tan(Math.toRadians(-angle));
                widthOffset = Math.abs((int) (dh * (textHeight / 2)));
                y0 = 0;
                x0 = (textWidth / 2) - widthOffset;
                y1 = textHeight;
                x1 = (textWidth / 2) + widthOffset;
                startPoint = 1.0f * x0 / textWidth;
            }
            Log.d(TAG, "angle < 0 && angle > -90 --> " + -angle + " : " +
                    widthOffset);
        }

        Log.d(TAG, "setGradientTextColor() - x0 = " + x0 + " , y0 = " + y0 + " , x1 = " + x1 +
                " , y1 = " + y1);
        Log.d(TAG, "setGradientTextColor() - startPoint = " + startPoint + " , colors.length " +
                "= " + colors.length);

        // A null position array makes LinearGradient spread the colors evenly between the two
        // points.
        float[] pos = null;
        // With a positive startPoint each color gets an explicit stop. The first is at startPoint,
        // the last at 1 - startPoint, and the middle ones step by (1 -
        // 2*startPoint)/colors.length. Three colors with startPoint 0.16 give 0.16, about 0.387
        // and 0.84.
        if (startPoint > 0) {
            pos = new float[colors.length];
            for (int i = 0; i < colors.length; i++) {
                if (i == 0) {
                    pos[i] = startPoint;
                } else if (i == colors.length - 1) {
                    pos[i] = 1.0f - startPoint;
                } else {
                    pos[i] = pos[i - 1] + (1.0f - 2 * startPoint) / colors.length;
                }
                Log.d(TAG, "setGradientTextColor() - pos[" + i + "] = " + pos[i]);
            }
        }
        Log.d(TAG, "-------------------  end  ----------------------- \n");
        // CLAMP extends the end colors beyond the two points.
        paint.setShader(new LinearGradient(x0, y0, x1, y1, colors, pos, Shader.TileMode.CLAMP));
    }
}
