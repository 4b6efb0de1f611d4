/*
 * Static logger that sends messages to Android's Log under a default or given tag. When
 * writeToFile is set, it also appends them to one file per day under logDir. Every overload
 * funnels into print, which picks the Log method from the message type and the level field. init
 * must run before any file write or deleteOldLog, because both build paths from logDir and
 * filePrefix.
 */
package com.cyvevo.cinema.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Logger {
  private static String logDir;
  private static String filePrefix;
  private static Boolean enabled = true;
  private static Boolean writeToFile = false;
  private static String tag = "MagicBox";
  /**
   * Level 'v' lets every type reach its own Log method; 'e', 'w', 'd' or 'i' lets only that type
   * do so.
   */
  private static char level = 'v';
  private static int retainDays = 7;
  @SuppressLint("SimpleDateFormat")
  private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  @SuppressLint("SimpleDateFormat")
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

  public static void init(Context context) {
    logDir = Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName();
    filePrefix = "Log";
  }

  public static void error(Object msg) {
    error(tag, msg);
  }

  public static void info(Object msg) {
    info(tag, msg);
  }

  public static void verbose(Object msg) {
    verbose(tag, msg);
  }

  public static void warn(Object msg) {
    warn(tag, msg);
  }

  public static void error(String tag, Object msg) {
    error(tag, msg, null);
  }

  public static void info(String tag, Object msg) {
    info(tag, msg, null);
  }

  public static void verbose(String tag, Object msg) {
    verbose(tag, msg, null);
  }

  public static void warn(String tag, Object msg) {
    warn(tag, msg, null);
  }

  public static void debug(Object msg) {
    debug(tag, msg);
  }

  public static void error(String tag, Object msg, Throwable tr) {
    print(tag, msg.toString(), tr, 'e');
  }

  public static void info(String tag, Object msg, Throwable tr) {
    print(tag, msg == null ? null : msg.toString(), tr, 'i');
  }

  public static void verbose(String tag, Object msg, Throwable tr) {
    print(tag, msg.toString(), tr, 'v');
  }

  public static void warn(String tag, Object msg, Throwable tr) {
    print(tag, msg.toString(), tr, 'w');
  }

  public static void debug(String tag, Object msg) {
    debug(tag, msg, null);
  }

  private static Date getExpiredDate() {
    Date date = new Date();
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    // Calendar is lenient by default, so a negative day rolls back into the previous month: day 3
    // minus 7 is -4, which lands among the previous month's last days.
    c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - retainDays);
    return c.getTime();
  }

  public static void debug(String tag, Object msg, Throwable tr) {
    print(tag, msg.toString(), tr, 'd');
  }

  private static void print(String tag, String msg, Throwable tr, char type) {
    if (enabled) {
      if ('e' == type && ('e' == level || 'v' == level)) {
        Log.e(tag, msg, tr);
      } else if ('w' == type && ('w' == level || 'v' == level)) {
        Log.w(tag, msg, tr);
      } else if ('d' == type && ('d' == level || 'v' == level)) {
        Log.d(tag, msg, tr);
      } else if ('i' == type && ('i' == level || 'v' == level)) {
        Log.i(tag, msg, tr);
      } else {
        Log.v(tag, msg, tr);
      }

      if (writeToFile) {
        // The stack trace goes only into the file copy; Log already receives tr separately.
        msg += (tr == null) ? "" : "\n" + Log.getStackTraceString(tr);
        writeToFile(String.valueOf(type), tag, msg);
      }
    }
  }

  private synchronized static void writeToFile(String type, String tag, String msg) {
    Date now = new Date();
    String date = dateFormat.format(now);
    String time = timeFormat.format(now);
    // Each line reads time:type:tag:msg, with a type of e for errors.
    String log = time + ":" + type + ":" + tag + ":" + msg;
    File dir = new File(logDir);
    if (!dir.exists()) dir.mkdirs();
    // The file name is filePrefix followed by the day's yyyy-MM-dd, so each calendar day gets its
    // own file and appends accumulate in it.
    File file = new File(logDir, filePrefix + date);
    try {
      FileWriter filerWriter = new FileWriter(file, true);
      BufferedWriter bufWriter = new BufferedWriter(filerWriter);
      bufWriter.write(log);
      bufWriter.newLine();
      bufWriter.close();
      filerWriter.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Deletes only the file dated exactly retainDays ago, so older files stay unless this runs every
   * day.
   */
  public static void deleteOldLog() {
    Date expired = getExpiredDate();
    String date = dateFormat.format(expired);
    File file = new File(logDir, filePrefix + date);
    if (file.exists()) {
      file.delete();
    }
  }
}
