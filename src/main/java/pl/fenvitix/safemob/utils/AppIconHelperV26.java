package pl.fenvitix.safemob.utils;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * From API 26 an app icon may be an AdaptiveIconDrawable, which is not a BitmapDrawable, so it is
 * drawn onto a bitmap here.
 */
public class AppIconHelperV26 {

    public static Bitmap getAppIcon(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        Drawable drawable = packageManager.getApplicationIcon(packageName);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
