/*
 * Groups static helpers for the app's file storage: choosing a cache directory, creating
 * directories and files, building image paths, copying, writing text, opening assets, saving
 * bitmaps and deleting trees. Two storage checks exist. isExternalStorageMounted reads the current
 * state on each call. isStorageReady reads storageState, which is captured once when the class is
 * loaded, and it gates both delete methods. Most I/O failures are printed and swallowed, so
 * callers get a returned path, null or nothing rather than an exception. saveBitmap writes through
 * compressToJpeg, and deleteExpiredFiles hands each stale entry to deleteRecursively.
 */
package com.cyvevo.cinema.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;

public class FileUtil {

    /**
     * 所存在文件的状态
     */
    private static String storageState = Environment.getExternalStorageState();

    /**
     * 得到缓存目录
     *
     * @return String 缓存目录路径
     */
    public static String getCacheDirectory(Context context) {
        // Picks the external cache directory when the live storage state is mounted and the
        // internal cache directory otherwise, returning its path string.
        if (isExternalStorageMounted()) {
            return context.getExternalCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }


    /**
     * 检测外部存储是否已挂载
     *
     * @return boolean 是否已挂载
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 创建新的文件夹
     *
     * @param dirPath String 文件夹路径
     */
    public static String createDirectory(String dirPath) {
        String folderPath = dirPath;
        try {
            File myFilePath = new File(folderPath);
            // Recurses upward until an existing ancestor is found, then mkdir runs at each level
            // on the way back down; for /a/b/c with only /a present, the inner call creates b and
            // this call creates c. A path with no parent makes getParentFile null, and the
            // resulting exception is caught and printed.
            if (!myFilePath.getParentFile().exists()) {
                createDirectory(myFilePath.getParentFile().getAbsolutePath());
                Logger.info("----- 创建文件夹" + myFilePath.getAbsolutePath());
                myFilePath.mkdir();
            } else {
                Logger.info("----- 创建文件夹" + myFilePath.getAbsolutePath());
                myFilePath.mkdir();
                // Only this branch replaces folderPath with the absolute path; when parents had to
                // be created, the caller's original string is returned unchanged.
                folderPath = myFilePath.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderPath;
    }

    /**
     * 创建新的文件
     *
     * @param file File 需要创建的文件
     */
    public static String createFile(File file) {
        String folderPath = "";
        try {
            // The absolute path is returned only when the parent already existed; after parents
            // are created the empty string comes back, even though the file was made.
            // createNewFile leaves an existing file untouched.
            if (!file.getParentFile().exists()) {
                createDirectory(file.getParentFile().getAbsolutePath());
                file.createNewFile();
                Logger.info("----- 创建文件" + file.getAbsolutePath());
            } else {
                Logger.info("----- 创建文件" + file.getAbsolutePath());
                file.createNewFile();
                folderPath = file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folderPath;
    }

    /**
     * 构建路径
     */
    public static String buildImagePath(String dirPath, String name) {
        // dirPath and name are joined by plain concatenation, so dirPath needs a trailing
        // separator. A name containing .png or .jpg anywhere is kept as is: ("/p/", "a") gives
        // /p/a.png and ("/p/", "a.jpg") gives /p/a.jpg. When storage is not mounted the result is
        // "".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileFullPath;
            if (name.contains(".png") || name.contains(".jpg")) {
                fileFullPath = dirPath + name;
            } else {
                fileFullPath = dirPath + name + ".png";
            }
            return fileFullPath;
        } else {
            return "";
        }
    }

    /**
     * 构建路径
     */
    public static String createImagePathWithTimestamp(String dirPath) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name is the current time in milliseconds plus .png, created under dirPath after
            // any missing directories are made.
            return dirPath + System.currentTimeMillis() + ".png";
        } else {
            return "";
        }
    }

    private static void compressToJpeg(Bitmap bmp, File myCaptureFile) throws FileNotFoundException {
        FileOutputStream out = new FileOutputStream(myCaptureFile);
        // Always encodes JPEG at quality 100, whatever extension the target file name has.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        StreamUtils.closeQuietly(out);
    }

    /**
     * 文件复制
     *
     * @param from 源文件
     * @param to   目标文件
     */
    public static void copyFile(File from, File to) {
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        FileInputStream fin = null;
        FileOutputStream fout = null;
        try {
            fin = new FileInputStream(from);
            fout = new FileOutputStream(to);
            fromChannel = fin.getChannel();
            toChannel = fout.getChannel();
            // Copies the whole source from position 0 directly between channels; the
            // FileOutputStream creates or truncates the target, and the finally block closes the
            // output before the input.
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fout != null)
                    fout.close();
                if (fin != null)
                    fin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写字符串到文件
     *
     * @param filePath        文件路径
     * @param stringToWrite   写入字符串
     */
    public static void writeStringToFile(String filePath, String stringToWrite) {
        OutputStreamWriter osw = null;
        try {
            // Creating the stream truncates any existing file at filePath, and the writer uses the
            // platform default charset.
            FileOutputStream fos = new FileOutputStream(filePath);
            osw = new OutputStreamWriter(fos);
            osw.write(stringToWrite);
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(osw);
        }
    }

    /**
     * 打开assets文件
     */
    public static InputStream openAsset(Context context, String fileName) {
        InputStream stream = null;
        AssetManager assets = context.getAssets();
        try {
            // On failure the method returns null; on success the caller owns the stream and has to
            // close it.
            stream = assets.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }

    // 存截图
    public static String saveBitmap(Bitmap bmp, String filePath) {
        return saveBitmap(bmp, new File(filePath));
    }

    // 存截图(File)
    public static String saveBitmap(Bitmap bmp, File filePath) {
        File myCaptureFile = filePath;
        // An old file is removed and missing parents are made first so the JPEG starts fresh; the
        // absolute path is returned even if the write failed.
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }
        if (!myCaptureFile.getParentFile().exists()) {
            myCaptureFile.getParentFile().mkdirs();
        }
        try {
            compressToJpeg(bmp, myCaptureFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return myCaptureFile.getAbsolutePath();
    }

    /**
     * 删除文件夹和文件夹里面的文件
     */
    public static void deleteRecursively(File file) {
        // sd卡是否存用
        if (!isStorageReady()) {
            return;
        }
        // 是否存在文件
        if (file.exists()) {
            // 判断是不是文件
            if (file.isFile()) {
                // 删除文件
                file.delete();
            } else if (file.isDirectory()) {
                // 获取目录下的文件
                File[] fileList = file.listFiles();
                // 目录可读取时
                if (fileList != null) {
                    // Children are removed depth-first before the directory itself, because
                    // File.delete removes only empty directories. A null listFiles result skips
                    // the children, and the final delete then leaves a non-empty directory in
                    // place.
                    for (int i = 0; i < fileList.length; i++) {
                        // 递归删除
                        deleteRecursively(fileList[i]);
                    }
                }
            }
            // 删除文件夹
            file.delete();
        }
    }

    /**
     * 删除目录中超过 time 小时未修改的文件，然后删除该目录
     */
    public static void deleteExpiredFiles(File file, float time) {
        // sd卡不可用时不处理
        if (!isStorageReady()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // 是否存在文件
        if (file.exists()) {
            // 判断是不是文件
            if (file.isFile()) {
                // 仅删除文件
                file.delete();
            } else if (file.isDirectory()) {
                // A plain file passed in is deleted with no age check. For a directory, only its
                // direct entries are age-tested, so the final delete of the directory succeeds
                // only if every entry was removed.
                File[] files = file.listFiles();
                //如果目录不为空
                if (files != null) {
                    // 按最后修改时间删除超过 time 小时的文件
                    for (int i = 0; i < files.length; i++) {
                        // time is in hours. For example, 1.5 gives 1.5*60*60*1000 = 5,400,000 ms,
                        // so an entry last modified two hours ago is removed and one modified one
                        // hour ago is kept. Expired subdirectories go whole through
                        // deleteRecursively.
                        if ((currentTime - files[i].lastModified()) >= (time * 60 * 60 * 1000)) {
                            //删除文件
                            deleteRecursively(files[i]);
                        }
                    }
                }
            }
            //删除文件夹
            file.delete();
        }
    }

    /**
     * 外部存储是否已挂载（使用类加载时记录的状态）
     */
    public static boolean isStorageReady() {
        // Uses the state recorded at class load, so a later mount or unmount does not change this
        // result.
        boolean success = true;
        String state = storageState;
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            success = false;
        }
        return success;
    }
}
