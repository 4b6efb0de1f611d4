/*
 * Static helpers that decode image files and content URIs into bitmaps of bounded size, transform
 * bitmaps, and write them to storage and the device media store. Most decoders first read only the
 * image bounds. They then pick a power-of-two sample size from the pixel count or a screen size,
 * decode, and on OutOfMemoryError retry with a larger sample. URI loading resolves a file path
 * with getRealPathFromUri and hands it to decodeSampledRotated, which turns the image upright
 * using readExifRotation and rotateBitmap. Save methods compress to a file and may then register
 * it with MediaStore and the media scanner. The class keeps no mutable state; some methods use
 * App.instance as their Context.
 */
package com.cyvevo.cinema.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvevo.cinema.App;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
    private static final String TAG = "ImageUtils";
	 public static final String CONTENT_SCHEME = "content";
	    /**
	     * Column that holds a file path; used both to read paths from content URIs and to register
	     * saved files.
	     */
	    public static final String DATA_COLUMN = MediaStore.Images.Media.DATA;

	/**
	 * 创建一个位图
	 * 
	 * @param w
	 *            宽度
	 * @param h
	 *            高度
	 */
	public static Bitmap createBitmap(int w, int h) {
		// Non-positive sizes give null instead of letting Bitmap.createBitmap throw.
		if (w <= 0 || h <= 0)
			return null;
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			System.gc();
			// Each OutOfMemoryError halves both sides and tries again. Once a side halves to 0,
			// for example w=1 giving 0, the call returns null, so callers can get null or a
			// smaller bitmap than they asked for.
			bitmap = createBitmap(w / 2, h / 2);
		}
		return bitmap;
	}

	public static Bitmap loadScaledBitmap(String path) {
		// The sample size only sets the target size passed to Glide below; the bitmap itself is
		// loaded by Glide, not BitmapFactory.
		int sampleSize = computeSampleSize(path);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		// Bounds-only decode: fills outWidth/outHeight without allocating pixels.
		BitmapFactory.decodeFile(path, opts);

		com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();

		File file = new File(path);
		Bitmap bitmap = null;
		if (file.exists()) {
			try {
				// get() blocks the calling thread until Glide finishes. Any failure, including a
				// failed or interrupted load, returns null.
				bitmap = com.bumptech.glide.Glide
						.with(App.instance)
						.asBitmap()
						.load(path)
						.apply(options)
						.submit(opts.outWidth / sampleSize, opts.outHeight / sampleSize)
						.get();
			} catch (Exception e) {
				return null;
			}
		}
		// Null when the file does not exist.
		return bitmap;
	}

	public static Bitmap decodeIfNotEmpty(String imagePath) {
		if (TextUtils.isEmpty(imagePath))
			return null;
		else
			return loadScaledBitmap(imagePath);
	}

	public static Bitmap decodeFileSafe(String imagePath) {
		Bitmap bitmap = null;
		try {
			File file = new File(imagePath);
			if (file.exists()) {
				// Full-size decode with no sampling. A missing file or any exception gives null.
				bitmap = BitmapFactory.decodeFile(imagePath);
			}
		} catch (Exception e) {
		}

		return bitmap;
	}

	public static Bitmap decodeSampled(String imagePath) {
		// Sample size from the 4,000,000-pixel limit in computeSampleSize.
		int sampleSize = computeSampleSize(imagePath);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sampleSize;
		opts.inPurgeable = true;
		try {
			return BitmapFactory.decodeFile(imagePath, opts);
		} catch (OutOfMemoryError e) {
			// After the first OutOfMemoryError the sample doubles, for example 4 to 8. Later
			// failures in decodeFileRetrying add only 1 each time.
			opts.inSampleSize <<= 1;
			return decodeFileRetrying(imagePath, opts);
		}
	}

	public static int readExifRotation(String imagePath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                // Other orientation values, including mirrored ones, count as no rotation.
                default:
                    break;
            }


        } catch (Exception e) {
            // An unreadable file or bad EXIF data also gives 0, so callers cannot tell a failure
            // from an upright image.
            e.printStackTrace();
        }
        return rotate;
    }

	public static int getImageHeight(String imagePath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		// Only the header is parsed. If decoding fails, BitmapFactory reports -1.
		BitmapFactory.decodeFile(imagePath, opts);
		return opts.outHeight;
	}

	public static int getImageWidth(String imagePath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, opts);
		return opts.outWidth;
	}

	/**
	 * 读取适应1080*1920像素的图片
	 * 
	 * @throws IOException
	 */
	public static Bitmap decodeScreenSized(String path) throws IOException {
		// 加载进内存
		BufferedInputStream bufferedInputStream = new BufferedInputStream(
				new FileInputStream(new File(path)));
		// This first pass reads only the bounds and uses up the stream, so the file is opened
		// again below for the real decode.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bufferedInputStream, null, options);
		bufferedInputStream.close();
		// 读取图片长宽
		int shift = 0;
		// If bounds decoding fails both values are -1. Shifting -1 keeps it -1, so the loop exits
		// with a shift of 0.
		int originalWidth = options.outWidth;
		int originalHeight = options.outHeight;
		// This finds the smallest shift that fits 1080x1920. For 4000x3000, shift 1 gives
		// 2000x1500 and shift 2 gives 1000x750, so the shift is 2 and the sample size is 4.
		while (((originalWidth >> shift) > 1080)
				|| ((originalHeight >> shift) > 1920)) {
			shift++;
		}
		bufferedInputStream = new BufferedInputStream(new FileInputStream(
				new File(path)));

		// 2^shift, for example shift 2 gives inSampleSize 4.
		options.inSampleSize = (int) Math.pow(2.0d, shift);

		// Decode bitmap with inSampleSize set
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inJustDecodeBounds = false;
		// 返回解码的图片
		Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
		bufferedInputStream.close();
		return bitmap;
	}

	/**
	 * Two-outcome callback: onSuccess receives the bitmap, onFailure receives nothing.
	 */
	public interface ImageCallback {
		public void onFailure();

		public void onSuccess(Bitmap bitmap);
	}

	/**
	 * targetResolution is a maximum pixel count, not a width or height.
	 */
	public static Bitmap loadUriSampled(String uriString, int targetResolution) {
		final Uri imageUri = Uri.parse(uriString);
		// 压缩的比例
		int sampling = 1;
		try {
			// Stays 1 when the stream can't be read, because computeSampleSizeFromUri returns 1 on
			// its own failures.
			sampling = computeSampleSizeFromUri(App.instance, imageUri, targetResolution);
		} catch (IOException e) {
		}
		//按比例读取图片
		return loadBitmapSampled(getRealPathFromUri(App.instance, imageUri), sampling);
	}

	public static Bitmap decodeSampledRotated(String imagePath, int sampling) {
		int rotation = readExifRotation(imagePath);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inInputShareable = true;
		opts.inPurgeable = true;
		opts.inSampleSize = sampling;
		opts.inJustDecodeBounds = false;
		try {
			// rotateBitmap returns null when the decode returns null.
			return rotateBitmap(BitmapFactory.decodeFile(imagePath, opts), rotation);
		} catch (OutOfMemoryError e) {
			sampling *= 2;
			// Doubling leaves a starting value of 0 at 0, so it is set to 2 to make the retry use
			// a larger sample.
			if (sampling == 0) {
				sampling = 2;
			}
			return decodeSampledRotated(imagePath, sampling);
		}
	}

	/**
	 * 根据width,height缩放bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// createBitmap may return a smaller bitmap after running out of memory, so the target rect
		// below uses the bitmap actually created, not width and height.
		Bitmap newBmp = createBitmap(width, height);
		Canvas canvas = new Canvas(newBmp);
		final Rect rect = new Rect(0, 0, newBmp.getWidth(), newBmp.getHeight());
		// A null source rect draws the whole source, stretched to fill rect.
		canvas.drawBitmap(bitmap, null, rect, new Paint());
		return newBmp;
	}

    /**
     * 获取图片的缩放因子
     * @throws IOException
     */
	public static int computeSampleSizeFromUri(Context context, Uri imageUri, int maxNumOfPixels) throws IOException {
		InputStream imageStream = null;
		int sampling = 1;
		try {
			final ContentResolver contentResolver = context.getContentResolver();
			imageStream = contentResolver.openInputStream(imageUri);
			sampling = computeSampleSizeFromStream(imageStream, maxNumOfPixels);
		} catch (Exception e) {
			return 1;
		} finally {
			// Runs on every path, including the early return of 1.
			StreamUtils.closeQuietly(imageStream);
		}
		return sampling;
	}


    public static int computeSampleSizeFromStream(InputStream imageStream, int maxNumOfPixels) {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, opts);

        int sampling = 1;
        // Sampling doubles until pixels divided by sampling is at most maxNumOfPixels. For
        // 2000x1500 = 3,000,000 with a maximum of 1,000,000: 3M, then 1.5M, then 750K, giving 4.
        float numOfPixels = opts.outHeight * opts.outWidth;
        while (numOfPixels / sampling > maxNumOfPixels) {
            sampling <<= 1;
        }
        return sampling;
    }
    
    private static void scanMediaFile(Context context, String path) {
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        intent.setData(contentUri);
        context.sendBroadcast(intent);
    }

	/**
	 * 根据路径得到一个合适的 inSampleSize
	 */
	public static int computeSampleSize(String imagePath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, opts);
		float defaultMaxPixels = 4000000f;
		int sampleSize = 1;
		float numOfPixels = (float) opts.outHeight * opts.outWidth;

		// 4000x3000 = 12,000,000 pixels: 12M and 6M exceed 4M, 3M does not, so sampleSize is 4.
		while (numOfPixels / sampleSize > defaultMaxPixels) {
			sampleSize = sampleSize << 1;
		}
		// InSampleSize is possible to be Zero in some kind of images.
		if (sampleSize <= 0)
			sampleSize = 1;
		return sampleSize;
	}

    /**
     * 判断图片类型
     */
    private static String detectFileType(File file) {
        String ret = "";
        // 读取文件头信息
        String fileHead = "";
        // The first two bytes are written as unsigned decimals and joined into one number. Bytes
        // 0x12 and 0x05 give "18" + "5" = 185, which falls to the default case.
        try {
            FileInputStream is = new FileInputStream(file);
            byte[] b = new byte[2];
            // A one-byte file leaves the second byte 0, so "0" is appended. An empty file skips
            // the switch and returns "".
            if (is.read(b) != -1) {
                for (byte aB : b) {
                    fileHead = fileHead + Integer.toString(aB & 0xFF);
                }
                int type = Integer.parseInt(fileHead);
                switch (type) {
                    case 7784:
                        ret = "midi";
                        break;
                    case 255216:
                        ret = "jpg";
                        break;
                    case 7173:
                        ret = "gif";
                        break;
                    case 6677:
                        ret = "bmp";
                        break;
                    case 8075:
                        ret = "zip";
                        break;
                    case 7790:
                        ret = "exe";
                        break;
                    case 8297:
                        ret = "rar";
                        break;
                    case 13780:
                        ret = "png";
                        break;
                    case 8273:
                        ret = "png";
                        break;
                    default:
                        ret = "unknown type: " + fileHead;
                        break;
                }
            }
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // "" when the file can't be opened or read.
        return ret;
    }

    /**
     * 根据指定路径的图片和最大像素数计算采样率
     */
    public static int computeSampleSizeFromPath(String path, int maxNumOfPixels) {
        FileInputStream imageStream = null;
        int sampling = 1;
        try {
            imageStream = new FileInputStream(path);
            sampling = computeSampleSizeFromStream(imageStream, maxNumOfPixels);
        } catch (Exception e) {
            // Any failure, such as a missing file, gives 1, meaning no sampling.
            return sampling;
        } finally {
            StreamUtils.closeQuietly(imageStream);
        }
        return sampling;
    }
    
	/**
	 * 根据路径将bitmap读出。
	 */
	public static Bitmap loadBitmapSampled(String path, int sample) {
		return decodeSampledRotated(path, sample);
	}

	/**
	 * 根据图像本身的存储角度进行操作
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
		if (bitmap == null || bitmap.isRecycled())
			return null;
		if (rotate == 0)
			return bitmap;

		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if (rotateBitmap != bitmap) {
			// The source is recycled whenever a new bitmap was made, so callers must use only the
			// returned bitmap afterwards.
			bitmap.recycle();
		}
		return rotateBitmap;
	}


	private static Bitmap decodeFileRetrying(String imagePath, BitmapFactory.Options opts) {
		try {
			return BitmapFactory.decodeFile(imagePath, opts);
		} catch (OutOfMemoryError e) {
			// Grows by 1 on each OutOfMemoryError and retries until a decode succeeds.
			opts.inSampleSize += 1;
			return decodeFileRetrying(imagePath, opts);
		}
	}

	public static void saveAsPng(Bitmap bitmap, String path, Context context) {
		try {
			if (!TextUtils.isEmpty(path)) {
				compressToFile(path, bitmap, Bitmap.CompressFormat.PNG, 100);
			} else {
				// An empty path shows a toast instead of writing. Write errors are only printed.
				Toast.makeText(context, "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	// 从SD卡当中直接读取ImagePath值
	public static Bitmap loadFromStorage(String imagePath, Context context) throws Exception {
		Bitmap bitmap = null;
		// Decodes only when external storage is mounted; otherwise it shows a toast and returns
		// null.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = false;
			// The decoded bitmap is tagged with density 1000. No sampling is done, so the whole
			// image is loaded.
			opts.inDensity = 1000;
			bitmap = BitmapFactory.decodeFile(imagePath, opts);
		} else {
			Toast.makeText(context, "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show();
		}
		return bitmap;
	}

	/**
	 * 存储图片
	 */
	public static File compressToFile(String path, Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws IOException {
		File file = new File(path);
		// An existing file is deleted first and missing parent directories are created before
		// writing.
		if (file.exists())
			file.delete();
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = new FileOutputStream(file);
		// quality is ignored by lossless formats such as PNG.
		bitmap.compress(format, quality, out);
		out.flush();
		out.close();
		return file;
	}


	@SuppressLint("SimpleDateFormat")
    public static String saveBitmap(String filePath, boolean shouldCreate,
                                    Bitmap bitmap, Bitmap.CompressFormat format) throws FileNotFoundException {
        File file = null;
        // With shouldCreate, filePath is a directory and the name is a millisecond timestamp plus
        // an extension that matches format. Otherwise filePath is the full file path.
        if (shouldCreate) {
            File dir = new File(filePath);
            Date date=new Date();
            SimpleDateFormat s_format=new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String fileName = null;
            if (Bitmap.CompressFormat.JPEG == format) {
                fileName = s_format.format(date)+".jpg";
            } else if (Bitmap.CompressFormat.PNG == format) {
                fileName = s_format.format(date)+".png";
            } else if (Bitmap.CompressFormat.WEBP == format) {
                fileName = s_format.format(date)+".webp";
            } else {
                fileName = "";
            }
            if (!dir.exists()) {
                // mkdir creates only the last missing level of the path.
                dir.mkdir();
            }
            file = new File(dir, fileName);
        } else {
            file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
        }

        FileOutputStream stream = new FileOutputStream(file);
        bitmap.compress(format, 100, stream);
        // The stream is closed quietly, so a failed close is not reported.
        StreamUtils.closeQuietly(stream);
        return file.getPath();
    }

    /**
     * 保存bitmap到相册中
     *
     * @throws FileNotFoundException
     */
    @SuppressLint("SimpleDateFormat")
    public static File saveBitmapToGallery(Context context, String filePath, boolean shouldCreate,
                                           Bitmap bitmap, Bitmap.CompressFormat format) throws FileNotFoundException {
        File file = null;
        if (shouldCreate) {
            File dir = new File(filePath);
            Date date=new Date();
            SimpleDateFormat s_format=new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String fileName = null;
            if (Bitmap.CompressFormat.JPEG == format) {
                fileName = s_format.format(date)+".jpg";
            } else if (Bitmap.CompressFormat.PNG == format) {
                fileName = s_format.format(date)+".png";
            } else if (Bitmap.CompressFormat.WEBP == format) {
                fileName = s_format.format(date)+".webp";
            } else {
                fileName = "";
            }
            if (!dir.exists()) {
                dir.mkdir();
            }
            file = new File(dir, fileName);
        } else {
            file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
        }

        FileOutputStream stream = new FileOutputStream(file);
        bitmap.compress(format, 100, stream);
        StreamUtils.closeQuietly(stream);
        try {
            // insertImage adds the written file to the system image store under its own name. A
            // failure shows a toast but the method still returns the file.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context,"保存图片失败", Toast.LENGTH_SHORT).show();
        }
         //保存图片后发送广播通知更新数据库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file://" + file)));
        return file;
    }

    //make image be searched in gallery, and delete it will let gallery update
	public static void registerImage(Context context, String savedFileAbsolutePath) {
		try {
			ContentValues values = new ContentValues();
			// Adds a MediaStore row pointing at the path, then asks the scanner to index it. All
			// errors are ignored.
			values.put(DATA_COLUMN, savedFileAbsolutePath);
			context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			scanMediaFile(context, savedFileAbsolutePath);
		}catch (Exception e){

		}

	}
	//set the bitmap  color
	public static Bitmap tintBitmap(Bitmap src, int color, boolean recycleSource) {
		// source bitmap is immutable, copy it to mutable copy
		Bitmap mutableBitmap = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
		if (!src.isMutable() && recycleSource) {
			// Recycled only when a copy was made, so a mutable source is never recycled here.
			src.recycle();
		}
		int width = mutableBitmap.getWidth();
		int height = mutableBitmap.getHeight();
		// change every pixel to tint color, keeping its alpha
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				final int nowColor =  mutableBitmap.getPixel(x, y);
				final int a = Color.alpha(nowColor);
				// Keeps each pixel's alpha and takes RGB from color. For a pixel with alpha 128
				// and color pure red, the result is argb(128, 255, 0, 0).
				int newColor = Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
				mutableBitmap.setPixel(x, y, newColor);
			}
		}
		return mutableBitmap;
	}


	/**
	 * 判断上传图片是否是图片格式
	 *
	 * @return true if is image file
	 */
	public static boolean isImageFile(File imageFile) {
		String type = detectFileType(imageFile);
		// Only png, jpg and bmp count. gif and other detected types return false.
		return type.equals("png") || type.equals("jpg") || type.equals("bmp");
	}


	/**
	 * Retrieves path for an Uri
	 * <p/>
	 * {@code file://path/to/image.png} -&gt; {@code /path/to/image.png}
	 * {@code content://media/external/images/media/1} -&gt; {@code /path/to/image.png}
	 *
	 * @param context The {@link Context}
	 * @param uri     The uri
	 * @return The absolute path for the file
	 * @see #CONTENT_SCHEME
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		if (uri == null) return null;
		String path = null;
		String scheme = uri.getScheme();
		// A URI with no scheme is treated as a plain path.
		if (scheme == null)
			path = uri.getPath();
		else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			path = uri.getPath();
		} else if (CONTENT_SCHEME.equals(scheme)) {
			// Reads the DATA column of the first row. Schemes other than file and content, or an
			// empty cursor, give null.
			Cursor cursor = context.getContentResolver().query(uri, new String[]{DATA_COLUMN}, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int columnIdx = cursor.getColumnIndex(DATA_COLUMN);
					if (columnIdx > -1)
						path = cursor.getString(columnIdx);
				}
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * 填充图片非透明部分
	 */
	public static Bitmap fillOpaquePixels(Bitmap targetImage, int color) {
		// Color.TRANSPARENT is 0. In that case the input comes back unchanged and uncopied.
		if (color == Color.TRANSPARENT) {
			return targetImage;
		}
		Bitmap mutableBitmap = targetImage.isMutable() ? targetImage :
				targetImage.copy(Bitmap.Config.ARGB_8888, true);
		int width = mutableBitmap.getWidth();
		int height = mutableBitmap.getHeight();

		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// Any pixel that isn't exactly 0, even a nearly transparent one, is replaced by
				// color, alpha included.
				if (mutableBitmap.getPixel(x, y) != Color.TRANSPARENT) {
					mutableBitmap.setPixel(x, y, color);
				}
			}
		}
		return mutableBitmap;

	}

    /**
     * 圆角矩形图片
     * @param bitmap
     *            原图
     * @param corners
     *            圆角大小
     * @param strokeWidth
     *            描边大小
     * @param strokeColor
     *            描边颜色
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float corners, float strokeWidth, int strokeColor) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        final Paint paint = new Paint();

        paint.setAntiAlias(true);

        // Draws the opaque rounded-rect mask that the SRC_IN step below uses.
        canvas.drawRoundRect(rectF, corners, corners, paint);

        // SRC_IN keeps the bitmap's pixels only where the mask is opaque, so the corners become
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, rect, rect, paint);

        if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
            // The stroke rect is inset by sin(45°)·strokeWidth, about 0.707 times the width. A
            // width of 4 gives an inset of about 2.83 px. The stroke corners use half the radius.
            double offset = Math.sin(Math.toRadians(45));
			float offsetF = (float) (offset * strokeWidth);
            RectF strokeRectF = new RectF(offsetF, offsetF, bitmap.getWidth()
                    - offsetF, bitmap.getHeight() - offsetF);
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
            canvas.drawRoundRect(strokeRectF, corners / 2, corners / 2,
                    strokePaint);
        }

        return output;
    }

    /**
     * 保存图片到系统相机目录下 /storage/emulated/0/DCIM/Camera/xxxxx.jpg
     *
     * @param bmp      要保存的bitmap对象
     * @param fileName 文件名称
     */
    public static void saveToCameraDir(Bitmap bmp, String fileName) {
        // Target directory is DCIM/Camera under external storage. The file name gets .jpg added.
        String sdcardPath = Environment.getExternalStorageDirectory()
                + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator
                + "Camera"+File.separator;
        // 文件
        String filePath = null;
        File imageFile = null;
        FileOutputStream os = null;

        try {
            imageFile = new File(sdcardPath, fileName + ".jpg");
            filePath = imageFile.toString();
            os = new FileOutputStream(filePath);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            // Write errors are swallowed; the media-store and scanner steps below still run.
            e.getStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 其次把文件插入到系统图库
        MediaStore.Images.Media.insertImage(App.instance.getContentResolver(), bmp, filePath, null);
        // 最后通知图库更新
        App.instance.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
    }

}
