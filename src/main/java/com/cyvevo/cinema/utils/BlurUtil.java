package com.cyvevo.cinema.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtil {

    /**
     * The blur runs on a copy shrunk to 40% per side, and the result stays that size. For example,
     * a 1000x500 input returns a 400x200 bitmap.
     */
    private static final float SCALE = 0.4f;

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {

        //Create a scaled-down copy of the bitmap and an output bitmap of the same size
        int width = Math.round(bitmap.getWidth() * SCALE);
        int height = Math.round(bitmap.getHeight() * SCALE);
        Bitmap inBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // The output matches the scaled input in size and config, so both Allocations line up for
        // forEach.
        Bitmap outBitmap = Bitmap.createBitmap(inBitmap);

        //Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //Create the in/out Allocations with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, inBitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        //Set the radius of the blur
        blurScript.setRadius(radius);

        //Perform the Renderscript
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);

        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);

        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();
        inBitmap.recycle();
        return outBitmap;
    }
}
