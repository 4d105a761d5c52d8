/*
 * Parses, formats and compares dates with SimpleDateFormat and Calendar against the current time
 * in the default time zone. Results include relative Chinese labels, weekday names, month lists,
 * timestamps and duration strings. Each method builds its own formatter and Calendar, so calls
 * share no state. Parse failures are handled per method: some throw ParseException, some return an
 * empty string or null, getFommateDate returns its input, and getWeek falls back to today.
 */
package com.lanbero.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间助手类
 */

public class DateTimeUtil {
    /***
     * 确定日期是否是今日
     *
     * @param dateStr
     * @return
     */
    public static boolean isToday(String dateStr, String fmt) throws ParseException {
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH) + 1;
        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat fmtObj = new SimpleDateFormat(fmt);
        Calendar pre = Calendar.getInstance();
        // A string that does not match fmt throws ParseException to the caller.
        Date predate = fmtObj.parse(dateStr);
        pre.setTime(predate);
        int preYear = pre.get(Calendar.YEAR);
        int preMonth = pre.get(Calendar.MONTH) + 1;
        int preDay = pre.get(Calendar.DAY_OF_MONTH);
        // Only the year, month and day fields are compared, so 00:00 and 23:59 of the current day
        // both count as today.
        if (currentYear == preYear && currentMonth == preMonth
                && currentDay == preDay) {
            return true;
        }
        return false;
    }

    /**
     * 当前时间是否超过两个小时
     *
     * @param dateStr
     * @return
     */
    public static boolean isTwoHourAfter(String dateStr, String fmt) throws ParseException {
        // Stays false for a null dateStr, because the NullPointerException from replace is caught;
        // a parse failure still throws ParseException.
        boolean result = false;
        try {
            // Turns an ISO-style "T" separator into a space before parsing, so the string can
            // match a pattern that uses a space there.
            dateStr = dateStr.replace("T", " ");
            SimpleDateFormat fmtObj = new SimpleDateFormat(fmt);
            Date startDate = fmtObj.parse(dateStr);
            Date date = new Date();
            long diff = date.getTime() - startDate.getTime();
            long seconds = (diff / 1000);
            // Dividing seconds by 3600 gives whole hours despite the name, e.g. 7300 s gives 2, so
            // 2 h 1 min 40 s passes; a date in the future gives a negative value and false.
            long minutes = seconds / 3600;
            if (minutes >= 2) {//超过两个小时
                result = true;
            }
        } catch (NullPointerException npe) {
        }
        return result;
    }

    /**
     * 当前时间是否为白天（目前始终返回 true）
     *
     * @return
     */
    public static boolean isDay() {
        Calendar currentDate = Calendar.getInstance();
        Calendar start_date = Calendar.getInstance();
        return true;
    }

    /**
     * 格式化日期 为 几小时(天)前 已刷新
     *
     * @param
     */
    public static String timeAgo(String dateStr) {
        long time = 0L;
        // 把时间格式字符串转成时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        time = d.getTime();
        // 毫秒ms
        long diff = new Date().getTime() - time;
        // sec keeps its sign while min, hour and day are made absolute, so a date in the future
        // gives negative sec and is caught by the first check as 刚刚.
        long sec = diff / 1000;
        long min = Math.abs(sec / 60);
        long hour = Math.abs(min / 60);
        long day = Math.abs(hour / 24);

        if (sec <= 15) return "刚刚";
        if (sec < 60) return sec + "秒前";
        if (sec < 120) return "1分钟前";
        // Thresholds are checked in order, e.g. 5,400,000 ms gives sec 5400 and min 90, so it
        // skips the minute branch and returns 1小时前.
        if (min < 60) return min + "分钟前";
        if (min < 120) return "1小时前";
        if (hour < 24) return hour + "小时前";
        // Any gap of 24 to 47 hours reads as 昨天, whatever calendar day it fell on.
        if (hour < 48) return "昨天";
        // Example: 50 hours gives day 2 and "2天前"; 30 days or more falls through to the absolute
        // date.
        if (day < 30) return day + "天前";
        return new SimpleDateFormat("yyyy年MM月dd日").format(d);
    }

    /***
     * 根据规则判断返回 日期字符串
     *
     * @param dateStr
     * @return
     */
    public static String smartStrTime(String dateStr) {
        Date date = null;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = fmt.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH) + 1;
        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String str = "";
        Calendar yesterday = Calendar.getInstance();
        // add rolls across month and year boundaries, so on March 1 yesterday is the last day of
        // February.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (currentYear == year && currentMonth == month && currentDay == day) {
            // The current day gives an empty prefix, so the result starts with a space, e.g. "
            // 14:05".
            str = "";
        } else if (yesterday.get(Calendar.YEAR) == year && yesterday.get(Calendar.MONTH) + 1 == month
                && yesterday.get(Calendar.DAY_OF_MONTH) == day) {
            str = "昨天";
        } else if (currentYear == year) {
            // Month and day are not zero-padded, e.g. "3月5日 14:05" in the current year.
            str = String.format("%s月%s日", month, day);
        } else {
            str = String.format("%s年%s月%s日", year, month, day);
        }
        return str + " " + new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * 判断 时间格式类型
     *
     * @param dateStr
     * @param fmt
     * @return
     */
    public static String timeAgo(String dateStr, String fmt) {
        // Uses the same thresholds as the single-argument timeAgo but parses with the caller's
        // pattern, and its labels for one hour and one day differ (一小时前, 一天前).
        long time = 0L;
        // 把时间格式字符串转成时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        Date d = null;
        try {
            d = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        time = d.getTime();
        // 毫秒ms
        long diff = new Date().getTime() - time;
        long sec = diff / 1000;
        long min = Math.abs(sec / 60);
        long hour = Math.abs(min / 60);
        long day = Math.abs(hour / 24);

        if (sec <= 15) return "刚刚";
        if (sec < 60) return sec + "秒前";
        if (sec < 120) return "1分钟前";
        if (min < 60) return min + "分钟前";
        if (min < 120) return "一小时前";
        if (hour < 24) return hour + "小时前";
        if (hour < 48) return "一天前";
        if (day < 30) return day + "天前";
        return new SimpleDateFormat("yyyy年MM月dd日").format(d);
    }

    /**
     * Returns milliseconds since the epoch for the parsed date; a mismatch with fmt throws
     * ParseException.
     */
    public static long getTimeStamp(String dateStr, String fmt) throws ParseException {
        SimpleDateFormat fmtObj = new SimpleDateFormat(fmt);
        Date date = fmtObj.parse(dateStr);
        long ldate = date.getTime();
        return ldate;
    }

    /**
     * 获取近期几个月份集合
     * example:
     * #String[] months = DateTimeUtil.getLastFewMonth(3, "yyyy-MM");
     * #返回从当前月起往前的3个月份
     *
     * @param month int
     * @return String[]
     */
    public static String[] getLastFewMonth(int month, String fmt) {
        // A count of 0 returns an empty array; a negative count throws NegativeArraySizeException
        // before the try block.
        String[] months = new String[month];
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            // Moving to day 1 first stops month steps from spilling over, e.g. the 31st moved into
            // a 30-day month would roll into the next month.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            // Steps one month ahead so the first decrement in the loop lands on the current month.
            // In May with month 3 the result is May, April, March; a January decrement to -1 is
            // normalised by the lenient Calendar into December of the previous year.
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
            for (int i = 0; i < months.length; i++) {
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
                String date = sdf.format(cal.getTime());
                months[i] = date;
            }
            return months;
        } catch (Exception e) {
            e.printStackTrace();
            return months;
        }
    }

    /**
     * 获取指定日期N天后的日期
     *
     * @param date
     * @param dayAfter
     * @return
     */
    public static Date getDateAfter(Date date, int dayAfter) {
        // 取时间
        Calendar nowDate = Calendar.getInstance();
        // Setting DATE past the month's end relies on lenient Calendar normalisation, e.g. January
        // 30 plus 5 gives February 4; a negative dayAfter moves back.
        nowDate.setTime(date);
        // 把日期往后增加N天.整数往后推,负数往前移动
        nowDate.set(Calendar.DATE, nowDate.get(Calendar.DATE) + dayAfter);
        return nowDate.getTime();
    }

    /**
     * 获取指定日期N个月后的日期
     *
     * @param date
     * @param monthAfter
     * @return
     */
    public static Date getMonthAfter(Date date, int monthAfter) {
        // 取时间
        Calendar nowDate = Calendar.getInstance();
        // add clamps the day to the target month's length, e.g. January 31 plus one month gives
        // the last day of February.
        nowDate.setTime(date);
        // 把日期往后增加N个月.整数往后推,负数往前移动
        nowDate.add(Calendar.MONTH, monthAfter);
        return nowDate.getTime();
    }

    /**
     * 取星期
     *
     * @param date 若要获取当前系统日期前一个星期：这里只需要把时间改一改就行。
     * @return
     */
    public static String getWeek(String date) {
        String Week = "星期";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // On a parse failure c keeps the current time, so the weekday of today is returned
            // instead.
            c.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar numbers Sunday as 1 through Saturday as 7, giving 星期天 to 星期六.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }

    /**
     * 按规则取当前时间
     *
     * @param fmt 规则
     * @return
     */
    public static String getCurrTime(String fmt) {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(fmt);
        String dateStr = dateFormat.format(now);
        return dateStr;
    }

    /**
     * Defaults to the same "yyyy-MM-dd HH:mm:ss" pattern that timeAgo and smartStrTime parse.
     */
    public static String getCurrTime() {
        return getCurrTime("yyyy-MM-dd HH:mm:ss");
    }

    /***
     * 时间 转换
     * 按 format 为<br>
     * yyyy 年
     * MM 月
     * dd 日
     * HH 小时
     * mm 分钟
     * ss 秒
     * <p/>
     * SS 毫秒
     * <p/>
     * 转换时间戳为时间
     *
     * @param timeStamp
     * @param format
     * @return
     */
    public static String timeStampToString(long timeStamp, String format) {
        // An invalid pattern makes the SimpleDateFormat constructor throw, which is caught and
        // turned into an empty string.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // format accepts the long, boxed as a Number, as milliseconds since the epoch.
            String d = sdf.format(timeStamp);
            return d;
        } catch (Exception ex) {
            return "";
        }
    }

    public static String timeStampToString(long timeStamp) {
        return timeStampToString(timeStamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 判断 Year-Month 天数是多少天
     * int dayOfMonth = GetDaysInMonth(2004,2); return 29;
     *
     * @param Year
     * @param Month
     * @return
     */
    public static int GetDaysInMonth(int Year, int Month) {
        // Remains 0 when Month is outside 1–12, because the array index exception is caught.
        int dayOfMonth = 0;
        try {
            int[] day = new int[12];
            day[0] = 31;
            day[1] = 28;
            day[2] = 31;
            day[3] = 30;
            day[4] = 31;
            day[5] = 30;
            day[6] = 31;
            day[7] = 31;
            day[8] = 30;
            day[9] = 31;
            day[10] = 30;
            day[11] = 31;
            if (2 == Month) {
                // Gregorian leap rule: 2004 and 2000 give 29, 1900 gives 28.
                if (Year % 4 == 0 && Year % 100 != 0 || Year % 400 == 0)
                    dayOfMonth = 29;
                else
                    dayOfMonth = 28;
            } else
                dayOfMonth = day[Month - 1];
        } catch (Exception e) {
        }
        return dayOfMonth;
    }

    /***
     * 格式化日期显示
     * 如from = yyyyy-MM-dd to yyyyMMdd
     *
     * @param datestr
     * @param from
     * @param to
     * @return
     */
    public static String getFommateDate(String datestr, String from,
                                        String to) {
        SimpleDateFormat sdf = new SimpleDateFormat(from);
        SimpleDateFormat sd = new SimpleDateFormat(to);
        try {
            return sd.format(sdf.parse(datestr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, returning the input unchanged.
        return datestr;
    }

    /**
     * 比较两个date 大小
     *
     * @param d1 date1
     * @param d2 date2
     * @return 若d1>d2 返回大于0的数, d1<d2 返回小于0的数，相同返回 0
     */
    public static int compareDate(Date d1, Date d2) {
        int result = 0;
        // If either date is null the result is 0, the same as for equal dates.
        if (d1 != null && d2 != null) {
            result = d1.compareTo(d2);
        }
        return result;
    }

    /***
     * 格式话日期
     *
     * @param date
     * @param fmt
     * @return
     */
    public static String dateToString(Date date, String fmt) {
        // Returns an empty string when formatting throws, e.g. for a null date or an invalid
        // pattern.
        String result = "";
        try {
            result = new SimpleDateFormat(fmt).format(date);
        } catch (Exception e) {
        }
        return result;
    }

    public static Date strToDate(String str, String fmt) {
        // Returns null when the pattern is invalid or the string does not parse.
        Date result = null;
        try {
            result = new SimpleDateFormat(fmt).parse(str);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 毫秒日期转换为时分秒
     *
     * @param datetimestamp 毫秒
     * @return 时分秒
     */
    public static String strToTime(long datetimestamp) {
        // Example: 3,725,000 ms gives ss 3725, hours 1, minutes 2, seconds 5, so "1小时2分钟5秒"; zero
        // parts are left out and under one second gives "".
        long ss = datetimestamp / 1000;
        int hours = (int) (ss / 3600);
        int minutes = (int) (ss - hours * 3600) / 60;
        long seconds = ss - hours * 3600 - minutes * 60;
        String time = "";
        if (hours > 0) {
            time += hours + "小时";
        }
        if (minutes > 0) {
            time += minutes + "分钟";
        }
        if (seconds > 0) {
            time += seconds + "秒";
        }
        return time;
    }

    public static String strToTime2(long datetimestamp) {
        long ss = datetimestamp / 1000;
        int hours = (int) (ss / 3600);
        int minutes = (int) (ss - hours * 3600) / 60;
        long seconds = ss - hours * 3600 - minutes * 60;
        String time = "";
        // Parts are not zero-padded, so 3,725,000 ms gives "1:2:5"; each check passes for any
        // non-negative part.
        if (hours >= 0) {
            time += hours + ":";
        }
        if (minutes >= 0)
            time += minutes + ":";
        if (seconds >= 0)
            time += seconds;
        return time;
    }

    /**
     * 获取当前 时间戳
     *
     * @return
     */
    public static long getCurrentTimeStamp() {
        Date date = new Date();
        long s = date.getTime();
        return s;
    }

    //获取当前秒数时间戳
    public static int getCurrentSecondTimeStamp() {
        // Truncates milliseconds to whole seconds before narrowing to int.
        int timestamp = (int) (getCurrentTimeStamp() / 1000);
        return timestamp;
    }

}
