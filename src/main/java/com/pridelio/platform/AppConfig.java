package com.pridelio.platform;

/**
 * app config: placeholder values, the Chartboost ad account's own app id and signature go here
 * */
public class AppConfig {
    public final static String CHARTBOOST_ID = "chartboost-app-id";
    
    public final static String CHARTBOOST_SIGNATURE = "chartboost-app-signature";
}
