/*
 * Resolves app-specific external storage paths and prepares content in them. It provides base
 * folders for themes, fonts and typefaces under the external files directory, a cache path,
 * copying of an asset into a folder, and unzipping an archive beside itself. The path helpers
 * build the Android/data/<package> path by hand when the system returns null. The copy and unzip
 * steps skip their work when their output is already present, so repeated calls do not redo it.
 */
package com.prilania.signaturedesign.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FileUtils {
    private static final String TAG = "FileUtils";


    //获取Caches缓存根目录路径
    public static String getExternalCacheDirectory(Context context, String fileName) {
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = context.getExternalCacheDir();
            if (file == null) {
                // The fallback rebuilds the usual app-specific cache location by hand when the
                // system returns null; fileName is appended below.
                file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache");
            }
        }
        // Null here only when external storage is not mounted, since the mounted branch always
        // ends with a non-null file; the result is then a relative path.
        if (file == null) {
            return "Android/data/" + context.getPackageName() + "/cache";
        } else {
            // Example: fileName "img" gives <cache dir>/img; an empty or null fileName returns the
            // cache directory itself.
            return TextUtils.isEmpty(fileName) ? file.getAbsolutePath() : file.getAbsolutePath() + "/" + fileName;
        }
    }

    /**
     * 获取Files缓存根目录
     */
    public static String getExternalFilesDirectory(Context context, String childDirectory) {
        File externalFilesDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The system resolves childDirectory inside the app's external files directory;
            // getThemeBasePath passes "theme", giving a path ending in files/theme.
            externalFilesDir = context.getExternalFilesDir(childDirectory);
            if (externalFilesDir == null) {
                externalFilesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/files/" + childDirectory);

            }
        }
        if (externalFilesDir == null) {
            return "Android/data/" + context.getPackageName() + "/files";
        } else {
            return externalFilesDir.getAbsolutePath();
        }
    }

    /**
     * 从Asset中复制文件
     *
     * @param context   上下文
     * @param assetName 文件名
     * @param ToPath    要存放的地方
     * @param theme     保存的文件名
     * @return 返回该文件的路径，失败返回 null
     */
    public static String copyThemeFromAssets(Context context, final String assetName,
                                              final String ToPath, final String theme) {
        File copiedFile;
        File file = new File(ToPath);
        // mkdir creates only the last path segment, so ToPath's parent must already exist;
        // otherwise the method logs and returns null.
        if (file.exists() || file.mkdir()) {
            String path = file.getAbsolutePath() + "/" + theme;
            copiedFile = new File(path);
            // An existing target is kept as it is and its path returned, so each name is copied at
            // most once and later changes to the asset are not picked up.
            if (!copiedFile.exists()) {
                // try-with-resources closes both streams even when reading or writing throws.
                try (InputStream is = context.getAssets().open(assetName);
                     FileOutputStream fos = new FileOutputStream(path)) {
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();//刷新缓冲区
                    Log.d(TAG, "[copyFileFromAssets] copy asset file: " + assetName + " to : " + path);
                    return copiedFile.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                Log.d(TAG, "[copyFileFromAssets] file is exist: " + copiedFile.getAbsolutePath());
                return copiedFile.getAbsolutePath();
            }
        } else {
            Log.d(TAG, "mkdir error: " + ToPath);
            return null;
        }
    }


    public static void unpackZip(String path) {
        try {

            String dirName = com.blankj.utilcode.util.FileUtils.getDirName(path);
            String nameNoEx = com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(path);
            // The archive is extracted into a folder beside it named after the file without its
            // extension, e.g. pack.zip goes to a folder named pack in the same directory.
            File file = new File(dirName + File.separator + nameNoEx);
            if (file.exists() && file.isDirectory() && file.listFiles() != null && file.listFiles().length > 0) { //避免重复解压
                Log.d(TAG, "unpackZip: 避免重复解压 , files = " + file.listFiles().length);
                return;
            }
            // An existing but empty folder does not count as unpacked, so extraction runs again
            // into it.
            List<File> files = ZipUtils.unzipFile(path, dirName + File.separator + nameNoEx);
            if (files != null) {
                Log.d(TAG, "unpackZip: " + files.size());
            } else {
                Log.e(TAG, "unpackZip: unpackZip error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getThemeBasePath(Context context){
        return getExternalFilesDirectory(context,"theme");
    }


    public static String getFontBasePath(Context context){
        return getExternalFilesDirectory(context,"font");
    }


    public static String getTypefaceBasePath(Context context) {
        return getExternalFilesDirectory(context, "typeface");

    }

    public static String getTypefacePath(Context context, String url) {
        // The file name is the MD5 hex string of url, so the same url always maps to the same file
        // and URL characters never reach the path.
        return getTypefaceBasePath(context) + File.separator + EncryptUtils.encryptMD5ToString(url);
    }
}
