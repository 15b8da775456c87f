package com.belmerel.currencyconverter.model;

import java.util.Map;

/** Rates of each currency code against one base currency. */
public class CurrencyModel {
    private final Map<String, Double> rates;

    public CurrencyModel(Map<String, Double> rates) {
        this.rates = rates;
    }

    /** 0 for a code the rates file lacks. */
    public double getCurrency(String code) {
        Double rate = code == null ? null : rates.get(code.toUpperCase());
        return rate == null ? 0 : rate;
    }
}
