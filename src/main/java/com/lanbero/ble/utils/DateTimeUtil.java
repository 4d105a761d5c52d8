/*
 * Static helpers that parse, format and compare date-time strings with SimpleDateFormat and
 * Calendar, using the device's default time zone and locale wherever calendar fields are read or
 * written. Several methods turn a parsed moment into Chinese display text, either relative to the
 * current clock (timeAgo, smartStrTime) or as durations and weekday names. Each call builds its
 * own formatter, so no state is shared between calls. A parse failure is thrown to the caller,
 * logged and mapped to an empty string, or turned into null, depending on the method.
 */
package com.lanbero.ble.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

	/**
	 * 判断是否是今天
	 *
	 * @param date
	 * @return 是否
	 */
	public static boolean isToday(String date, String format) throws ParseException {
		// 当前的年月日
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH) + 1;
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

		// 传参的年月日
		calendar.setTime(new SimpleDateFormat(format).parse(date));
		// The same Calendar is reused for the parsed date only after the current fields are read,
		// so the order of these two blocks matters.
		int dateYear = calendar.get(Calendar.YEAR);
		int dateMonth = calendar.get(Calendar.MONTH) + 1;
		int dateDay = calendar.get(Calendar.DAY_OF_MONTH);

		// Only year, month and day are compared, so any time on the current calendar date counts
		// as today. A ParseException from a mismatched pattern propagates to the caller.
		return currentYear == dateYear && currentMonth == dateMonth && currentDay == dateDay;

	}

    public static boolean isTwoHourAfter(String time,String format) throws ParseException {
        boolean res = false;
        try {
            // A "T" separator, as in ISO-style timestamps, becomes a space before parsing, so the
            // format pattern must use a space between date and time.
            time = time.replace("T"," ");
            SimpleDateFormat df = new SimpleDateFormat(format);
            // 获取创建时间
            Date date = df.parse(time);
            long ts = new Date().getTime() - date.getTime();
            // Integer division truncates to whole hours: an age of 1 h 59 min gives 1 and returns
            // false, 2 h 0 min gives 2 and returns true. A time in the future gives a negative
            // value and also returns false.
            long diff = ts / 1000 / 3600;
            if (diff >= 2) {
                res =  true;
            }
        } catch (NullPointerException ignored) {
        }
        return res;
    }

	public static boolean isDay(){
		Calendar cal = Calendar.getInstance();

		Calendar c = Calendar.getInstance();

		return true;
	}

	/**
	 * 获取指定时间与当前时间的相隔时间
	 *
	 * @param time 时间
	 * @return string
	 */
	public static String timeAgo(String time) {
		Date then = null;
		try {
			// Input must match yyyy-MM-dd HH:mm:ss. On a parse failure the stack trace is logged
			// and an empty string is returned instead of throwing.
			then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		long thenLong = then.getTime();
		//当前时间
		Date now = new Date();
		long ctimeL = now.getTime();
		// 计算时间差，单位为秒
		long sec = (ctimeL - thenLong) / 1000;
		// 计算时间差，单位为分
		long min = Math.abs(sec / 60);
		// 计算时间差，单位为小时
		long hour = Math.abs(min / 60);
		// 计算时间差，单位为天
		long day = Math.abs(hour / 24);
		// Branches test elapsed seconds first, then truncated minutes, hours and days. Examples:
		// 40 s gives "40秒前", 90 s gives "1分钟前", 125 min gives "2小时前", 30 h gives "昨天", and 45 days
		// falls through to the full date. A time in the future makes sec negative and lands in the
		// first branch.
		if (sec <= 15) {
			return "刚刚";
		} else if (sec < 60) {
			return sec + "秒前";
		} else if (sec < 60 * 2) {
			return "1分钟前";
		} else if (min < 60) {
			return min + "分钟前";
		} else if (min < 60 * 2) {
			return "1小时前";
		} else if (hour < 24) {
			return hour + "小时前";
		} else if (hour < 48) {
			return "昨天";
		} else if (day < 30) {
			return day + "天前";
		} else {
			return new SimpleDateFormat("yyyy年MM月dd日").format(then);
		}

	}

	/**
	 * 将时间转为智能描述：今天只显示时分，昨天显示"昨天"，今年显示月日，否则显示年月日
	 *
	 * @param time 时间，格式为yyyy-MM-dd HH:mm:ss
	 * @return 时间描述
	 */
	public static String smartStrTime(String time) {
		String dateStr = "";
		Date then;
		try {
			then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		// 当前的年月日
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH) + 1;
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

		// 传参的年月日
		calendar.setTime(then);
		int dateYear = calendar.get(Calendar.YEAR);
		int dateMonth = calendar.get(Calendar.MONTH) + 1;
		int dateDay = calendar.get(Calendar.DAY_OF_MONTH);

		// Yesterday comes from Calendar.add, which rolls month and year, so on the first of a
		// month the previous month's last day is matched.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		if (currentYear == dateYear && currentMonth == dateMonth && currentDay == dateDay) {
			// For today the date part is empty, so the result is just the time after a leading
			// space, e.g. " 09:05".
			dateStr = "";
		} else if (yesterday.get(Calendar.YEAR) == dateYear && yesterday.get(Calendar.MONTH) + 1 == dateMonth && yesterday.get(Calendar.DAY_OF_MONTH) == dateDay) {
			dateStr = "昨天";
		} else if (currentYear == dateYear) {
			// Same year but not today or yesterday gives e.g. "3月7日 09:05". Month and day are not
			// zero-padded here, unlike the HH:mm part.
			dateStr = String.format("%s月%s日", dateMonth, dateDay);
		} else {
			dateStr = String.format("%s年%s月%s日", dateYear, dateMonth, dateDay);
		}
		return dateStr + " " + new SimpleDateFormat("HH:mm").format(then);
	}

	/**
	 * 获取与此刻时间的差
	 *
	 * @param time
	 * @param fmt
	 * @return
	 */
	public static String timeAgo(String time, String fmt) {
		Date then;
		try {
			// Uses the same thresholds as the single-argument timeAgo, but the caller supplies the
			// pattern. The one-hour and one-to-two-day cases read "一小时前" and "一天前" instead of
			// "1小时前" and "昨天".
			then = new SimpleDateFormat(fmt).parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		long thenLong = then.getTime();
		//当前时间
		Date now = new Date();
		long ctimeL = now.getTime();
		// 计算时间差，单位为秒
		long sec = (ctimeL - thenLong) / 1000;
		// 计算时间差，单位为分钟
		long min = Math.abs(sec / 60);
		// 计算时间差，单位为小时
		long hour = Math.abs(min / 60);
		// 计算时间差，单位为天
		long day = Math.abs(hour / 24);
		if (sec <= 15) {
			return "刚刚";
		} else if (sec < 60) {
			return sec + "秒前";
		} else if (sec < 60 * 2) {
			return "1分钟前";
		} else if (min < 60) {
			return min + "分钟前";
		} else if (min < 60 * 2) {
			return "一小时前";
		} else if (hour < 24) {
			return hour + "小时前";
		} else if (hour < 48) {
			return "一天前";
		} else if (day < 30) {
			return day + "天前";
		} else {
			return new SimpleDateFormat("yyyy年MM月dd日").format(then);
		}

	}

	/**
	 * @param dateString
	 * @return 毫秒时间戳
	 */
	public static long getTimeStamp(String dateString, String format) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Returns epoch milliseconds. A string that doesn't match the pattern throws
		// ParseException to the caller.
		return sdf.parse(dateString).getTime();
	}

	/**
	 * 从当前月的第一天开始逐月往前移，得到最近若干个月
	 *
	 * @param countOfMonth 月数量
	 * @return 按指定格式输出的月份
	 */

	public static String[] getLastFewMonth(int countOfMonth, String format) {
		// A negative count throws NegativeArraySizeException here, outside the try; zero gives an
		// empty array.
		String[] res = new String[countOfMonth];
		try {
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			// The day is pinned to 1 before moving months, so the lenient Calendar can't roll
			// over, e.g. the 31st stepping into a 30-day month.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			// Stepping one month ahead first lets the loop decrement before formatting, so index 0
			// is the current month: in March with count 3 the result is March, February, January.
			calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
			for (int i = 0; i < countOfMonth; i++) {
				calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
				res[i] = sdf.format(calendar.getTime());
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return res;
		}
	}

	/**
	 * 获取指定日期后n天的日期
	 *
	 * @param date  日期
	 * @param after 后n天
	 * @return 日期
	 */
	public static Date getDateAfter(Date date, int after) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// A day past the month's length relies on Calendar's default lenient mode to roll over,
		// e.g. day 30 plus 5 in a 31-day month gives the 4th of the next month. A negative value
		// moves backwards the same way.
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + after);
		Date dDate = calendar.getTime();
		return dDate;
	}

	public static Date getMonthAfter(Date date, int after) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The day is clamped to the target month, so Jan 31 + 1 month gives Feb 28 in a non-leap year.
		calendar.add(Calendar.MONTH, after);
		Date dDate = calendar.getTime();
		return dDate;
	}

	/***
	 * 通过时间获取是星期几
	 *
	 * @param StrDate
	 * @return 星期几
	 */
	public static String getWeek(String StrDate) {
		String Week = "星期";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(StrDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 1 maps to "星期天" and 7 to "星期六".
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

	// 获取当前时间
	public static String getCurrTime(String format) {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	public static String getCurrTime() {
		// Uses the same yyyy-MM-dd HH:mm:ss pattern that the single-argument timeAgo and
		// smartStrTime parse.
		return getCurrTime("yyyy-MM-dd HH:mm:ss");
	}


	/**
	 * 将时间戳转为时间字符串
	 *
	 * @param format    时间格式
	 * @param timeStamp 毫秒时间戳
	 * @return 时间字符串
	 */
	public static String timeStampToString(long timeStamp, String format) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			// SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds, so the
			// long is formatted directly. An invalid pattern throws IllegalArgumentException,
			// which becomes an empty string.
			return sdf.format(timeStamp);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 将时间戳转为时间字符串
	 * <p>格式为yyyy-MM-dd HH:mm:ss</p>
	 *
	 * @param timeStamp 毫秒时间戳
	 * @return 时间字符串
	 */
	public static String timeStampToString(long timeStamp) {
		return timeStampToString(timeStamp, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 获取一个月的天数
	 *
	 * @param year
	 * @param month
	 * @return
	 */
	public static int GetDaysInMonth(int year, int month) {
		int MaxDay = 0;
		try {
			int[] monthDays = new int[12];
			monthDays[0] = 31;
			monthDays[1] = 28;
			monthDays[2] = 31;
			monthDays[3] = 30;
			monthDays[4] = 31;
			monthDays[5] = 30;
			monthDays[6] = 31;
			monthDays[7] = 31;
			monthDays[8] = 30;
			monthDays[9] = 31;
			monthDays[10] = 30;
			monthDays[11] = 31;
			// February follows the Gregorian leap rule: a year divisible by 4 but not by 100, or
			// divisible by 400, gives 29.
			if (2 == month) {
				if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
					MaxDay = 29;
				} else {
					MaxDay = 28;
				}
			} else {
				// Months are 1-based. A month outside 1–12 indexes past the array, and the caught
				// exception makes the method return 0.
				MaxDay = monthDays[month - 1];
			}
		} catch (Exception e) {
			MaxDay = 0;
		}
		return MaxDay;
	}

	/**
	 * 转换日期字符串的格式
	 *
	 * @param dateStr       日期字符串
	 * @param formatSrc    传入串格式 "yyyyMMdd","yyyy-MM-dd"
	 * @param formatExport 转化后串格式 "yyyy年MM月dd日"
	 * @return 转化后串
	 */
	public static String getFommateDate(String dateStr, String formatSrc, String formatExport) {
		SimpleDateFormat f2 = new SimpleDateFormat(formatSrc);
		SimpleDateFormat f = new SimpleDateFormat(formatExport);
		try {
			// On a parse failure the input string is returned unchanged, so the result alone
			// doesn't show whether conversion happened.
			dateStr = f.format(f2.parse(dateStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateStr;
	}

	/**
	 * 比较两个时间的先后
	 *
	 * @param d1
	 * @param d2
	 * @return -1 , 0 , 1;
	 */
	public static int compareDate(Date d1, Date d2) {
		//当前为小于0 ;  大于为大于零; 等于为0.
		if (d1 != null && d2 != null) {
			// Date.compareTo gives -1, 0 or 1 by millisecond value. A null on either side returns
			// 0, the same as equal dates.
			return d1.compareTo(d2);
		} else {
			return 0;
		}
	}

	/**
	 * 将日期转成文字描述
	 *
	 * @param date
	 * @param formatStr
	 * @return
	 */
	public static String dateToString(Date date, String formatStr) {
		String dateString = "";
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
			// Any exception, such as a null date or an invalid pattern, is swallowed and leaves
			// the empty string.
			dateString = dateFormat.format(date);
		} catch (Exception e) {
		}
		return dateString;
	}

	/**
	 * 将字符串转成日期
	 *
	 * @param date
	 * @param formatStr
	 * @return
	 */
	public static Date strToDate(String date, String formatStr) {
		Date dateTime = null;
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
			// Returns null when parsing fails or the pattern is invalid, so callers must check
			// before use.
			dateTime = dateFormat.parse(date);
		} catch (Exception e) {
		}
		return dateTime;
	}

	/**
	 * 毫秒转时分秒格式
	 *
	 * @param time
	 * @return
	 */
	public static String strToTime(long time) {
		// Milliseconds are truncated to whole seconds, then split: 3725000 ms gives 1 hour, 2
		// minutes, 5 seconds, shown as "1小时2分钟5秒". Zero parts are left out, so an input under one
		// second gives an empty string.
		time = time / 1000;
		int hour = (int) (time / 3600);
		long temp = time - hour * 3600;
		int min = (int) temp / 60;
		temp = temp - min * 60;
		String res = "";
		if (hour > 0) {
			res += hour + "小时";
		}

		if (min > 0) {
			res += min + "分钟";
		}

		if (temp > 0) {
			res += temp + "秒";
		}

		return res;
	}

	/**
	 * 毫秒转时分秒格式 时:分:秒
	 *
	 * @param time
	 * @return
	 */
	public static String strToTime2(long time) {
		// Same split as strToTime, but joined with colons and not zero-padded, so 3725000 ms gives
		// "1:2:5".
		time = time / 1000;
		int hour = (int) (time / 3600);
		long temp = time - hour * 3600;
		int min = (int) temp / 60;
		temp = temp - min * 60;
		String res = "";
		if (hour >= 0) {
			res += hour + ":";
		}

		if (min >= 0) {
			res += min + ":";
		}

		if (temp >= 0) {
			res += temp;
		}

		return res;
	}

	public static long getCurrentTimeStamp() {
		Date date = new Date();
		return date.getTime();
	}
	public static int getCurrentSecondTimeStamp() {
	    // Epoch milliseconds are divided by 1000, truncated, then narrowed to int.
	    return (int) (getCurrentTimeStamp()/1000);
    }
}
