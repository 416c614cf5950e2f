/*
 * Integer engine codes 1 to 4. BrowserSPUtils stores one of them and defaults to 1.
 */
package com.seldelin.zwslq.utils;

public class BrowserConst {


    public static final int ENGINE_BAIDU = 1;
    public static final int ENGINE_360 = 2;
    public static final int ENGINE_SOUGOU = 3;
    public static final int ENGINE_BING = 4;

}
