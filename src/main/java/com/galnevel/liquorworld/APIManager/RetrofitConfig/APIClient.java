package com.galnevel.liquorworld.APIManager.RetrofitConfig;

import android.os.Handler;
import android.os.Looper;

import com.galnevel.liquorworld.Utility.GetApi;
import com.galnevel.liquorworld.Utility.ItemTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit for the store's backend at GetApi.BASE_URL. The base URL is a plain static field
 * that may change at run time, so one Retrofit is kept per base URL and rebuilt when it changes.
 * Replies are delivered on the main thread.
 */
public class APIClient {

    private static final int TIMEOUT_SECONDS = 60;

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;
    private static OkHttpClient okHttpClient;

    public static synchronized Retrofit getClient() {
        String baseUrl = GetApi.BASE_URL;
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            // Scalars first, so Call<String> gets the raw body; every other type goes through Gson,
            // which unwraps an object-valued "data" envelope (ItemTypeAdapterFactory).
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new ItemTypeAdapterFactory())
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .callbackExecutor(new MainThreadExecutor())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /** Runs Retrofit's callbacks on the main looper, where the screens touch their views. */
    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
