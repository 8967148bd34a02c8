/*
 * File helpers for readable sizes, for app-specific cache, Pictures and Podcasts directories, and
 * for recursive delete and size. Each directory getter prefers external storage when it is
 * mounted. If the Context returns null there, it falls back to a hand-built Android/data/<package>
 * path; without external storage it uses internal storage. It creates the directory before
 * returning its absolute path.
 */
package info.cd120.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    public static String formatFileSize(long size) {

        StringBuilder buffer = new StringBuilder();

        // The #.00 pattern always prints two decimals, and values reaching it are at least 1. For
        // example, 1536 bytes gives 1536 / 1024 = 1.5, printed as 1.50 KB.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024L) {
            buffer.append(size).append(" B");
        } else if (size < 1024L * 1024L) {
            buffer.append(df.format((double) size / 1024.0)).append(" KB");
        } else if (size < 1024L * 1024L * 1024L) {
            // Megabytes are labelled M rather than MB: 1572864 bytes prints 1.50 M.
            buffer.append(df.format((double) size / 1024.0 / 1024.0)).append(" M");
        } else {
            buffer.append(df.format((double) size / 1024.0 / 1024.0 / 1024.0)).append(" GB");
        }
        return buffer.toString();
    }

    /**
     * 获取App缓存文件地址
     *
     * @param context Context
     * @return 缓存文件地址
     */
    public static String getCacheDirectory(Context context) {
        File cacheDir;

        if (isExternalStorageMounted()) {
            cacheDir = context.getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + File.separator
                        + "Android"
                        + File.separator
                        + "data"
                        + File.separator
                        + context.getPackageName()
                        + File.separator
                        + "cache");
            }
        } else {
            cacheDir = new File(context.getCacheDir().getAbsolutePath());
        }

        if (!cacheDir.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            cacheDir.mkdirs();
        }
        return cacheDir.getAbsolutePath();
    }

    /**
     * 外部存储是否可用
     *
     * @return true：可用，false：不可用
     */
    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 递归删除文件夹下文件夹
     *
     * @param dir File：要删除的文件目录
     * @return true：删除成功，false：删除失败
     */
    public static boolean deleteRecursively(File dir) {
        // Children are removed depth-first before the directory itself, since delete only removes
        // an empty directory. The first failure returns false at once, leaving later entries in
        // place.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // list returns null when the directory cannot be read, which counts as failure.
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Also the route for plain files, and for a path that does not exist, where delete returns
        // false.
        return dir.delete();
    }

    /**
     * 递归求取文件夹的大小
     *
     * @param file File
     * @return 文件夹大小
     */
    public static long getDirSize(File file) {
        //判断是否为目录
        if (file.isDirectory()) {
            //如果是目录则递归计算其内容的总大小
            long size = 0;
            // An unreadable or empty directory adds 0; the total is the sum of the lengths of the
            // regular files underneath.
            File[] childrenFiles = file.listFiles();
            if (childrenFiles == null || childrenFiles.length <= 0) {
                return size;
            }
            for (File childFile : childrenFiles) {
                size += getDirSize(childFile);
            }
            return size;
        } else {
            //如果是文件则直接返回其大小
            return file.length();
        }
    }

    /**
     * 获取图片缓存的文件夹地址
     *
     * @param context Context
     * @return 图片缓存文件夹地址
     */
    public static String getPicturesDirectory(Context context) {
        File picturesDir;

        if (isExternalStorageMounted()) {
            picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (picturesDir == null) {
                picturesDir = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "Android"
                        + File.separator + "data" + File.separator
                        + context.getPackageName() + File.separator + "files"
                        + File.separator + Environment.DIRECTORY_PICTURES);
            }
        } else {
            // getFilesDir is concatenated through its string form to build the Pictures
            // subdirectory path.
            picturesDir = new File(context.getFilesDir() + File.separator + Environment.DIRECTORY_PICTURES);
        }

        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        return picturesDir.getAbsolutePath();
    }

    /**
     * 获取Podcast缓存文件夹地址
     *
     * @param context Context
     * @return Podcast缓存文件夹地址
     */
    public static String getPodcastsDirectory(Context context) {
        File podcastsDir;
        if (isExternalStorageMounted()) {
            // Same lookup order as getPicturesDirectory, using the Podcasts standard directory.
            podcastsDir = context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS);
            if (podcastsDir == null) {
                podcastsDir = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "Android"
                        + File.separator + "data" + File.separator
                        + context.getPackageName() + File.separator + "files"
                        + File.separator + Environment.DIRECTORY_PODCASTS);
            }
        } else {
            podcastsDir = new File(context.getFilesDir() + File.separator + Environment.DIRECTORY_PODCASTS);
        }

        if (!podcastsDir.exists()) {
            podcastsDir.mkdirs();
        }
        return podcastsDir.getAbsolutePath();
    }

}
