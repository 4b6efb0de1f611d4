/*
 * Provides stream and file helpers: reading a stream into a String or a byte array, copying a
 * stream into a file at a path, wrapping bytes as a stream, and loading a whole file into bytes.
 * Most helpers catch exceptions and report failure through the return value (an empty string or
 * null). close instead rethrows as RuntimeException, and readFileBytes lets IOException propagate.
 * Some methods are static and others need an instance.
 */
package com.cyvevo.cinema.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读取工具类
 */
public class FileUtils {
    /**
     * A null argument is ignored; an IOException from close is rethrown unchecked, so callers need
     * no try block.
     */
    public static void close(Closeable closeable){
        if(closeable != null){
            try{
                closeable.close();
            }catch (IOException e){
                throw new RuntimeException("IOException occurred. ", e);
            }
        }
    }

    /**从输入流中读取文本数据*/
    public static String readString(InputStream in){
        // Copies 1024-byte chunks until read returns -1. On any exception the trace is printed and
        // an empty string is returned instead of throwing.
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int i = -1;
            while ((i = in.read(b)) != -1) {
                os.write(b, 0, i);
                os.flush();
            }
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            String string = os.toString();
            os.close();
            in.close();
            return string;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**将inputStream写到指定路径的文件中*/
    public String writeToFile(InputStream inputStream, String path) {
        File file = new File(path);
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // The parent directory is the text before the last "/"; for "/a/b.txt" it is "/a". A
            // path without "/" makes lastIndexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException, which this method does not catch.
            if (!file.exists()) {
                //创建上级目录
                String dic = path.substring(0, path.lastIndexOf("/"));
                File dir = new File(dic);
                dir.mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bis = new BufferedInputStream(inputStream);
            bos = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[5 * 1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            // Closing bis also closes the caller's inputStream, because bis wraps it.
            try {
                if (bis != null) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If the copy failed or the file ends up empty, it is deleted and null is returned.
        if (file.length() > 0) {
            return file.getAbsolutePath();
        } else {
            file.delete();//删除文件
            return null;
        }
    }
    /** 将字节数组转化成输入流 */
    public InputStream toInputStream(byte[] bytes) {
        // The stream reads straight from the given array, so later changes to the array show up in
        // unread data.
        return new ByteArrayInputStream(bytes);
    }
    /** 将输入流转化成bytes */
    public byte[] readBytes(InputStream inputStream) {
        // Reads until -1 and returns everything gathered. On an exception it returns null rather
        // than partial data, and it leaves the stream open for the caller.
        byte[] b = new byte[1024];
        int len = 0;
        ByteArrayOutputStream temp = new ByteArrayOutputStream();
        try {
            while ((len = inputStream.read(b, 0, 1024)) != -1) {
                temp.write(b, 0, len);
            }
            return temp.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /** 读取文件内容并返回字节数组 */
    public static byte[] readFileBytes(File file) throws IOException {
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            // The length is cast to int, and one read call must fill the array. For a 10-byte file
            // the array holds 10 bytes, and any read returning fewer than 10 throws IOException.
            byte[] bytes = new byte[(int) file.length()];
            int read = bis.read(bytes);
            if (read != bytes.length)
                throw new IOException("Entire file not read");
            return bytes;
        } finally {
            if (bis != null)
                bis.close();
        }
    }
}
