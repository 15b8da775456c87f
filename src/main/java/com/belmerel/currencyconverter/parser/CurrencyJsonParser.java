/*
 * Reads the rates text stored in the default shared preferences, decrypts it with the given key
 * through Utils, and turns its "rates" object into a CurrencyModel. Any failure along the way
 * gives null.
 */
package com.belmerel.currencyconverter.parser;

import android.content.Context;
import android.preference.PreferenceManager;

import com.belmerel.currencyconverter.model.CurrencyModel;
import com.belmerel.currencyconverter.utils.StaticMembersCurrencyConversation;
import com.belmerel.currencyconverter.utils.Utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Parses the stored rates file: JSON {"rates": {"USD": 1.08, ...}} once decrypted. */
public class CurrencyJsonParser {
    private final Context context;

    public CurrencyJsonParser(Context context) {
        this.context = context;
    }

    /** null when no rates file is stored or it can't be read. */
    public CurrencyModel parseCurrencyJson(String key) {
        String stored = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(StaticMembersCurrencyConversation.CURRENT_CURRENCY_JSON, null);
        // When no rates text is stored, this also returns null, so the next check covers both
        // cases.
        String json = Utils.decryptCurrencyTxtToJson(stored, key);
        if (json == null) return null;
        try {
            JSONObject rates = new JSONObject(json).getJSONObject("rates");
            Map<String, Double> map = new HashMap<>();
            for (Iterator<String> it = rates.keys(); it.hasNext(); ) {
                String code = it.next();
                // Codes are uppercased so they match CurrencyModel.getCurrency, which uppercases
                // its lookup. Codes differing only in case collapse into one entry, and the last
                // one read is kept.
                map.put(code.toUpperCase(), rates.getDouble(code));
            }
            return new CurrencyModel(map);
        } catch (Exception e) {
            // A missing "rates" object or a non-numeric rate gives null rather than a partial
            // model.
            return null;
        }
    }
}
