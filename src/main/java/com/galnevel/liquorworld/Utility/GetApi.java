/*
 * Holds the base URLs for the app backend and for the payment, PayPal and Places services, each
 * with a test and live pair plus an active field. Every field is a mutable static, so choosing
 * test or live means assigning the active field from its pair. AUTHORIZEBASE_URL and
 * Paypal_Return_Url start on their test values, while the four VANTIV active fields start empty.
 */
package com.galnevel.liquorworld.Utility;

public class GetApi {


    public static String BASE_URL =  "https://backend.example/Bcapi/api/";
    public static String AUTHORIZEBASE_TEST_URL =  "https://apitest.authorize.net/xml/v1/";
    public static String AUTHORIZEBASE_LIVE_URL =  "https://api.authorize.net/xml/v1/";
    public static String AUTHORIZEBASE_URL = AUTHORIZEBASE_TEST_URL;
    public static String VANTIV_SERVICE_TEST_URL =  "https://certservices.elementexpress.com";
    public static String VANTIV_SERVICE_LIVE_URL =  "https://services.elementexpress.com";
    public static String VANTIV_SERVICE_URL = "";

    public static String VANTIV_TRANSACTION_TEST_URL =  "https://certtransaction.elementexpress.com";
    public static String VANTIV_TRANSACTION_LIVE_URL =  "https://transaction.elementexpress.com";
    public static String VANTIV_TRANSACTION_URL = "";

    public static String VANTIV_REPORTS_TEST_URL =  "https://certreporting.elementexpress.com";
    public static String VANTIV_REPORTS_LIVE_URL =  "https://reporting.elementexpress.com";
    public static String VANTIV_REPORTS_URL = "";


    /**
     * These end with the TransactionSetupID query parameter, so a setup id is appended directly
     * after the equals sign.
     */
    public static String VANTIV_TRANSACTION_SETUP_TEST_URL =  "https://certtransaction.hostedpayments.com/?TransactionSetupID=";
    public static String VANTIV_TRANSACTION_SETUP_LIVE_URL =  "https://transaction.hostedpayments.com/?TransactionSetupID=";
    public static String VANTIV_TRANSACTION_SETUP_URL = "";


    /**
     * The PayPal roots already end with the v1 path segment, so endpoint paths are appended after
     * it without a version.
     */
    public static String Paypal_BASE_URL_TEST = "https://api.sandbox.paypal.com/v1/";
    public static String Paypal_BASE_URL_LIVE = "https://api.paypal.com/v1/";
    public static String Paypal_Return_Url_test = "https://staging.backend.example/PayPal/";
    public static String Paypal_Return_Url_Live = "https://backend.example/PayPal/";
    public static String Paypal_Return_Url = Paypal_Return_Url_test;

    public static String PLACES_DETAILS_URL = "https://maps.googleapis.com/maps/api/place/details/json";
}
