/*
 * Converts prices into EUR or USD using a currency model that CurrencyJsonParser builds. On
 * construction, a timestamp in the default SharedPreferences decides what happens next. Either a
 * Volley GET fetches new rate text from the rates URL, or parsing runs at once. A successful fetch
 * stores the response and the current time before parsing, and a failed fetch still parses. Both
 * conversion methods return 0 while the model is null, so early calls can see 0 until the
 * asynchronous fetch finishes. onDestroy cancels the tagged request if one was queued.
 */
package com.belmerel.currencyconverter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belmerel.currencyconverter.model.CurrencyModel;
import com.belmerel.currencyconverter.parser.CurrencyJsonParser;
import com.belmerel.currencyconverter.utils.StaticMembersCurrencyConversation;
import com.belmerel.currencyconverter.utils.Utils;

public class CurrencyConversionHelper {
    private Context context;
    /**
     * Created only in FetchNewJsonFromServer, so it stays null when the constructor took the
     * local-parse branch.
     */
    private RequestQueue requestQueue;
    /**
     * Null until ParseJsonAndInitCurrencyModel has run, and null afterwards if the parser returns
     * null; both conversion methods test it first.
     */
    CurrencyModel currencyModel;

    public CurrencyConversionHelper(Context context) {
        this.context = context;
        // Construction queues a network request when the check interval has expired. The model is set later from a
        // Volley callback, or right away when the local branch runs.
        CheckForNewJsonIfNeeded();
    }

    private void CheckForNewJsonIfNeeded() {
        Log.i("decrypt_tag", "CheckForNewJsonIfNeeded ");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The -1 default makes the first run fetch unless TIME_FOR_JSON_CHECK exceeds the current
        // epoch milliseconds. For example, with an interval of 3,600,000 ms and a stored check at
        // T, a construction at T+1,000,000 parses locally, while one at T+4,000,000 fetches.
        long lastCheckTime = defaultSharedPreferences.getLong(StaticMembersCurrencyConversation.TIME_OF_LAST_SUCCESSFULLY_CHECK_SP_KEY, -1);
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastCheckTime) > StaticMembersCurrencyConversation.TIME_FOR_JSON_CHECK) {
            // Enough time has passed since the last check
            FetchNewJsonFromServer(ratesUrl());
        } else {
            // will parse the local json
            ParseJsonAndInitCurrencyModel();
        }
    }

    private static String ratesUrl() {
        // A system property under RATES_URL_PROPERTY overrides the built-in address;
        // System.getProperty returns the second argument when the property is unset.
        return System.getProperty(StaticMembersCurrencyConversation.RATES_URL_PROPERTY, "https://currency-files.example/latest-rates.txt");
    }

    private void FetchNewJsonFromServer(String url) {
        requestQueue = Volley.newRequestQueue(context);
        Cache cache = requestQueue.getCache();
        // Clearing the queue's cache means the GET cannot be answered from a previously cached
        // response.
        cache.clear();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("decrypt_tag", "response string: " );
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        // The response text is saved under CURRENT_CURRENCY_JSON before the
                        // timestamp; both writes use apply(), which persists asynchronously.
                        defaultSharedPreferences.edit().putString(StaticMembersCurrencyConversation.CURRENT_CURRENCY_JSON, response).apply();
                        long nowTime = System.currentTimeMillis();
                        // The check time is refreshed only on success, so after a failed fetch the
                        // next construction tries the network again.
                        defaultSharedPreferences.edit().putLong(StaticMembersCurrencyConversation.TIME_OF_LAST_SUCCESSFULLY_CHECK_SP_KEY, nowTime).apply();
                        ParseJsonAndInitCurrencyModel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("decrypt_tag", "onResponse error");
                // on success and on error alike the stored json is parsed
                ParseJsonAndInitCurrencyModel();
            }
        });
        // The same tag string is what onDestroy passes to cancelAll, so the two must stay equal.
        stringRequest.setTag("BelmeRelTag");
        requestQueue.add(stringRequest);
    }

    private void ParseJsonAndInitCurrencyModel() {
        CurrencyJsonParser  currencyJsonParser = new CurrencyJsonParser(context);
        // Each call builds a new parser and replaces any earlier model with the result; a null
        // result makes the conversions return 0 again.
        currencyModel = currencyJsonParser.parseCurrencyJson("YOUR_CURRENCY_JSON_KEY");
    }

    /**
     * Returns the result of Utils.decryptCurrencyTxtToJson for a bundled asset; it neither reads
     * nor changes currencyModel.
     */
    public String DecryptLocalAssetTestFile() {
       String tst_fromAssets = Utils.loadTxtFromAsset(context,"frfa_ios.txt");
        Log.i("decrypt_tag_ios", "current test " + tst_fromAssets);
        String res = Utils.decryptCurrencyTxtToJson(tst_fromAssets,"YOUR_TEST_FILE_KEY");
        return  res;
    }

    public double GetRevenueInEUR(String countrycode, double price) {
        double price_in_usd=0;

        if(currencyModel==null) {
            //no currency data available
            return price_in_usd;
        }
        double val_country = currencyModel.getCurrency(countrycode);
        double val_en = currencyModel.getCurrency("EUR");
        // Rates are read as units per common base: divide by the country rate, then multiply by
        // the EUR rate. Example: price 100, country rate 4, EUR rate 0.9 gives 100 / 4 * 0.9 =
        // 22.5. A country rate of 0 gives Infinity, or NaN when price is 0, since this is double
        // division.
        price_in_usd = price / val_country * val_en;
        return price_in_usd;
    }

    public double GetRevenueInUSD(String countrycode, double price) {
        double price_in_usd=0;
        if(currencyModel==null) {
            //no currency data available
            Log.i("decrypt_tag", "currencyModel==null");
            return price_in_usd;
        }

        double val_country = currencyModel.getCurrency(countrycode);
        double usdVal = currencyModel.getCurrency("USD");
        // Same formula with the USD rate. Example: price 50, country rate 2, USD rate 1 gives 25.
        price_in_usd = price / val_country * usdVal;
        return price_in_usd;
    }

    public void onDestroy(){
        try {
            // Cancels only requests tagged "BelmeRelTag", the tag set in
            // FetchNewJsonFromServer.
            requestQueue.cancelAll("BelmeRelTag");
        }catch (Exception e){

        }
    }

}
