/*
 * Appends timestamped "tag:message" lines to a text file under external storage, with one file per
 * yyyyMMdd time string. One shared instance formats each line on the caller's thread. It then
 * hands the write to one static background thread, which creates the folder and file if they are
 * missing and appends to the file. Nothing is logged below API 26.
 */
package com.lanbero.operator.log;

import android.os.Build;
import android.os.Environment;

import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.utils.MyTimeUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 输出到txt文件的日志类
 *
 */
public class LogTxt {

    /**
     * Created lazily by getInstance; because that method is synchronized, two threads cannot each
     * build an instance.
     */
    private static LogTxt instance;

    /**
     * Shared by all writes; with a single worker, no two appends touch the file at once.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private LogTxt() {
    }

    /**
     * 获取实例
     */
    public synchronized static LogTxt getInstance() {
        if (instance == null) {
            instance = new LogTxt();
        }
        return instance;
    }

    /**
     * 日志文件名（根据日期）
     */
    private String getLogFileName() {
        // Evaluated on every write, so the target file changes as soon as the formatted time
        // string changes.
        return MyTimeUtil.getCurrTime("yyyyMMdd") + ".txt";
    }

    /**
     * 获取绝对路径（如果不存在会自动创建，文件和目录）
     */
    private String getAbsoluteFilePath() {
        // The path is the external storage root, then lanbero/log/ and the app's package name; it
        // runs on the writer thread, inside each write task.
        String packageName = MyApplication.getInstance().getPackageName();
        String dirPath = Environment.getExternalStorageDirectory() + "/lanbero/log/" + packageName + "/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String filePath = dirPath + getLogFileName();
        File logFile = new File(filePath);
        // The file must exist first because outputLog opens it with APPEND alone, which does not
        // create it; if creation fails, that open throws and its IOException is printed.
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }

    private void outputLog(String tag, String msg) {
        // The timestamp is taken here, at call time, but the file it lands in is chosen later,
        // when the writer thread runs the task.
        final StringBuilder sbLog = new StringBuilder();
        sbLog
                .append(MyTimeUtil.getCurrTime())
                .append(" ")
                .append(tag)
                .append(":")
                .append(msg)
                .append("\n");
        // The write runs on a single background thread, in call order, so the caller never waits
        // on file I/O. Each call opens, appends to and closes the file.
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                Path path = Paths.get(getAbsoluteFilePath());
                try (BufferedWriter bw = Files.newBufferedWriter(path, StandardCharsets.UTF_8, StandardOpenOption.APPEND)) {
                    bw.write(sbLog.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 输出日志
     *
     * @param tag 日志tag
     * @param msg 日志内容
     */
    public void log(String tag, String msg) {
        // java.nio.file (Paths, Files) exists only from API 26, so on older devices this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            outputLog(tag, msg);
        }
    }
}
