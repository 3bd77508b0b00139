/*
 * Caches one ApiService per service type in a static SparseArray. getApi creates the service on
 * the first request by building a ServiceFactory, which builds a new ApiClient for that type.
 */
package com.gartavik.twinuni.net;

import android.util.SparseArray;

public class ServiceFactory {

    public static SparseArray<ApiService> services = new SparseArray<>(4);
    private ApiClient retrofit;
    public static int serviceType = 0;

    public ServiceFactory(int nType) {
        // Set before the ApiClient is built, because ApiClient.getServiceType reads this static
        // field.
        serviceType = nType;
        retrofit = new ApiClient();
        // Types other than 0, 1 and 2 store nothing, so getApi returns null for them and tries
        // again on every call.
        switch (nType) {
            case 0:
                services.put(0, retrofit.create(ApiService.class));
                break;
            case 1:
                services.put(1, retrofit.create(ApiService.class));
                break;
            case 2:
                services.put(2, retrofit.create(ApiService.class));
                break;
        }
    }

    public static ApiService getDefaultApi() {
        return getApi(0);
    }

    public static ApiService getApi(int nType) {
        if (services.get(nType) == null) {
            synchronized (ServiceFactory.class) {
                if (services.get(nType) == null) {
                    new ServiceFactory(nType);
                }
            }
        }
        return services.get(nType);
    }

    public static ApiService getPayApi(){
        return getApi(2);
    }

    public void release() {
        if(retrofit != null)
            retrofit.release();
    }
}
