/*
 * Works out and clears the size of the app's cache directories. getTotalCacheSize adds up
 * getFolderSize for the internal cache and, when external storage is mounted, for the external
 * cache, then getFormatSize turns the byte count into text. clearAllCache runs deleteDir on the
 * same two directories.
 */
package com.lc.card.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's caches: the internal cache directory and, when external storage
 * is mounted, the external one.
 */
public class DataCleanManager {

    /**
     * Total size of both caches, e.g. "0K", "12.5KB", "1.50MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getFolderSize then counts 0 for it.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Empties the directory's contents; the directory itself stays.
     */
    private static void deleteDir(File dir) {
        // A null or non-directory argument deletes nothing, the same guard as getFolderSize's null
        // check.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because a directory can only be deleted once it
                // is empty.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles gives null for a plain file, so a file counts as its own length and
            // anything else counts 0.
            return file.isFile() ? file.length() : 0;
        }
        for (File child : children) {
            // Sizes are summed by walking subdirectories; e.g. a 2048-byte file plus a folder
            // holding 1024 bytes gives 3072.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Divides by 1024 per unit step; e.g. 12800 bytes is 12.5 kB, which becomes "12.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Anything below 1024 bytes, 0 included, is shown as "0K".
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return BigDecimal.valueOf(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return BigDecimal.valueOf(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return BigDecimal.valueOf(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
