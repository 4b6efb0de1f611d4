/*
 * Static 2D point helpers on float coordinates: distances, midpoints, direction angles, exact
 * equality and deep copies of point lists.
 */
package com.cyvevo.cinema.utils;

import java.util.ArrayList;
import java.util.List;

public class GeometryUtil {
  public static float distance(float[] start, float[] end) {
    float dx = end[0] - start[0];
    float dy = end[1] - start[1];
    return (float) Math.sqrt(dx * dx + dy * dy);
  }

  public static float[] midpoint(float x0, float y0, float x1, float y1) {
    float x = (x0 + x1) / 2;
    float y = (y0 + y1) / 2;
    return new float[]{x, y};
  }

  public static float segmentLength(float x0, float y0, float x1, float y1){
    float dx = x1 - x0, dy = y1 - y0;
    return (float) Math.sqrt(dx * dx + dy * dy);
  }

  /**
   * Gives the direction from the second point to the first in degrees, from -180 to 180; for (0,0)
   * and (1,0), atan2(0,-1) gives 180.
   */
  public static float angleBetween(float x0, float y0, float x1, float y1) {
    return (float)Math.toDegrees(Math.atan2(y0 - y1, x0 - x1));
  }

  /**
   * Clones each array so edits to the copy never reach the caller's points.
   */
  public static List<float[]> clonePoints(List<float[]> points) {
    List<float[]> r = new ArrayList<>();
    for (float[] a: points) {
      r.add(a.clone());
    }
    return r;
  }

  public static boolean isSamePoint(float x0, float y0, float x1, float y1) {
    return x0 == x1 && y0 == y1;
  }
}
