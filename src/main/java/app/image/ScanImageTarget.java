/*
 * Glide hands the loaded Bitmap to onResourceReady. Its pixels are copied into an int array,
 * wrapped as an RGBLuminanceSource, binarized by HybridBinarizer and decoded by ZXing's
 * MultiFormatReader with the QR-code hints. A decoded result goes to the activity together with
 * the bitmap. Any failure, including finding no code, is caught and only printed, so the activity
 * hears nothing.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.camera.scan.AnalyzeResult;
import com.king.zxing.DecodeFormatManager;
import com.qualenor.browser.ui.ScanActivity;

/**
 * Receives the picture picked from the album on the scan screen (kind 4): its QR code is decoded
 * and handled like a camera scan; a picture without one does nothing.
 */
public class ScanImageTarget extends CustomTarget<Bitmap> {
    private final ScanActivity activity;
    private final int kind;

    public ScanImageTarget(ScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one ARGB int for each pixel; a 1000×800 picture needs 800,000 entries.
        int[] pixels = new int[width * height];
        // A stride equal to the width packs the rows back to back, the row-major layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    DecodeFormatManager.QR_CODE_HINTS);
            activity.handleScanResult(new AnalyzeResult<>(bitmap, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This target keeps no reference to the bitmap, so nothing is released here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
