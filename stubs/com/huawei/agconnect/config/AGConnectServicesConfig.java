// Stand-in for Huawei AGConnect's AGConnectServicesConfig (not served), plain: there is no agconnect config file here.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
