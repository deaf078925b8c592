/*
 * Filesystem helpers that sum the file sizes in a directory tree, format a byte count for display,
 * and empty a directory recursively.
 */
package io.viva.meowshow.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    // 递归计算目录大小
    public static long getDirSize(File dir) throws Exception {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for a plain file or an unreadable directory; a file then counts
        // its own length and anything else counts 0.
        if (files == null) {
            return dir.isFile() ? dir.length() : 0;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                size += getDirSize(file);
            } else {
                size += file.length();
            }
        }
        return size;
    }

    // 转换为B、KB、MB、GB
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // The thresholds are powers of 1024, and all of them fit in an int. For example, 1536
        // takes the KB branch and gives 1.50KB, while any count below 1024 is shown raw with no
        // decimals.
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format((double) size / (1024 * 1024)) + "MB";
        } else {
            return df.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
    }

    // 删除目录下的所有内容，目录本身保留；若是文件则直接删除
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        boolean result = true;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // The non-short-circuit &= keeps deleting after a failure. A subdirectory is
                    // emptied first because File.delete removes only empty directories.
                    result &= deleteFile(f.getAbsolutePath());
                    result &= f.delete();
                } else {
                    result &= f.delete();
                }
            }
        }
        return result;
    }
}
