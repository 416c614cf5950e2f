// Stand-in for the OAID device identifier library for this build: no vendor identifier service is reached, so there is no OAID.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public class DeviceIdentifier {

    public static void register(Application application) {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
