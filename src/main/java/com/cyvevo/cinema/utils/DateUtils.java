/*
 * Static helpers that turn the current time, millisecond timestamps, Date and Calendar values into
 * fixed-pattern strings such as "yyyy-MM-dd HH:mm:ss". They also reshape such strings, either by
 * parsing or by slicing at fixed positions and separators, and build Chinese text for relative
 * times, durations, ages and numeral dates. No state is shared between calls: each method builds
 * its own SimpleDateFormat or Calendar in the default locale and time zone, and the millisecond
 * unit constants drive the relative-time and duration arithmetic. Parse failures differ by method:
 * most string reformatters print the message and return their input unchanged, parseDate returns
 * null, and parseToMillis falls back to the current time.
 */
package com.cyvevo.cinema.utils;

import android.text.TextUtils;
import android.util.Log;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {
    /**
     * 半分钟
     */
    private static final long HALF_MINUTE_MS = 30000L;
    /**
     * 分钟
     */
    private static final long MINUTE_MS = 60000L;
    /**
     * 小时
     */
    private static final long HOUR_MS = 3600000L;
    /**
     * 天
     */
    private static final long DAY_MS = 86400000L;
    /**
     * 月
     */
    private static final long MONTH_MS = 2678400000L;
    /**
     * 年
     */
    private static final long YEAR_MS = 32140800000L;
    /**
     * 当前日期加上指定天数 "yyyy-MM-dd"
     */
    public static String addDays(int days, String format) {
        // The output is always "yyyy-MM-dd", whatever the format argument is. Formatting and then
        // calling Timestamp.valueOf drops the milliseconds. days * DAY_MS is a long product, so
        // days = 2 adds 172800000 ms without int overflow.
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dt = Timestamp.valueOf(sdf.format(dt));
        dt.setTime(dt.getTime() + days * DAY_MS);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(dt);
    }
    /**
     * 当前日期减去指定天数 "yyyy-MM-dd"
     */
    public static String subtractDays(int days, String format) {
        // Same steps as addDays with the offset subtracted, and the result is again always
        // "yyyy-MM-dd": days = 7 moves back 604800000 ms, and a negative days value moves forward.
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dt = Timestamp.valueOf(sdf.format(dt));
        dt.setTime(dt.getTime() - days * DAY_MS);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(dt);
    }
    /*
     * 获取一周 星期几
     */
    public static int getDayOfWeek() {
        // Uses the default time zone and locale; the returned Calendar.DAY_OF_WEEK runs from 1 for
        // Sunday to 7 for Saturday.
        Calendar cal = Calendar.getInstance();
        cal.get(Calendar.WEEK_OF_MONTH);   //一个月中的第几周
        return cal.get(Calendar.DAY_OF_WEEK);//一个星期中的第几天
    }


    //获取时间昨天的格式化
    public static String getYesterday() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so on the first day of a month the result
        // is the last day of the month before.
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        return dft.format(cal.getTime());
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }


    /**
     * 获取今天的格式化
     */
    public static String getToday() {
        // Gives the same "yyyy-MM-dd" text as getTodayDate, built through formatDate(Date).
        return formatDate(new Date());
    }

    /**
     * 当前时间格式化
     */
    public static String getNowMinute() {
        // Minute precision; seconds are dropped, not rounded.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * 当前时间格式化
     */
    public static String getNowDateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }

    /**
     * 转换时间到时分
     *
     * @param dateTime yyyy-MM-dd HH:mm
     * @return HH：mm
     */
    public static String toHourMinute(String dateTime) {
        // parse reads from the start of the text and ignores anything after the minutes, so
        // "yyyy-MM-dd 14:30:15" gives "14:30". If the text does not match, the message is printed
        // and the input comes back unchanged.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = formatter.parse(dateTime);
            SimpleDateFormat dft = new SimpleDateFormat("HH:mm");
            dateTime = dft.format(date);
        } catch (ParseException e1) {
            System.out.println(e1.getMessage());
        }
        return dateTime;
    }

    /**
     * 获取距离该时间点的小时数
     *
     * @param dateTime xxxx-xx-xx xx:xx:xx
     * @return 0 if dateTime is null
     */
    public static long getHoursSince(String dateTime) {
        // A null input gives 0, the same value as a time less than an hour ago.
        if (dateTime == null) {
            return 0;
        }
        //x点
        Date d1 = DateUtils.parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
        //现在时间
        Date d2 = new Date();
        // Long division truncates toward zero, so 1 h 59 min ago gives 1, a time less than an hour
        // ahead also gives 0, and one further ahead gives a negative count.
        long diff = d2.getTime() - d1.getTime();// 这样得到的差值是毫秒级别
        return diff / HOUR_MS;
    }

    public static String toShortDateTime(String datetime) {
        // Expects text whose first four characters are a number and which contains a ":". In the
        // current year both the year and the seconds are cut, so "yyyy-05-06 14:30:15" becomes
        // "05-06 14:30". Another year keeps the year prefix and gives "yyyy-05-06 14:30".
        Calendar calendar = Calendar.getInstance();
        String datetimeYear = datetime.substring(0, 4);
        int currentYear = calendar.get(Calendar.YEAR);
        if (Integer.parseInt(datetimeYear) == currentYear) {//同年
            return datetime.substring(5, datetime.lastIndexOf(":"));//获取 月日时分
        } else {
            return datetime.substring(0, datetime.lastIndexOf(":"));//获取 年月日时分
        }
    }

    /**
     * 截取月份
     *
     * @param date
     * @return
     */
    public static String extractMonth(String date) {
        // Takes the text between the first "年" and the first "月", so formatChineseDate output
        // gives the two-digit month such as "05". Without "年" the slice starts at index 0; without
        // "月" substring throws.
        return date.substring(date.indexOf("年") + 1, date.indexOf("月"));
    }

    /**
     * 转换时间到年月日时分
     *
     * @param dateTime yyyy-MM-dd HH:mm
     * @return yyyy.MM.dd HH:mm
     */
    public static String toDottedDateTime(String dateTime) {
        // Same parse-then-format steps as toHourMinute: "yyyy-MM-dd 14:30" becomes "yyyy.MM.dd
        // 14:30", and text that does not parse is returned unchanged.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = formatter.parse(dateTime);
            SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            dateTime = dft.format(date);
        } catch (ParseException e1) {
            System.out.println(e1.getMessage());
        }
        return dateTime;
    }

    /*
     * 将日期字符串转换为Calendar
     */
    public static Calendar parseCalendar(String day) {
        // Any failure, including a non-matching or null string, is swallowed. The Calendar then
        // keeps the current date and time from getInstance, so callers cannot tell a bad input
        // from today.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar temp = GregorianCalendar.getInstance();
        try {
            Date indate = sdf1.parse(day);
            temp.setTime(indate);
        } catch (Exception e) {

        }
        return temp;
    }

    /**
     * 转换时间到年月日
     *
     * @param date yyyy-MM-dd HH:mm
     * @return yyyy-MM-dd
     */
    public static String toDateOnly(String date) {
        // Text without the time part fails the "yyyy-MM-dd HH:mm" parse and is returned unchanged,
        // so an already date-only string passes through as is.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date2 = formatter.parse(date);
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            date = formatter.format(date2);

        } catch (ParseException e1) {
            System.out.println(e1.getMessage());
        }
        return date;
    }

    /**
     * getYear
     */
    public static String getYear(String yearMonthDay) {
        // Takes the first four characters; a shorter string throws
        // StringIndexOutOfBoundsException.
        return yearMonthDay.substring(0, 4);//截取字符串
    }

    /**
     * 时间戳格式化为中文日期时间
     */
    public static String formatChineseDateTime(long time) {
        // Gives the same "yyyy年MM月dd日 HH:mm" text as formatChineseDateTimeMinute, in the default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return format.format(new Date(time));
    }

    /**
     * 转换年月日到斜点分隔
     *
     * @param date yyyy-MM-dd HH:mm
     * @return yyyy/MM/dd HH
     */
    public static String toSlashDate(String date) {
        // Cuts at the last ":" and then swaps every "-" for "/". So "yyyy-MM-dd 14:30" gives
        // "yyyy/MM/dd 14", and with seconds "yyyy-MM-dd 14:30:15" gives "yyyy/MM/dd 14:30". Text
        // without a colon makes substring(0, -1) throw.
        return date.substring(0, date.lastIndexOf(":")).replace("-", "/");
    }

    /**
     * 转换年月日到点分隔
     *
     * @param date yyyy-MM-dd:mm:ss
     * @return yyyy.MM.dd
     */
    public static String toDotDate(String date) {
        // The cut at the last colon happens only when the text holds both ":" and "."; otherwise
        // every "-" becomes ".". So "yyyy-MM-dd 14:30", which has no dot, keeps its time as
        // "yyyy.MM.dd 14:30", and text with no dash comes back unchanged.
        if (date.lastIndexOf(":") == -1 || date.lastIndexOf(".") == -1) {
            if (date.lastIndexOf("-") != -1) {
                return date.replace("-", ".");
            }
            return date;
        } else {
            return date.substring(0, date.lastIndexOf(":")).replace("-", ".");
        }
    }
    public static String extractDay(String date) {
        // Takes the text between the first "月" and the first "日", the counterpart of extractMonth
        // for formatChineseDate output, e.g. "06".
        return date.substring(date.indexOf("月") + 1, date.indexOf("日"));
    }
    public static String formatTimeAgo(String date,String format) {
        // A null date gives an empty string rather than a relative label.
        if (date == null)
            return "";
        Date parsedDate = parseDate(date, "yyyy-MM-dd HH:mm:ss");
        long diffMs = new Date().getTime() - parsedDate.getTime();
        // All comparisons are strict: exactly 60000 ms still gives "刚刚" and 3 h 20 min gives
        // "3个小时前". Anything past a full day goes to reformatDateTime, which reparses with
        // "yyyy-MM-dd HH:mm" and renders in the caller's format. Future times are negative and
        // give "刚刚".
        if (diffMs > DAY_MS) {
            return DateUtils.reformatDateTime(date, format);
        }
        if (diffMs > HOUR_MS)
            return diffMs / HOUR_MS + "个小时前";
        if (diffMs > MINUTE_MS)
            return diffMs / MINUTE_MS + "分钟前";
        return "刚刚";
    }
    /**
     * 时间戳格式化
     */
    public static String formatDateTimeMinute(long time) {
        // The same "yyyy-MM-dd HH:mm" pattern that formatRelativeDate and formatRelativeDay fall
        // back to for other days.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(time));
    }
    /**
     * 转换时间字符串为毫秒数
     *
     * @param format 时间格式 yyyy-MM-dd
     * @param date   时间字符串
     * @return 毫秒数
     */
    public static Long parseToMillis(String format, String date) {
        // date1 starts as the current time, so when parsing fails the stack trace is printed and
        // the current time in milliseconds is returned.
        Date date1 = new Date();
        try {
            date1 = new SimpleDateFormat(format).parse(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return date1.getTime();
    }
    /**
     * 转换时间到年月日
     *
     * @param datetime yyyy-MM-dd HH:mm:ss
     * @return yyyy-MM-dd
     */
    public static String toDatePart(String datetime) {
        // Keeps everything before the last space, so "yyyy-MM-dd HH:mm:ss" yields "yyyy-MM-dd";
        // text without a space makes substring(0, -1) throw.
        return datetime.substring(0, datetime.lastIndexOf(" "));
    }

    /**
     * 时间戳格式化为中文日期时间
     */
    public static String formatChineseDateTimeMinute(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return format.format(new Date(time));
    }

    /**
     * 日期加减 i天后
     */
    public static String addDaysToString(String dateTime, int days) {
        // Timestamp.valueOf accepts only "yyyy-[m]m-[d]d hh:mm:ss[.f…]" and throws
        // IllegalArgumentException otherwise. The output pattern drops any fraction of a second,
        // and each day adds a fixed 86400000 ms computed as a long.
        Date dt = null;
        dt = Timestamp.valueOf(dateTime);
        dt.setTime(dt.getTime() + days * DAY_MS);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(dt);
    }

    /**
     * 转换为固定时间格式
     *
     * @param dateTime   yyyy-MM-dd HH:mm
     * @param dateFormat
     * @return
     */
    public static String reformatDateTime(String dateTime, String dateFormat) {
        // Only up to the minutes is read, so seconds in the input are ignored. An input that fails
        // parsing is printed and returned unchanged, not in dateFormat.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = formatter.parse(dateTime);

            SimpleDateFormat dft = new SimpleDateFormat(dateFormat);
            dateTime = dft.format(date);

        } catch (ParseException e1) {
            System.out.println(e1.getMessage());
        }
        return dateTime;
    }

    /**
     * Full-second counterpart of formatDateTimeMinute, in the default time zone.
     */
    public static String formatDateTimeSeconds(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    /*
     * 将date 转成Calendar
     */
    public static Calendar toCalendar(Date date) {
        // Any exception from setTime, such as for a null date, is swallowed and the Calendar keeps
        // the current time.
        Calendar temp = GregorianCalendar.getInstance();
        try {
            temp.setTime(date);
        } catch (Exception e) {

        }
        return temp;
    }

    /**
     * 转换时间到时分
     *
     * @param timeStamp 时间戳
     * @return HH：mm
     */
    public static String formatTimeOfDay(long timeStamp) {
        // HH is the 24-hour clock, so an afternoon time stays "14:05" rather than a 12-hour value.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(timeStamp));
    }
    /**
     * 转换时间到点分隔的日期时间
     *
     * @param date yyyy-MM-dd HH:ss
     * @return yyyy.MM.dd HH:ss
     */
    public static String toDottedDate(String date) {
        // The same time pattern is used to parse and to format, so only the date separators
        // change: "yyyy-MM-dd 14:30" comes out as "yyyy.MM.dd 14:30".
        Date d = parseDate(date, "yyyy-MM-dd HH:ss");
        SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd HH:ss");
        return dft.format(d);
    }
    public static Date parseDate(String text, String pattern) {
        Date date = null;
        try {
            date = new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e1) {
            System.out.println(e1.getMessage());
        }
        return date;
    }
    /**
     * 当前时间之前，以细时间表示
     */
    public static String formatTimeAgoSince(Date d) {
        if (d == null)
            return "";
        // Units are checked largest first with strict comparisons, using a 31-day month and a
        // 372-day year (12 × MONTH_MS). So 40 days is 3456000000 ms and gives "1个月前", while 365
        // days is 31536000000 ms, below YEAR_MS, and gives 31536000000 / 2678400000 = 11, "11个月前".
        // Future dates are negative and give "刚刚".
        long diffMs = new Date().getTime() - d.getTime();

        if (diffMs > YEAR_MS)
            return diffMs / YEAR_MS + "年前";
        if (diffMs > MONTH_MS)
            return diffMs / MONTH_MS + "个月前";
        if (diffMs > DAY_MS)
            return diffMs / DAY_MS + "天前";
        if (diffMs > HOUR_MS)
            return diffMs / HOUR_MS + "个小时前";
        if (diffMs > MINUTE_MS)
            return diffMs / MINUTE_MS + "分钟前";
        return "刚刚";
    }

    //将年月日转换成中文
    public static String toChineseNumeralDate(String data) {
        // Expects "yyyy-M-d" style text with a four-digit year, a one- or two-digit month and day,
        // and nothing after the day. Each year digit maps on its own, so "2015" becomes "二零一五".
        // Month and day are read as numbers with "十" for tens: "yyyy-12-25" ends in "十二月二十五日" and
        // "yyyy-05-06" in "五月六日".
        StringBuffer str = new StringBuffer();
        int index1 = data.indexOf("-");
        int lastindex = data.lastIndexOf("-");
        for (int i = 0; i < 4; i++) {
            char c = data.charAt(i);
            str.append(toChineseDigit(c));
        }
        str.append('年');
        // Month digits: 1 for "yyyy-M-…" and 2 for "yyyy-MM-…".
        int monthDigits = lengthBetween(data, index1, lastindex);
        if (monthDigits == 1) {

            // One-digit month: the month sits at index 5 and the day starts at index 7.
            str.append(toChineseDigit(data.charAt(5)) + "月");
            // A day starting with '0' is written from its second digit only, so "yyyy-5-06" ends
            // in "五月六日".
            if (data.charAt(7) != '0') {
                if (getLengthAfterIndex(data, lastindex) == 1) {
                    str.append(toChineseDigit(data.charAt(7)) + "日");
                }
                if (getLengthAfterIndex(data, lastindex) == 2) {
                    // Two-digit day: "21" gives "二十一日", "20" gives "二十日", "15" gives "十五日" and
                    // "10" gives "十日".
                    if (data.charAt(7) != '1' && data.charAt(8) != '0') {
                        str.append(toChineseDigit(data.charAt(7)) + "十" + toChineseDigit(data.charAt(8)) + "日");
                    } else if (data.charAt(7) != '1' && data.charAt(8) == '0') {
                        str.append(toChineseDigit(data.charAt(7)) + "十日");
                    } else if (data.charAt(7) == '1' && data.charAt(8) != '0') {
                        str.append("十" + toChineseDigit(data.charAt(8)) + "日");
                    } else {
                        str.append("十日");
                    }
                }
            } else {
                str.append(toChineseDigit(data.charAt(8)) + "日");
            }
        }
        if (monthDigits == 2) {
            // Two-digit month with both digits nonzero, written "十" plus the second digit, such as
            // "十二月". The day then starts at index 8 and follows the same rules as the
            // one-digit-month case.
            if (data.charAt(5) != '0' && data.charAt(6) != '0') {
                str.append("十" + toChineseDigit(data.charAt(6)) + "月");
                if (getLengthAfterIndex(data, lastindex) == 1) {
                    str.append(toChineseDigit(data.charAt(8)) + "日");
                }
                if (getLengthAfterIndex(data, lastindex) == 2) {
                    if (data.charAt(8) != '0') {
                        if (data.charAt(8) != '1' && data.charAt(9) != '0') {
                            str.append(toChineseDigit(data.charAt(8)) + "十" + toChineseDigit(data.charAt(9)) + "日");
                        } else if (data.charAt(8) != '1' && data.charAt(9) == '0') {
                            str.append(toChineseDigit(data.charAt(8)) + "十日");
                        } else if (data.charAt(8) == '1' && data.charAt(9) != '0') {
                            str.append("十" + toChineseDigit(data.charAt(9)) + "日");
                        } else {
                            str.append("十日");
                        }
                    } else {
                        str.append(toChineseDigit(data.charAt(9)) + "日");
                    }
                }
            } else if (data.charAt(5) != '0' && data.charAt(6) == '0') {
                // Month "10" is written "十月".
                str.append("十月");
                if (getLengthAfterIndex(data, lastindex) == 1) {
                    str.append(toChineseDigit(data.charAt(8)) + "日");
                }
                if (getLengthAfterIndex(data, lastindex) == 2) {
                    if (data.charAt(8) != '0') {
                        if (data.charAt(8) != '1' && data.charAt(9) != '0') {
                            str.append(toChineseDigit(data.charAt(8)) + "十" + toChineseDigit(data.charAt(9)) + "日");
                        } else if (data.charAt(8) != '1' && data.charAt(9) == '0') {
                            str.append(toChineseDigit(data.charAt(8)) + "十日");
                        } else if (data.charAt(8) == '1' && data.charAt(9) != '0') {
                            str.append("十" + toChineseDigit(data.charAt(9)) + "日");
                        } else {
                            str.append("十日");
                        }
                    } else {
                        str.append(toChineseDigit(data.charAt(9)) + "日");
                    }
                }
            } else {
                // Zero-padded month such as "05": only the second digit is used, giving "五月".
                str.append(toChineseDigit(data.charAt(6)) + "月");
                if (getLengthAfterIndex(data, lastindex) == 1) {
                    str.append(toChineseDigit(data.charAt(8)) + "日");
                }
                if (getLengthAfterIndex(data, lastindex) == 2) {
                    if (data.charAt(8) != '0') {
                        if (data.charAt(8) != '1' && data.charAt(9) != '0') {
                            str.append(toChineseDigit(data.charAt(8)) + "十" + toChineseDigit(data.charAt(9)) + "日");
                        } else if (data.charAt(8) != '1' && data.charAt(9) == '0') {
                            str.append(toChineseDigit(data.charAt(8)) + "十日");
                        } else if (data.charAt(8) == '1' && data.charAt(9) != '0') {
                            str.append("十" + toChineseDigit(data.charAt(9)) + "日");
                        } else {
                            str.append("十日");
                        }
                    } else {
                        str.append(toChineseDigit(data.charAt(9)) + "日");
                    }
                }
            }
        }

        return str.toString();
    }

    /*
     * 按指定格式格式化时间戳
     */
    public static String format(long time, String format) {

        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(time));

    }

    public static int monthsBetween(Calendar date1, Calendar date2) {
        // Counts month boundaries only and ignores the day of month. The last day of one month to
        // the first day of the next gives 1, and a date2 before date1 gives a negative count.
        // formatAge adjusts for the days itself.
        return (date2.get(Calendar.YEAR) - date1.get(Calendar.YEAR)) * 12
                + (date2.get(Calendar.MONTH) - date1.get(Calendar.MONTH));
    }

    /**
     * 获取指定月第一天的星期
     *
     * @param year
     * @param month
     * @return
     */
    public static int getFirstWeekdayOfMonth(int year, int month) {
        // month is zero-based as in Calendar.MONTH, so 0 is January. set leaves the current time
        // of day in place, and a lenient Calendar rolls an out-of-range month into the next or
        // previous year.
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        Log.d("DateView", "DateView:First:" + c.getFirstDayOfWeek());
        //1为周日,2为周一
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public static boolean isLastDayOfMonth(Calendar cal) {
        // getActualMaximum follows the calendar's own month and year, so February 29 counts as the
        // last day only in a leap year.
        if (cal.get(Calendar.DAY_OF_MONTH) == cal
                .getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

    public static String formatTimeDifference(String startTimeStr,
                                              String endTimeStr,
                                              String format) {
        // Whole days and then whole remaining hours are joined with "天", with no unit after the
        // hours: 26.5 hours gives "1天2" and 5 hours gives "5". A parse failure prints the trace
        // and returns an empty string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date from = simpleDateFormat.parse(startTimeStr);
            Date to = simpleDateFormat.parse(endTimeStr);
            long difference = to.getTime() - from.getTime();
            long days = difference / DAY_MS;


            long hours = ((difference - (DAY_MS * days)) / HOUR_MS);
            String daysDifference;
            if (days > 0) {
                daysDifference = Long.toString(days) + "天" + hours;
            } else {
                daysDifference = String.valueOf(hours);
            }

            return daysDifference;

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return "";
    }


    // format到月份
    public static String formatAge(Calendar birthday, Calendar current) {

        // Age in years and months from two calendars. When the birthday's day falls later in the
        // month than today's, the current month is not complete. current is then moved back one
        // month with add, which changes the caller's Calendar, and the leftover days are counted
        // from the month before.
        int birthDay = birthday.get(Calendar.DAY_OF_MONTH), currentDay = current
                .get(Calendar.DAY_OF_MONTH);
        int month, day;

        if (birthDay > currentDay) {
            if (DateUtils.isLastDayOfMonth(birthday)) {// 生日是当月最后一天
                if (!DateUtils.isLastDayOfMonth(current)) {// 当月不是最后一天，则当作下月满月处理
                    current.add(Calendar.MONTH, -1);
                    month = DateUtils.monthsBetween(birthday, current);
                    day = currentDay + 1;
                } else {
                    month = DateUtils.monthsBetween(birthday, current);
                    day = 0;
                }
            } else {// 生日不是当月最后一天
                if (!DateUtils.isLastDayOfMonth(current)) {// 当月不是最后一天
                    current.add(Calendar.MONTH, -1);
                    month = DateUtils.monthsBetween(birthday, current);
                    // The leftover days are those from the birthday to the end of the previous
                    // month, plus today's day. Born on the 20th and checked on the 10th after a
                    // 30-day month, this gives 10 + (30 − 20) = 20 days.
                    int lastDay = current
                            .getActualMaximum(Calendar.DAY_OF_MONTH);
                    if (lastDay > birthDay) {
                        day = currentDay + (lastDay - birthDay);
                    } else {
                        day = currentDay;
                    }
                } else {
                    month = DateUtils.monthsBetween(birthday, current);
                    day = 0;
                }
            }
        } else {
            month = DateUtils.monthsBetween(birthday, current);
            day = currentDay - birthDay;
            if (month == 0) day += 1;// 当出生当月时加1天
        }

        // Days above 15 round the month count up. So 23 months and 20 days becomes year 1, month
        // 12, and then "2岁" through the month == 12 checks.
        int year = month / 12;
        month = month % 12;
        if (day > 15) {
            month += 1;
        }

        if (year == 0) {
            if (month == 12) {
                return (year + 1) + "岁";
            }

            return month + "个月";
        } else {
            if (month == 0) {
                return year + "岁";
            }

            if (month == 12) {
                return (year + 1) + "岁";
            }

            return year + "岁" + month + "个月";
        }
    }


    public static String formatDuration(long startTime, long endTime) {


        long diffMillis = endTime - startTime;


        // For example, 90061000 ms gives "1天1小时".
        long days = diffMillis / DAY_MS;
        long hours = (diffMillis % DAY_MS) / HOUR_MS;
        long minutes = ((diffMillis % DAY_MS) % HOUR_MS) / MINUTE_MS;
        long seconds = (((diffMillis % DAY_MS) % HOUR_MS) % MINUTE_MS) / 1000;

        // At most two units are shown and smaller ones are dropped: 3 h 45 min gives "3小时" and 90
        // s gives "1分钟". A negative span or one under a second gives an empty string.
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时";
        }
        if (minutes > 0) {
            return minutes + "分钟";
        }
        if (seconds > 0) {
            return seconds + "秒";
        }
        return "";
    }

    //格式化相对时间
    public static String formatRelativeDate(long time) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyyMMdd");
        Date now = new Date(System.currentTimeMillis());
        Date record = new Date(time);
        // The whole date is compared, so only the same day of the same month and year counts as
        // today.
        int dateOffset = Integer.parseInt(dft.format(now)) - Integer.parseInt(dft.format(record));
        if (dateOffset != 0) {
            // Other days, including future ones, get the full "yyyy-MM-dd HH:mm"; today shows only
            // "HH:mm".
            return formatDateTimeMinute(time);
        }
        return formatTimeOfDay(time);
    }

    /**
     * Return number of days in particular month and particular year
     *
     * @param year  int
     * @param month int
     * @return int
     */
    public static int getDaysInMonth(int year, int month) {
        // month is zero-based, hence month + 1. && binds tighter than ||, so the leap test is
        // (divisible by 4 and not by 100) or divisible by 400: 1900 gives 28 and 2000 gives 29. A
        // month outside 0–11 gives -1.
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (((year % 4) == 0) && ((year % 100) != 0) || ((year % 400) == 0)) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return -1;

        }
    }


    public static long millisBetween(String startTimeStr,
                                     String endTimeStr,
                                     String format) {
        // The result stays 0 when either string fails to parse, the same value as for two equal
        // times; a start after the end gives a negative count.
        long difference = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date from = simpleDateFormat.parse(startTimeStr);
            Date to = simpleDateFormat.parse(endTimeStr);
            difference = to.getTime() - from.getTime();

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return difference;
    }

    //根据日期返回 年纪
    public static final String getAge(String birth) {
        try {
            // Empty or null text, a future birth date and unparsable text all give "0".
            if (TextUtils.isEmpty(birth)) {
                return "0";
            }
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date birthDate, today;
            birthDate = df.parse(birth);
            // Today is formatted and reparsed to drop the time of day, so a birth date of today
            // compares equal and gives "0" rather than counting as future.
            today = df.parse(df.format(new Date()));
            if (birthDate.getTime() > today.getTime()) {
                return "0";
            }
            // yyyyMMdd numbers differ by 10000 per full year, so a birthday not yet reached this
            // year leaves the age one lower, leap days included.
            SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd");
            return String.valueOf((Integer.parseInt(ymd.format(today)) - Integer.parseInt(ymd.format(birthDate))) / 10000);
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }
    //返回相对日期
    public static String formatRelativeDay(long time) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyyMMdd");
        Date now = new Date(System.currentTimeMillis());
        Date record = new Date(time);
        // yyyyMMdd numbers differ by 1 only for the day before within a month; across a month
        // boundary the difference is larger and goes to the full format.
        int dateOffset = Integer.parseInt(dft.format(now)) - Integer.parseInt(dft.format(record));
        // A record in the future gives a negative offset and falls to the full format.
        switch (dateOffset) {
            case 0:
                return "今天 " + formatTimeOfDay(time);
            case 1:
                return "昨天 " + formatTimeOfDay(time);
            default:
                return formatDateTimeMinute(time);
        }
    }

    /**
     * 获取当前详细日期时间
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }

    /**
     * 获取当前日期
     */
    public static String getTodayDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date());
    }

    public static int getLengthAfterIndex(String date, int index) {
        // Counts the characters after index; toChineseNumeralDate uses it with the last "-" to
        // tell a one-digit day from a two-digit one. An index of -1 counts the whole string.
        return date.substring(index + 1).length();
    }

    public static String formatDate(Calendar calendar) {
        // Delegates to formatDate(Date), giving "yyyy-MM-dd" in the default time zone.
        return formatDate(calendar.getTime());
    }

    //日期
    public static String formatChineseDate(String dateTime) {

        // parse ignores any time text after the date. The output, such as "…年05月06日", is the shape
        // that extractMonth and extractDay slice.
        Date date = parseDate(dateTime, "yyyy-MM-dd");
        SimpleDateFormat dft = new SimpleDateFormat("yyyy年MM月dd日");
        return dft.format(date);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String padTwoDigits(int d) {
        // Only 0–9 gain a leading zero: 7 gives "07", while 123 and -5 come back as "123" and
        // "-5".
        if (d >= 0 && d < 10) {
            return "0" + Integer.toString(d);
        }
        return "" + d;
    }

    public static int lengthBetween(String date, int index1, int index2) {
        // Counts the characters strictly between the two indexes, so between the two dashes of
        // "yyyy-12-25" it gives 2. index2 must be at least index1 + 1 or substring throws.
        return date.substring(index1 + 1, index2).length();
    }

    //秒数格式化为时长
    public static String formatSeconds(int time) {
        String timeStr = null;
        int hour = 0;
        int minute;
        int second;
        // Zero and negative inputs both give "00:00".
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            // Under an hour only minutes and seconds are shown, so 125 gives "02:05".
            if (minute < 60) {
                second = time % 60;
                timeStr = padTwoDigits(minute) + ":" + padTwoDigits(second);
            } else {
                // An hour or more switches to "HH:MM:SS". For example, 3725 s is 62 min, so hour
                // 1, minute 2 and second 3725 − 3600 − 120 = 5 give "01:02:05". From 360000 s the
                // hour would pass 99, and the text is capped at "99:59:59".
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
            }
        }
        return timeStr;
    }

    /**
     * 判断当前时间是否超过 start point 和在minutes 分钟内
     *
     * @param startMillis 开始时间戳
     * @param endMillis   结束时间戳
     * @param minutes     作用时长
     * @return 当前时间超过开始时间 且在minutes 内，返回 1，
     */
    public static int isInTimeWindow(long startMillis, long endMillis, int minutes) {
        // Returns 1 as soon as now is strictly after startMillis and before endMillis. Otherwise
        // only the window of minutes after startMillis is checked, so a call after endMillis still
        // returns 1 while it is within that window.
        long now = System.currentTimeMillis();
        // 判断当前时间是否已经过了start时间点
        long millis = now - startMillis;
        if (millis > 0 && now < endMillis) {
            return 1;
        }
        // The elapsed time is split into days, hours, minutes and seconds the same way
        // formatDuration does.
        long days = millis / DAY_MS;
        long hours = (millis % DAY_MS / HOUR_MS);
        long minute = ((millis % DAY_MS) % HOUR_MS) / MINUTE_MS;
        long second = (((millis % DAY_MS) % HOUR_MS) % MINUTE_MS) / 1000;
        // 判断当前时间是否在minutes分钟内
        if (days == 0 && hours == 0) {
            // Within the first hour: elapsed time under minutes, or exactly minutes:00. With
            // minutes = 5, 30s, 4m30s and 5m00s give 1, while 5m01s gives 0. A time before start is
            // negative and gives 0.
            if (minute == minutes && second == 0 || minute < minutes && millis > 0) {
                return 1;
            }
        }
        return 0;
    }

    /*
    * 将数字字符转换为汉字
    * */
    public static char toChineseDigit(char num) {
        // Any char other than '0'–'9' is returned unchanged. Once a digit is replaced, the later
        // comparisons no longer match, so at most one replacement happens.
        if (num == '0') num = '零';
        if (num == '1') num = '一';
        if (num == '2') num = '二';
        if (num == '3') num = '三';
        if (num == '4') num = '四';
        if (num == '5') num = '五';
        if (num == '6') num = '六';
        if (num == '7') num = '七';
        if (num == '8') num = '八';
        if (num == '9') num = '九';
        return num;
    }

}
