/*
 * Static, stateless helpers that move image data between Android resources, bitmaps, files and
 * byte arrays. getFileFromResource decodes a resource into a Bitmap and hands it to
 * getFileFromBitmap. getFileFromBitmap writes the bitmap as a JPEG into the app's external files
 * directory. convertFileToByteArray reads a whole file into memory.
 */
package de.evvono.mobile_app.sdk.internal.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebIdFileHelper {

    public static byte[] convertFileToByteArray(File f) throws IOException {
        // The file length is cast to int and sizes both buffers, so the file has to fit in a
        // single Java array.
        int dataSize = (int) f.length();
        byte[] byteArray = new byte[dataSize];
        byte[] tmpBuff = new byte[dataSize];
        FileInputStream in = new FileInputStream(f);
        try {
            // A single read can return fewer bytes than asked for. The loop then reads the rest
            // into tmpBuff and copies each chunk to offset dataSize - remaining. With dataSize 10
            // and a first read of 6, remaining is 4 and the next chunk lands at offset 6.
            int bytesRead = in.read(byteArray, 0, dataSize);
            if (bytesRead < dataSize) {
                // keep reading until the whole file is in the array
                int lastActualBytesRead;
                for (int remaining = dataSize - bytesRead; remaining > 0; remaining -= lastActualBytesRead) {
                    lastActualBytesRead = in.read(tmpBuff, 0, remaining);
                    System.arraycopy(tmpBuff, 0, byteArray, dataSize - remaining, lastActualBytesRead);
                }
            }
        } catch (IOException e) {
            // Rethrown unchanged, and the finally block still closes the stream.
            throw e;
        } finally {
            in.close();
        }
        return byteArray;
    }

    /**
     * Returns whatever getFileFromBitmap returns, so it is null under the same conditions.
     */
    public static File getFileFromResource(int resourceId,String outputFileName, Context ctx) {
        Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), resourceId);
        File outputFile = getFileFromBitmap(ctx, bitmap, outputFileName);
        return outputFile;
    }

    public static File getFileFromBitmap(Context context, Bitmap bitmap, String outputFileName) {
        //create a file to write bitmap data
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the top of the 0–100 scale, and the whole JPEG is held in memory before
        // the file is opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // An empty type gives the root of the app-specific external files directory. A file that
        // already has this name is overwritten.
        File f = new File(context.getExternalFilesDir(""), outputFileName);
        //write the bytes in file
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);

            fos.write(bytes.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partly written file so no truncated JPEG is left behind.
            f.delete();
            return null;
        } finally {
            // Runs on both paths, and on failure it closes the stream that was left open when
            // write or flush threw.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On an IOException the file is removed and the caller gets null; also null when the file cannot be read.
        return f.canRead() ? f : null;
    }

}
