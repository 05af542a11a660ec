// Stand-in for simple-crop-image (eu.janmuller.android.simplecropimage, not served by any registry):
// crops the picture to the requested aspect from its centre, without an interactive frame.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads "image_uri", cuts the largest centred area with aspect aspectX:aspectY, scales it to
 * outputX x outputY when "scale" is set, and writes a JPEG into "target_folder". The result
 * carries the file's path under "file_name"; a failure cancels.
 */
public class CropImage extends Activity {
    public static final String IMAGE_URI = "image_uri";
    public static final String RESULT_PATH = "file_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri uri = in.getParcelableExtra(IMAGE_URI);
        String path = uri == null ? null : crop(uri, in);
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_PATH, path));
        }
        finish();
    }

    private String crop(Uri uri, Intent in) {
        Bitmap source;
        try (InputStream stream = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        }
        if (source == null) {
            return null;
        }
        source = Util.rotateBitmap(Util.readPictureDegree(this, uri), source);
        int aspectX = Math.max(1, in.getIntExtra("aspectX", 1));
        int aspectY = Math.max(1, in.getIntExtra("aspectY", 1));
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = width * aspectY / aspectX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectX / aspectY;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        int outputX = in.getIntExtra("outputX", 0);
        int outputY = in.getIntExtra("outputY", 0);
        if (in.getBooleanExtra("scale", false) && outputX > 0 && outputY > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        }
        String folder = in.getStringExtra("target_folder");
        File dir = folder == null ? getCacheDir() : new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        long threshold = in.getLongExtra("size_threshold", 0L);
        int quality = 90;
        try {
            do {
                try (OutputStream os = new FileOutputStream(out)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, quality, os);
                }
                quality -= 10;
            } while (threshold > 0 && out.length() > threshold && quality > 10);
        } catch (Exception e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
