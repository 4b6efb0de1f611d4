/*
 * Samples Android Path geometry through PathMeasure: length, start and end positions, end tangent,
 * evenly spaced points, and a hit test that checks a point against those samples. Each call builds
 * a fresh PathMeasure over the first contour, with forceClosed false.
 */
package com.cyvevo.cinema.utils;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

public class PathUtil {
  public static PointF[] samplePoints(Path path, int numSamples) {

    PointF[] points = new PointF[numSamples];
    float[] pathPosition = new float[2];

    PathMeasure pathMeasure = new PathMeasure(path, false);
   float pathLength = pathMeasure.getLength();
    float distance = 0f;
    // Samples sit at multiples of length / numSamples starting at 0, so the end is never sampled:
    // length 100 with 4 samples gives 0, 25, 50 and 75. A zero-length path leaves every slot null.
    float step = pathLength / numSamples;
    int pointIndex = 0;

    while ((distance < pathLength) && (pointIndex < numSamples)) {
      pathMeasure.getPosTan(distance, pathPosition, null);
      points[pointIndex] = new PointF(pathPosition[0], pathPosition[1]);
      distance = step * (pointIndex + 1);
      pointIndex++;
    }

    return points;
  }

  public static float getPathLength(Path path) {
    PathMeasure pathMeasure = new PathMeasure(path, false);
    return pathMeasure.getLength();
  }

  public static float[] getStartPosition(Path path) {
    float[] pathPosition = new float[2];
    float[] tangent = new float[2];
    PathMeasure pathMeasure = new PathMeasure(path, false);
    pathMeasure.getPosTan(0, pathPosition, tangent);
    return pathPosition;
  }

  public static float[] getEndTangent(Path path) {
    PathMeasure pathMeasure = new PathMeasure(path, false);
    float endDistance = pathMeasure.getLength();
    float[] tanPos    = new float[2];
    pathMeasure.getPosTan(endDistance, null, tanPos);
    return tanPos;
  }

  public static float[] getEndPosition(Path path) {
    PathMeasure pathMeasure = new PathMeasure(path, false);
    float endDistance = pathMeasure.getLength();
    float[] pathPosition = new float[2];
    float[] tangent = new float[2];
    pathMeasure.getPosTan(endDistance, pathPosition, tangent);
    return pathPosition;
  }

  public static boolean isPointOnPath(float xPoint, float yPoint, Path path, float numSamples) {
    // numSamples acts as both spacing and tolerance: a 100-unit path with 5 yields 20 samples, and
    // a point within 5 units of any sample counts as on the path. A path shorter than numSamples
    // gives zero samples and returns false.
    PointF[] samples = samplePoints(path, (int) (new PathMeasure(path, false).getLength() / numSamples));
    for (PointF pointF : samples) {
      double d = Math.sqrt((xPoint - pointF.x) * (xPoint - pointF.x) + (yPoint - pointF.y) * (yPoint - pointF.y));
      if (d <= numSamples) {
        return true;
      }
    }
    return false;
  }
  public static double distanceBetween(float xa, float ya, float xb, float yb) {
    return Math.sqrt(Math.abs(xb - xa) * Math.abs(xb - xa) + Math.abs(yb - ya) * Math.abs(yb - ya));
  }
}
