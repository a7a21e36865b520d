/*
 * Builds shared ZXing decode-hint maps once, in a static initializer, and each map limits the
 * reader to a set of barcode formats. Every map gets the same three entries through putHints: the
 * allowed formats list, TRY_HARDER set to true and a UTF-8 character set. Three maps are
 * published: every format, QR only, and a common set of four formats. The maps are plain mutable
 * EnumMaps exposed as public fields, so a caller that edits one changes it for every other user.
 */
package app.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public abstract class DecodeHints {
    /**
     * Receives all seventeen formats added to the list in the static block, from AZTEC through
     * UPC_EAN_EXTENSION.
     */
    public static final EnumMap allFormatHints = new EnumMap<>(DecodeHintType.class);
    public static final EnumMap qrCodeHints;
    public static final EnumMap commonFormatHints;

    static {
        BarcodeFormat code128 = BarcodeFormat.CODE_128;
        putHints(new EnumMap<>(DecodeHintType.class), Collections.singletonList(code128));
        BarcodeFormat qrCode = BarcodeFormat.QR_CODE;
        EnumMap qrCodeMap = new EnumMap<>(DecodeHintType.class);
        // Collections.singletonList gives an immutable one-element list, unlike the ArrayLists
        // used for the multi-format maps.
        putHints(qrCodeMap, Collections.singletonList(qrCode));
        qrCodeHints = qrCodeMap;
        // one- and two-dimensional hint maps are filled below but not kept
        EnumMap oneDimensionHints = new EnumMap<>(DecodeHintType.class);
        EnumMap twoDimensionHints = new EnumMap<>(DecodeHintType.class);
        commonFormatHints = new EnumMap<>(DecodeHintType.class);
        ArrayList list = new ArrayList<>();
        BarcodeFormat aztec = BarcodeFormat.AZTEC;
        list.add(aztec);
        BarcodeFormat codabar = BarcodeFormat.CODABAR;
        list.add(codabar);
        BarcodeFormat code39 = BarcodeFormat.CODE_39;
        list.add(code39);
        BarcodeFormat code93 = BarcodeFormat.CODE_93;
        list.add(code93);
        list.add(code128);
        BarcodeFormat dataMatrix = BarcodeFormat.DATA_MATRIX;
        list.add(dataMatrix);
        BarcodeFormat ean8 = BarcodeFormat.EAN_8;
        list.add(ean8);
        BarcodeFormat ean13 = BarcodeFormat.EAN_13;
        list.add(ean13);
        BarcodeFormat itf = BarcodeFormat.ITF;
        list.add(itf);
        BarcodeFormat maxiCode = BarcodeFormat.MAXICODE;
        list.add(maxiCode);
        BarcodeFormat pdf417 = BarcodeFormat.PDF_417;
        list.add(pdf417);
        list.add(qrCode);
        BarcodeFormat rss14 = BarcodeFormat.RSS_14;
        list.add(rss14);
        BarcodeFormat rssExpanded = BarcodeFormat.RSS_EXPANDED;
        list.add(rssExpanded);
        BarcodeFormat upcA = BarcodeFormat.UPC_A;
        list.add(upcA);
        BarcodeFormat upcE = BarcodeFormat.UPC_E;
        list.add(upcE);
        BarcodeFormat upcEanExtension = BarcodeFormat.UPC_EAN_EXTENSION;
        list.add(upcEanExtension);
        putHints(allFormatHints, list);
        ArrayList list1 = new ArrayList<>();
        list1.add(codabar);
        list1.add(code39);
        list1.add(code93);
        list1.add(code128);
        list1.add(ean8);
        list1.add(ean13);
        list1.add(itf);
        list1.add(rss14);
        list1.add(rssExpanded);
        list1.add(upcA);
        list1.add(upcE);
        list1.add(upcEanExtension);
        putHints(oneDimensionHints, list1);
        ArrayList list2 = new ArrayList<>();
        list2.add(aztec);
        list2.add(dataMatrix);
        list2.add(maxiCode);
        list2.add(pdf417);
        list2.add(qrCode);
        putHints(twoDimensionHints, list2);
        // Holds four formats only: QR_CODE, UPC_A, EAN_13 and CODE_128, and each of them is also
        // in the full list.
        ArrayList list3 = new ArrayList<>();
        list3.add(qrCode);
        list3.add(upcA);
        list3.add(ean13);
        list3.add(code128);
        putHints(commonFormatHints, list3);
    }

    /**
     * Puts the caller's list object itself under POSSIBLE_FORMATS, so later edits to that list
     * change the map. Calling it twice on one map overwrites all three keys with the newer values.
     */
    public static void putHints(EnumMap map, List barCodeList) {
        map.put(DecodeHintType.POSSIBLE_FORMATS, barCodeList);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }
}
