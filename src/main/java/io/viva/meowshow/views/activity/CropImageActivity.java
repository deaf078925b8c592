/*
 * Runs with no interaction. onCreate reads the target size and the source image Uri from the
 * starting Intent, crops, sets a result and finishes right away. The crop decodes a downsampled
 * bitmap, cuts the largest centred region with the target aspect ratio, scales it to the exact
 * size and saves it as a JPEG in the cache directory. The Uri of that file is returned to the
 * caller.
 */
package io.viva.meowshow.views.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import io.viva.meowshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @description: 裁剪图片：取图片中间部分，按crop_width x crop_height的比例裁剪并缩放到该尺寸，
 * 保存到应用缓存目录，返回文件的Uri
 */
public class CropImageActivity extends BaseActivity {
    public static final String CROP_WIDTH = "crop_width";
    public static final String CROP_HEIGHT = "crop_height";

    private static final String CROP_FILE_NAME = "crop_image.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        // A missing size extra falls back to 100, so an Intent without extras produces a 100 x 100
        // crop.
        int cropWidth = getIntent().getIntExtra(CROP_WIDTH, 100);
        int cropHeight = getIntent().getIntExtra(CROP_HEIGHT, 100);
        Uri uri = cropImage(getIntent().getData(), cropWidth, cropHeight);
        if (uri == null) {
            // Failure is reported as RESULT_FIRST_USER with no data, which callers can tell apart
            // from a user cancel.
            setResult(RESULT_FIRST_USER);
        } else {
            Intent data = new Intent();
            data.setData(uri);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * 裁剪并保存，失败返回null
     */
    private Uri cropImage(Uri source, int cropWidth, int cropHeight) {
        // Guards against a missing source and non-positive sizes, which would otherwise lead to
        // division by zero below.
        if (source == null || cropWidth <= 0 || cropHeight <= 0) {
            return null;
        }
        try {
            // 先读尺寸，按目标大小取采样率
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated.
            options.inJustDecodeBounds = true;
            decode(source, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            options.inSampleSize = 1;
            // The sample size doubles while the halved image still covers the target in both
            // directions. For example, 4000 x 3000 with a target of 400 x 300 passes at 2, 4 and
            // 8, then stops because 4000 / 16 = 250 is below 400, so the sample size is 8 and the
            // image decodes to about 500 x 375.
            while (options.outWidth / (options.inSampleSize * 2) >= cropWidth
                    && options.outHeight / (options.inSampleSize * 2) >= cropHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                return null;
            }

            // 取中间部分，宽高比与目标一致
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int w = width;
            int h = height;
            // The aspect ratios are compared by cross-multiplying in long, which avoids int
            // overflow. For a 600 x 300 bitmap and a 100 x 100 target, 60000 > 30000, so w becomes
            // 300 and the crop starts at x = 150.
            if ((long) width * cropHeight > (long) height * cropWidth) {
                w = Math.max(1, (int) ((long) height * cropWidth / cropHeight));
            } else {
                // Images narrower than the target ratio keep their full width and lose height.
                // Math.max keeps a very thin result at least 1 pixel.
                h = Math.max(1, (int) ((long) width * cropHeight / cropWidth));
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (width - w) / 2, (height - h) / 2, w, h);
            // The centred crop already has the target ratio, so scaling to exactly cropWidth x
            // cropHeight does not distort it.
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, cropWidth, cropHeight, true);

            // The file name is fixed, so each crop overwrites the previous one, and a caller must
            // use the file before the next crop.
            File file = new File(getCacheDir(), CROP_FILE_NAME);
            FileOutputStream out = new FileOutputStream(file);
            try {
                if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    return null;
                }
            } finally {
                // The stream is closed even when compress fails and the method returns null.
                out.close();
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        // When the resolver gives no stream, decode returns null, and both calls above then treat
        // the image as unreadable.
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
