package com.valnefen.customer.api;

import android.text.TextUtils;

import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.utils.ConstantStore;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance behind every ApiService call. The backend address is the
 * BASE_URL preference when it holds one (it is kept across logout), otherwise BASE_URL below.
 * All calls share one OkHttpClient, so cancelling its dispatcher stops every call in flight.
 */
public class NetworkManager {

    public static String BASE_URL = "http://api.live-server.example/api/";
    private static OkHttpClient client;

    /**
     * Reads the address on each call, so a changed preference applies to the next request.
     * AppPrefrence.getInstance must have run first (every activity does that in onCreate).
     */
    public static Retrofit createRetrofit() {
        String url = new AppPrefrence().getString(ConstantStore.BASE_URL);
        if (TextUtils.isEmpty(url)) {
            url = BASE_URL;
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient())
                .build();
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
