/*
 * Retrofit endpoint fetching the current USD price as a raw, unparsed response body.
 */
package com.free.bitcoin.miner.pro.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface API {

    @GET("currentprice/USD.json")
    Call<ResponseBody> getCurrentPriceUsd();
}
