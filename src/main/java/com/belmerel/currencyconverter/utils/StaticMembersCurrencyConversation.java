package com.belmerel.currencyconverter.utils;

public class StaticMembersCurrencyConversation {
    public static final String TIME_OF_LAST_SUCCESSFULLY_CHECK_SP_KEY = "TIME_OF_LAST_SUCCESSFULLY_CHECK_SP_KEY";
    public static final String CURRENT_CURRENCY_JSON = "CURRENT_CURRENCY_JSON";
    /** The rates file is fetched again once a day. */
    public static final long TIME_FOR_JSON_CHECK = 24L * 60 * 60 * 1000;
    /** Setting (system property) that points the rates download elsewhere, e.g. at a local server. */
    public static final String RATES_URL_PROPERTY = "currency.rates.url";
}
