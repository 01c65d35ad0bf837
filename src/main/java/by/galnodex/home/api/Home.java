/*
 * Builds the client for the balance API: an OkHttp client with fixed timeouts and logging switched
 * off, a Gson converter using the shared GSON instance, and a base URL that a system property can
 * override.
 */
package by.galnodex.home.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Home {
    public static final Gson GSON = new GsonBuilder().create();

    /**
     * Each call builds a new OkHttp client and Retrofit instance, so callers should keep the
     * returned proxy rather than call this per request.
     */
    public static Api api() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE lets the interceptor pass every request through without logging.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // Retrofit rejects a base URL that does not end with a slash, so an override of
        // home.api.url must keep it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("home.api.url", "https://launcher-api.example/api/android/"))
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .client(okHttpClient)
                .build();

        return retrofit.create(Api.class);
    }
}
