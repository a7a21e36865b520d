// Stand-in for ZXing Lite's MultiFormatAnalyzer (com.github.jenly1314:zxing-lite, whose camera
// dependencies the registry does not serve): decodes a barcode of the config's formats with
// ZXing's MultiFormatReader.
package com.king.zxing.analyze;

import com.google.zxing.MultiFormatReader;
import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer extends AreaRectAnalyzer {
    public MultiFormatAnalyzer(DecodeConfig decodeConfig) {
        super(decodeConfig, new MultiFormatReader());
    }
}
