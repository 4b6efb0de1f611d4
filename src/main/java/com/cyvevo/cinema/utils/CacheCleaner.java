/*
 * Deletes and measures app storage. The clear methods empty the app's cache, files, databases and
 * shared-preference directories, or folders the caller names. The size methods sum file lengths
 * recursively and format the total with formatSize, and getDiskCacheDir picks an external or
 * internal cache folder. Most clears go through deleteContents, which deletes only a folder's
 * direct entries. deleteRecursively walks the whole tree instead.
 */
package com.cyvevo.cinema.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 缓存清除类
 */
public class CacheCleaner {

    /**
     * 删除数据库目录下的文件
     */
    public static void clearDatabases(Context context) {
        // The path is built by hand from the package name, e.g. package a.b gives
        // /data/data/a.b/databases.
        String path = "/data/data/" + context.getPackageName() + "/databases";
        File directory = new File(path);
        deleteContents(directory);
    }

    /**
     * 删除外部缓存
     */
    public static void clearExternalCache(Context context) {
        // External cache is touched only when external storage reports mounted; otherwise the call
        // does nothing.
        if (android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * 删除文件
     */
    public static void clearFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    /**
     * 删除内部缓存
     */
    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * 删除共享参数
     */
    public static void clearSharedPrefs(Context context) {
        String path = "/data/data/" + context.getPackageName() + "/shared_prefs";
        File directory = new File(path);
        deleteContents(directory);
    }

    /**
     * 是否有必要的权限
     */
    private static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取文件夹大小
     *
     * @param file  File实例
     * @return      文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // Any exception, including a null listing for a path that is not a readable directory, is
        // caught and printed, and the size summed so far is returned. E.g. files of 100 and 200
        // bytes plus a subfolder holding 50 bytes give 350.
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 用来获取文件的大小
     *
     * @param filePath 文件路径
     * @throws Exception
     */
    public static String getFolderSizeText(File filePath )throws Exception{
        return formatSize(getFolderSize(filePath));
    }

    /**
     * 传文件夹的绝对路径，获取文件夹的大小之和
     */
    public static String getTotalSizeText(ArrayList<File> filePaths) throws Exception {
        // Summed as a double so the total passes straight to formatSize; null entries in the list
        // are skipped.
        double totalSize = 0;
        for (File filePath : filePaths) {
            if (filePath != null) {
                totalSize += getFolderSize(filePath);
            }
        }
        return formatSize(totalSize);
    }

    /**
     * 递归删除文件夹内所有文件
     * @param absolutePath 文件夹绝对路径
     * @param isDeleteFolder 是否删除该文件夹
     */
    public static void deleteRecursively(String absolutePath, boolean isDeleteFolder) {
        // A null or empty path returns without touching anything.
        if (TextUtils.isEmpty(absolutePath)) {
            return;
        }
        try {
            File file = new File(absolutePath);
            if (file.isDirectory()) {
                // 如果是目录，递归删除所有子文件
                File[] files = file.listFiles();
                // Every child is deleted with isDeleteFolder true, so whole subtrees are emptied
                // before their folders are removed.
                int size = files.length;
                for (int i = 0; i < size; i++) {
                    String childAbsolutePath = files[i].getAbsolutePath();
                    deleteRecursively(childAbsolutePath, true);
                }
            }
            // Children are handled first, so a directory whose children were all deleted is now
            // empty and can be deleted. If any child survived, the folder stays.
            if (isDeleteFolder) {
                // 如果要删除当前目录
                if (!file.isDirectory()) {
                    // 如果不是目录，直接删除
                    file.delete();
                } else {
                    // 目录下没有文件时，直接删除
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件
     */
    private static void deleteContents(File dir) {
        // Only direct children are deleted; File.delete fails on a subdirectory that still has
        // entries, so such a subdirectory remains.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        File diskDir = null;
        // External storage is used only when it is mounted and WRITE_EXTERNAL_STORAGE is granted;
        // e.g. uniqueName "img" gives the external storage root plus /img.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
            diskDir = new File(Environment.getExternalStorageDirectory(), uniqueName);
        }
        File appDir;
        // Falls back to the internal cache directory when no external folder was chosen, or when
        // it is missing and cannot be created.
        if (diskDir == null || (!diskDir.exists() && !diskDir.mkdirs())) {
            appDir = context.getCacheDir();
        } else {
            appDir = diskDir;
        }
        return appDir;
    }

    /**
     * 删除数据库
     */
    public static void deleteDatabaseNamed(Context context, String databaseName) {
        context.deleteDatabase(databaseName);
    }

    /**
     * 删除指定文件夹
     *
     * @param absolutePath 路径
     */
    public static void clearFolder(String absolutePath) {
        File dir = new File(absolutePath);
        deleteContents(dir);
    }

    public static void clearFolder(File fileDir) {
        deleteContents(fileDir);
    }

    public static void clearFolders(ArrayList<File> fileDir) {
        for (File file : fileDir) {
            deleteContents(file);
        }
    }

    /**
     * 清空所有缓存
     * folderNames参数 需要清除的路径
     * 例如：String path1 = context.getFilesDir().getPath() ; // 获取内部存储路径文件
     *       String path2 = Environment.getExternalStorageDirectory().getPath();// 获取外部存储路径文件
     */
    public static void clearAllCache(Context context, String... folderNames) {
        // Clears in this order: internal cache, external cache, databases, shared prefs, files,
        // then each extra folder. A null varargs array skips the extras.
        clearInternalCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFiles(context);
        if (folderNames == null) {
            return;
        }
        for (String folderName : folderNames) {
            clearFolder(folderName);
        }
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(double sizeS) {
        // 1KB为1024byte
        double sizeK = sizeS / 1024;
        double sizeM = sizeK / 1024;
        double sizeG = sizeM / 1024;
        // Sizes below 1 GiB are shown in megabytes with two decimals, rounded half up. E.g.
        // 1,572,864 bytes is 1.5 MB and gives "1.50M"; exactly zero gives "0M".
        if (sizeG < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeM));
            if (bigDecimal.compareTo(new BigDecimal("0")) == 0) {
                return "0M";
            }
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double sizeT = sizeG / 1024;
        // Sizes below 1 TiB are shown in gigabytes, e.g. 3,221,225,472 bytes gives "3.00G";
        // anything larger is shown in terabytes.
        if (sizeT < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeG));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        } else {
            BigDecimal bigDecimal = new BigDecimal(sizeT);
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
        }
    }

}
