package com.app.EdugorillaTest1.Retrofit;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit on the app's BASE_URL; every call answers the reply body as a String.
 */
public class ApiClient {

    private static ApiClient instance;
    private static Retrofit retrofit;
    private static AppController builtFor;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The callers don't say what the flag selects (only one caller passes true), so both values get
     * the same Retrofit, built once per application.
     */
    public static synchronized Retrofit getClient(boolean flag) {
        AppController app = AppController.getInstance();
        if (retrofit == null || builtFor != app) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(app.getString(R.string.BASE_URL))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            builtFor = app;
        }
        return retrofit;
    }

    /** Reads the reply envelope. */
    public static Response getResponseModal(String body) {
        return new Gson().fromJson(body, Response.class);
    }
}
