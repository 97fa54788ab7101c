/*
 * Storage locations are resolved through the application context on every call, preferring
 * app-specific external storage and falling back to internal storage when the external directory
 * is unavailable. Written files go under "image" or "video" folders of the cache, named after the
 * current time in milliseconds; dir() creates each folder as it is looked up. Cache size and
 * clearing walk the cache tree recursively, counting or deleting children before their folder.
 */
package eagle.xiaoxing.expert.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.StatFs;

import eagle.xiaoxing.expert.application.MzApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;

/**
 * Files of the app: downloads (app-specific external storage, else internal) and a cache (the
 * external cache dir, else the internal one) for images and compressed videos.
 */
public class FileUtils {

    private static Context context() {
        return MzApplication.getAppContext();
    }

    /**
     * Creates the folder and its parents on every call; the mkdirs result is not checked (it is
     * false when the folder already exists), so the File is returned either way.
     */
    private static File dir(File base, String name) {
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }

    public static File getDownloadDir() {
        // getExternalFilesDir returns null when shared storage is not available, which is what the
        // fallback to getFilesDir covers.
        File base = context().getExternalFilesDir(null);
        return dir(base != null ? base : context().getFilesDir(), "download");
    }

    private static File getCacheDir() {
        File base = context().getExternalCacheDir();
        return base != null ? base : context().getCacheDir();
    }

    /**
     * Writes the bitmap as a JPEG into the cache: name.jpg, or a time-stamped name when name is
     * null. recycle frees the bitmap afterwards. Null when there is no bitmap or the write fails.
     */
    public static File saveBitmap(Bitmap bitmap, String name, boolean recycle) {
        if (bitmap == null) return null;
        // A given name overwrites any earlier file of that name; unnamed saves in the same
        // millisecond share "IMG_<millis>.jpg" and the later one wins.
        File file = new File(dir(getCacheDir(), "image"), (name != null ? name : "IMG_" + System.currentTimeMillis()) + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on success and on the IOException path alike, so with recycle true the bitmap
            // is freed even when null is returned and must not be used afterwards.
            if (recycle) bitmap.recycle();
        }
        return file;
    }

    /**
     * A file:// Uri gives its file; any other (content://) is copied into the cache. Null when it
     * can't be read.
     */
    public static File getFileFromUri(Uri uri) {
        if (uri == null) return null;
        // A file Uri is turned into a File without checking that it exists or can be read.
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        // The copy always gets a .jpg name, whatever type the content actually is.
        File file = new File(dir(getCacheDir(), "image"), "URI_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException | SecurityException e) {
            // Removes a partly written copy so the cache never keeps a truncated file.
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * Opens the connection on the calling thread, so this must not run on the main thread; a
     * malformed URL is an IOException and gives null, and decodeStream gives null for data it
     * cannot decode.
     */
    public static Bitmap getBitmapFromUrl(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Only the path is made (the folder is created, the file is not); the compressor writes to it.
     */
    public static String newVideoOutputPath() {
        return new File(dir(getCacheDir(), "video"), "VID_" + System.currentTimeMillis() + ".mp4").getPath();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /**
     * A directory or a missing file counts as 0.
     */
    public static long getFileSize(File file) {
        return file.isFile() ? file.length() : 0;
    }

    public static long getAvailableSpace() {
        return new StatFs(getDownloadDir().getPath()).getAvailableBytes();
    }

    public static long getCacheSize() {
        return sizeOf(getCacheDir());
    }

    public static void clearCache() {
        File[] files = getCacheDir().listFiles();
        // Empties the cache but keeps the cache folder itself.
        if (files != null) for (File f : files) delete(f);
    }

    private static long sizeOf(File f) {
        File[] files = f.listFiles();
        // listFiles is null for a plain file, the recursion's leaf, whose length is counted; a
        // cache holding a.jpg (10 B) and video/b.mp4 (20 B) totals 30.
        if (files == null) return f.length();
        long size = 0;
        for (File c : files) size += sizeOf(c);
        return size;
    }

    private static void delete(File f) {
        File[] files = f.listFiles();
        // Children go first because File.delete fails on a folder that is not empty.
        if (files != null) for (File c : files) delete(c);
        f.delete();
    }

    /**
     * e.g. 512 -> "512B", 1536 -> "1.5KB", 3145728 -> "3.0MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB"};
        double s = size / 1024.0;
        int i = 0;
        // Division stops at GB: 2 TB gives s = 2048 after two divisions and prints "2048.0GB".
        while (s >= 1024 && i < units.length - 1) {
            s /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", s, units[i]);
    }
}
