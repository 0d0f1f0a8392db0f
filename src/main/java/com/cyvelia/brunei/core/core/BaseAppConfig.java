package com.cyvelia.brunei.core.core;

public class BaseAppConfig {
    /**
     * This is a compile-time constant, so branches guarded by it are dropped when it is false.
     */
    public static final boolean DEBUG = false;
    public static final String AUTHORIZE_NET_URL = "http://www.authorize.net/";

    public static final String BASE_URL = System.getProperty("dart.base.url", "https://api.rideservice.example/api/v1");
    public static final String SOCKET_URL = System.getProperty("dart.socket.url", "https://api.rideservice.example:3003");
    public static final String DRIVER_SIGNUP = "https://api.rideservice.example/drivers/home";
    public static final String AUTHORIZATION = "YOUR_AUTHORIZATION_KEY";

    public static final String CURRENCY = "$";

    public static final String GOOGLE_PLACE_COUNTRY_CODE = "bn";

    // Default map position
    public static final double DEFAULT_LATITUDE = 4.8973;
    /**
     * Values are decimal degrees. Change latitude and longitude together, or the default position
     * points somewhere unintended.
     */
    public static final double DEFAULT_LONGITUDE = 114.9364;

    //RATE REVIEW DRIVER APP
    public static final boolean SET_DEBUG = true;
    public static final int REMIND_INTERVAL = 2;
    public static final int INSTALL_DAYS = 1;// app is installed for more than n days
    public static final int LAUNCH_TIMES = 3;// app is launched more than n times
    public static final boolean SHOW_LATER_BUTTON = true;


    //========= TESTING ========
        public static final String LOGIN_EMAIL = "driver.tester@example.com";
        public static final String LOGIN_PASSWORD = "YOUR_PASSWORD";

//====== END TESTING =====

    /* Low balance threshold for drivers
     */
    public static final float DRIVER_LOW_BALANCE_RATE = 50.0f;
}
