package co.dorrotro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;

import java.io.File;

/**
 * Utility methods for image file operations
 */
public final class ImageFileUtils {

    /**
     * Return the cache directory used to store temporary images
     *
     * @return the full path to the image cache directory, or null when there is no external cache
     */
    public static File getEddressCacheDir(final Context context) {
        // The external cache is checked first. With no external cache this returns null, even when
        // an internal cache exists.
        if (context != null && context.getExternalCacheDir() != null) {
            // The internal cache is used only when storage is not mounted and is also removable.
            final String cachePath =
                    Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                            || !Environment.isExternalStorageRemovable()
                            ? context.getExternalCacheDir().getPath()
                            : context.getCacheDir().getPath();

            // This only builds the path. The directory is not created here.
            return new File(cachePath + File.separator + "eddress");
        }
        return null;
    }

    /**
     * Tint a bitmap with a certain color
     *
     * @param bitmap the Bitmap to tint
     * @param color  the color to use
     * @return the tinted Bitmap
     */
    public static Bitmap tintBitmap(final Bitmap bitmap, final int color) {
        // bitmap a bit smaller than the original
        final Bitmap bmResult =
                Bitmap.createBitmap(bitmap.getWidth() - 1, bitmap.getHeight() - 1, Bitmap.Config.ARGB_8888);

        // A source width or height of 1 gives a zero size above, which createBitmap rejects.
        final Paint paint = new Paint();
        // SRC_IN keeps the source alpha and replaces every color, so transparent pixels stay
        // transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        final Canvas canvas = new Canvas(bmResult);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return bmResult;
    }

    /**
     * Delete a file, or a directory together with its contents
     *
     * @param dir the folder or file to delete
     * @return true if the file or the directory and all its contents could be deleted
     */
    public static boolean deleteRecursively(final File dir) {
        if (dir.isDirectory()) {
            for (final String child : dir.list()) {
                final boolean success = deleteRecursively(new File(dir, child));
                // Stops at the first failure, leaving the remaining children and this directory in
                // place.
                if (!success) {
                    return false;
                }
            }
            // The directory is deleted only after its children, because delete fails on a
            // non-empty directory.
            return dir.delete();
        }

        return dir.delete();
    }
}
