package com.telmerex.www.periodictableandchemicaldata;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    // Fields from build type: release
    public static final boolean DEBUG = false;
    public static final String APP_KEY = "YOUR_AMAZON_APP_KEY";
    public static final boolean DISPLAY_ADS = true;
    public static final String APPLICATION_ID = "com.telmerex.www.periodictableandchemicaldatafree";
    public static final String FLAVOR = "periodictableandchemicaldatafree";
    public static final String DB_NAME = "cesdperi";
    public static final boolean PAID_VERSION = true;
    public static final boolean TEST_ADS = false;
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "1.2";
}
