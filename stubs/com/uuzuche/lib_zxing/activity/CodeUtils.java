// Stand-in for lib_zxing (com.uuzuche.lib_zxing, android-zxingLibrary), which no registry here
// serves: the callback that CaptureFragment reports to, and the decoding of one camera frame, which
// hands on to zxing core (com.google.zxing:core).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Decodes one preview frame (NV21: the luminance plane comes first) and reports to the callback:
     * the text and a grey thumbnail of the frame, or a failure when no code is found.
     */
    static void analyzeFrame(byte[] data, int width, int height, AnalyzeCallback callback) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            if (callback != null) {
                callback.onAnalyzeFailed();
            }
            return;
        }
        if (callback != null) {
            Bitmap bitmap = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            callback.onAnalyzeSuccess(bitmap, result.getText());
        }
    }
}
