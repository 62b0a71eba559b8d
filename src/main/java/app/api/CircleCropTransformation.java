/*
 * A Glide transformation that cuts the centred square out of a bitmap and paints it as a filled
 * circle. The square's side is the shorter edge; it feeds a clamped shader on an anti-aliased
 * paint, drawn onto a square bitmap from Glide's pool or, when the pool returns null, a new one.
 */
package app.api;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.security.MessageDigest;

public class CircleCropTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
                    Bitmap source,
                    int outWidth,
                    int outHeight) {
        if (source == null) return null;

        int size = Math.min(source.getWidth(), source.getHeight());
        // Centres the crop: a 300x200 source gives size 200, x 50 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }
}
