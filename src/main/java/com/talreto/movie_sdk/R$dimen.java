/*
 * Holds the resource IDs of dimension resources: sizes, corner radii, focus borders and text
 * sizes. A dimension is resolved to pixels through Resources at runtime, so the number in a field
 * name gives no pixel value by itself.
 */
package com.talreto.movie_sdk;

/**
 * The fields are static and not final, so they are read at each use rather than copied into
 * callers as constants.
 */
public final class R$dimen {
    public static int common_corners = 2131165273;
    public static int dp_0 = 2131165346;
    public static int dp_1 = 2131165347;
    public static int dp_10 = 2131165348;
    public static int dp_100 = 2131165349;
    public static int dp_108 = 2131165350;
    public static int dp_12 = 2131165351;
    public static int dp_120 = 2131165352;
    public static int dp_128 = 2131165353;
    public static int dp_130 = 2131165354;
    public static int dp_140 = 2131165355;
    public static int dp_15 = 2131165356;
    public static int dp_150 = 2131165357;
    public static int dp_160 = 2131165358;
    public static int dp_162 = 2131165359;
    public static int dp_165 = 2131165360;
    public static int dp_170 = 2131165361;
    public static int dp_180 = 2131165362;
    public static int dp_190 = 2131165363;
    public static int dp_2 = 2131165364;
    public static int dp_20 = 2131165365;
    public static int dp_200 = 2131165366;
    /**
     * dp_20 and dp_20_ are separate resources with distinct IDs, 2131165365 and 2131165367.
     * Swapping one field for the other changes which dimension gets resolved.
     */
    public static int dp_20_ = 2131165367;
    public static int dp_214 = 2131165368;
    public static int dp_220 = 2131165369;
    public static int dp_230 = 2131165370;
    public static int dp_24 = 2131165371;
    public static int dp_240 = 2131165372;
    public static int dp_250 = 2131165373;
    public static int dp_25_ = 2131165374;
    public static int dp_270 = 2131165375;
    public static int dp_28 = 2131165376;
    public static int dp_280 = 2131165377;
    public static int dp_3 = 2131165378;
    public static int dp_30 = 2131165379;
    public static int dp_300 = 2131165380;
    public static int dp_320 = 2131165381;
    public static int dp_340 = 2131165382;
    public static int dp_35 = 2131165383;
    public static int dp_360 = 2131165384;
    public static int dp_390 = 2131165385;
    public static int dp_4 = 2131165386;
    public static int dp_40 = 2131165387;
    public static int dp_400 = 2131165388;
    public static int dp_410 = 2131165389;
    public static int dp_420 = 2131165390;
    public static int dp_440 = 2131165391;
    public static int dp_45 = 2131165392;
    public static int dp_470 = 2131165393;
    public static int dp_48 = 2131165394;
    public static int dp_480 = 2131165395;
    public static int dp_4_ = 2131165396;
    public static int dp_5 = 2131165397;
    public static int dp_50 = 2131165398;
    public static int dp_6 = 2131165399;
    public static int dp_60 = 2131165400;
    public static int dp_600 = 2131165401;
    public static int dp_60_ = 2131165402;
    public static int dp_610 = 2131165403;
    public static int dp_640 = 2131165404;
    public static int dp_7 = 2131165405;
    public static int dp_70 = 2131165406;
    public static int dp_720 = 2131165407;
    public static int dp_76 = 2131165408;
    public static int dp_8 = 2131165409;
    public static int dp_80 = 2131165410;
    public static int dp_90 = 2131165411;
    public static int dp_960 = 2131165412;
    /**
     * The two focus_border entries have adjacent IDs, 2131165418 and 2131165419, but they remain
     * separate resources and must each be named directly.
     */
    public static int focus_border_1 = 2131165418;
    public static int focus_border_2 = 2131165419;
    public static int radius_10 = 2131166068;
    public static int radius_20 = 2131166069;
    public static int radius_5 = 2131166070;
    /**
     * The ts_ entries run consecutively from 2131166084 to 2131166094, eleven IDs. Code should
     * still use the fields rather than compute an ID from ts_100.
     */
    public static int ts_100 = 2131166084;
    public static int ts_16 = 2131166085;
    public static int ts_20 = 2131166086;
    public static int ts_22 = 2131166087;
    public static int ts_24 = 2131166088;
    public static int ts_26 = 2131166089;
    public static int ts_28 = 2131166090;
    public static int ts_30 = 2131166091;
    public static int ts_34 = 2131166092;
    public static int ts_40 = 2131166093;
    public static int ts_50 = 2131166094;

    /**
     * The private constructor stops instantiation; the class serves only to hold static IDs.
     */
    private R$dimen() {
    }
}
