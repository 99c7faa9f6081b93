/*
 * Saves a bitmap as a JPEG at quality 80 inside a ".ndmc" folder and returns the file's absolute
 * path. When external storage is mounted, the folder sits at the external storage root. Otherwise
 * it comes from the app-private getDir. The file name is fixed once per instance, so repeated
 * calls on one instance overwrite the same file, while each new instance writes a separate one.
 */
package com.obmeno.citizen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache {

    private Context context;

    private String avatarFilename;

    public FileCache(Context context) {
        this.context = context;
        avatarFilename = "avatar";
        // Replaces the earlier "avatar" value, so the name is the construction time in
        // milliseconds, e.g. 12345 gives "12345.jpg".
        avatarFilename = System.currentTimeMillis() + ".jpg";
    }

    public String cacheBitmap(Bitmap bitmap) throws IOException {
        File cache;
        String filepath;
        // Only MEDIA_MOUNTED passes both checks, so this branch runs exactly when storage is
        // mounted writable.
        if(isExternalStorageWritable() && isExternalStorageReadable()) {
            File SDCardRoot = Environment.getExternalStorageDirectory();
             cache = new File(SDCardRoot.getAbsolutePath() + "/.ndmc");
            if (!cache.exists()) {
                // A failed mkdir is only logged; createNewFile below would then throw IOException
                // to the caller.
                if (cache.mkdir()) {
                    LogTag.d("Dir Created");
                }
                else {
                    LogTag.d("Dir failed to Create");
                }
            }
            filepath = cache.getAbsolutePath();
        } else {
            // getDir creates the directory when it is absent.
            cache = this.context.getDir(".ndmc",Context.MODE_PRIVATE);
            if(!cache.exists())
                cache.mkdir();
            filepath = cache.getAbsolutePath();
        }


        Log.d("File Path", filepath);
        File avatar = new File( filepath + "/" + avatarFilename);
        if(!avatar.exists())
            avatar.createNewFile();

        Log.d("File Path", avatar.getAbsolutePath());
        // Opening the stream truncates any earlier contents of the same file.
        FileOutputStream out = new FileOutputStream(avatar);

        try   {
            // A null bitmap throws here and is only printed, leaving an empty file whose path is
            // still returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch(NullPointerException e) {
            e.printStackTrace();
        }

        out.close();


        return avatar.getAbsolutePath();
    }

    private File getCacheDir() {
        return this.context.getExternalCacheDir();
    }

    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // Read-only mounted storage counts as readable but not writable.
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }
}
