package com.PeldaTro.Garden.Photoeditor.rests;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client for the wallpaper server at baseUrl (given without a trailing slash). Answers
 * are handed to the main thread, as the list's callbacks touch its views.
 */
public class RestAdapter {
    public static ApiInterface createAPI(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
