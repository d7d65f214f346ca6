/*
 * Keeps one Retrofit ApiService for the current address, with Gson converting bodies and RxJava2
 * turning calls into observables.
 */
package cn.melroren.app.framework.api;

import cn.melroren.app.framework.entity.IExtraCode;
import cn.melroren.app.framework.utils.SharedPreferencesUtil;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The service of the API address that the session init kept under IExtraCode.SELECT_API_URL. It is
 * built again when that address changes.
 */
public class Api {
    /**
     * The address the cached service was built for; every call compares it with the stored one.
     */
    private static String apiUrl;
    private static ApiService apiService;

    /**
     * Synchronized so two threads never build a service at the same time or read a half-swapped
     * pair.
     */
    public static synchronized ApiService getApiService() {
        String url = SharedPreferencesUtil.getData(IExtraCode.SELECT_API_URL);
        // The address must already be stored and, for Retrofit, end in a slash, otherwise the
        // builder throws.
        if (apiService == null || !url.equals(apiUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiUrl = url;
        }
        return apiService;
    }
}
