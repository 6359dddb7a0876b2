/*
 * Gson fills the nested Bpi and Currency classes by their SerializedName keys. A reply without bpi
 * or USD leaves that getter returning null, and a missing rate_float reads as 0.
 */
package com.free.bitcoin.miner.pro.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The price service's answer; only bpi.USD.rate_float is read.
 */
public class RateApiPojo {
    @SerializedName("bpi")
    private Bpi bpi;

    public Bpi getBpi() {
        return bpi;
    }

    public static class Bpi {
        @SerializedName("USD")
        private Currency usd;

        public Currency getUSD() {
            return usd;
        }
    }

    public static class Currency {
        @SerializedName("rate_float")
        private double rateFloat;

        public double getRateFloat() {
            return rateFloat;
        }
    }
}
