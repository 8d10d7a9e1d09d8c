package com.prilania.signaturedesign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders views into bitmaps, writes them as PNG files and tells the media scanner about them.
 */
public class BitmapUtils {

    /** The view drawn on a transparent background. */
    public static Bitmap view2Bitmap(View view) {
        return view2Bitmap(view, Color.TRANSPARENT);
    }

    /**
     * The view drawn on the given background. A view not laid out yet is measured and laid out
     * first, with its layout params when it has fixed ones, else at its wanted size.
     */
    public static Bitmap view2Bitmap(View view, int backgroundColor) {
        // A view of zero size would give nothing to draw, so it is measured and laid out first.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative, so they fall to UNSPECIFIED and the view
            // takes its natural size.
            int w = lp != null && lp.width > 0 ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap throws on a zero width or height, hence at least 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is drawn first so the view paints over it.
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    /** Writes the bitmap as PNG, creating missing parent folders; false when writing fails. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Fails early when the folder cannot be made, before any file is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // try-with-resources closes the stream even when compress fails.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Asks the media scanner to index the file so the gallery shows it. */
    public static void ablumUpdate(Context context, String path) {
        // No callback is given, so the scan completes after this returns.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
