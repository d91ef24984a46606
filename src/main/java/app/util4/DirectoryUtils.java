/*
 * Resolves and caches app storage directory paths by numeric type. getDirectory reads
 * directoryCache and, on a miss, runs initDirectories once before reading again. initDirectories
 * fills only those of keys 1 to 3 that are still missing, and only when StorageChecker.isAvailable
 * returns true.
 */
package app.util4;

import storage.StorageChecker;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

public abstract class DirectoryUtils {

    /**
     * Keys are boxed Integer types and values are path strings.
     */
    public static final HashMap directoryCache = new HashMap();

    public static String getDirectory(int type, Context context) {
        String dir = (String) directoryCache.get(type);

        if(dir == null) {
            initDirectories(context);
            dir = (String) directoryCache.get(type);
        }

        // Still null when storage is unavailable or type is not 1, 2 or 3. In that case every
        // later call for that type runs initDirectories again.
        return dir;
    }

    // Keys: 1 = pictures, 2 = movies, 3 = music; each falls back to the cache directory
    public static void initDirectories(Context context) {
        if(StorageChecker.isAvailable(context)) {
            String dir;

            // An entry that is already present is left as is, so a stored path is not re-checked
            // on later calls.
            if(directoryCache.get(1) == null) {
                File imagesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                if(imagesDir == null || !imagesDir.exists()) {
                    dir = context.getCacheDir().getPath();
                }
                else {
                    dir = imagesDir.getPath();
                }

                directoryCache.put(1, dir);
            }

            if(directoryCache.get(2) == null) {
                File videosDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);

                if(videosDir == null || !videosDir.exists()) {
                    dir = context.getCacheDir().getPath();
                }
                else {
                    dir = videosDir.getPath();
                }

                directoryCache.put(2, dir);
            }

            if(directoryCache.get(3) == null) {
                File voicesDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

                if(voicesDir == null || !voicesDir.exists()) {
                    dir = context.getCacheDir().getPath();
                }
                else {
                    dir = voicesDir.getPath();
                }

                directoryCache.put(3, dir);
            }
        }
    }
}
