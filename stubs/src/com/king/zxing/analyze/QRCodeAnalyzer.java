// Stand-in for ZXing Lite's QRCodeAnalyzer (com.github.jenly1314:zxing-lite, whose camera
// dependencies the registry does not serve): decodes QR codes only, with ZXing's QRCodeReader.
package com.king.zxing.analyze;

import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.DecodeConfig;

public class QRCodeAnalyzer extends AreaRectAnalyzer {
    public QRCodeAnalyzer(DecodeConfig decodeConfig) {
        super(decodeConfig, new QRCodeReader());
    }
}
