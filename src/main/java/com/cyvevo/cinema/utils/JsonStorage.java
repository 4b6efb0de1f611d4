/*
 * Stores JSON strings as files in a fixed hidden directory on external storage and reads them back
 * by file name. Writing creates the directory and overwrites the whole file, and does nothing
 * unless storage is mounted. Reading returns the file's text, or "" when it can't be read.
 */
package com.cyvevo.cinema.utils;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class JsonStorage {

	public static File jsonDir;

	static {
		// Shared by both methods; each name given to them is resolved inside this directory.
		jsonDir = new File(Environment.getExternalStorageDirectory()
				+ "/.htjc/json/");
	}

	public static void writeJsonFile(Activity context, String jsonFileName,
			String jsonString) {
		String state = android.os.Environment.getExternalStorageState();
		// When storage is not mounted, the call returns without writing or reporting anything.
		if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {
			File file;
			FileOutputStream stream = null;
			try {
				jsonDir.mkdirs();
				file = new File(jsonDir, jsonFileName);
				// 判断文件是否存在
				if (!file.exists()) {
					file.createNewFile();
				}
				stream = new FileOutputStream(file);
				// FileOutputStream truncates the file, so old content is replaced. getBytes uses
				// the platform default charset.
				stream.write(jsonString.getBytes());
				stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				StreamUtils.closeQuietly(stream);
			}
		}
	}

	public static String readJsonFile(String jsonFileName) {
		StringBuilder builder = new StringBuilder();
		try {
			File jsonFile = new File(jsonDir + "/" + jsonFileName);
			// Uses the default charset and reads one char at a time. A missing file prints the
			// error and returns "".
			InputStreamReader stream = new InputStreamReader(new FileInputStream(jsonFile));
			int c;
			while ((c = stream.read()) != -1) {
				builder.append((char) c);
			}
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder.toString();
	}
}
