/*
 * Copies whole files to and from byte arrays. fileToByteArray checks that the file exists and
 * reads it in 1 KB chunks through a buffered stream into a ByteArrayOutputStream presized to the
 * file length. It closes the input in finally whether or not reading fails. buildFileByByteArray
 * creates the file if needed and writes the whole array in one call, replacing any existing
 * content.
 */
package com.lanbero.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtil {
    /**
     * file to byte[]
     *
     * @param filePath
     * @return
     * @throws IOException
     */
    public static byte[] fileToByteArray(String filePath) throws IOException {
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len = 0;
            // read returns -1 at end of file, and each chunk may be shorter than 1024 bytes, so
            // only len bytes are copied.
            while (-1 != (len = in.read(buffer, 0, buf_size))) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrows after printing so the caller still sees the failure.
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            bos.close();
        }
    }

    /**
     * 根据byte数组，生成文件
     */
    public static void buildFileByByteArray(String filePath, byte[] bfile) throws IOException {

        File file = new File(filePath);
        // The false result for an existing file is ignored; a missing parent directory makes this
        // throw IOException.
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(bfile);
        } finally {
            fos.close();
        }
    }
}
