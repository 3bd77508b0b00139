/*
 * Supplies the base URL to the shared Retrofit client base, and reads the service type from
 * ServiceFactory's static field each time it is asked.
 */
package com.gartavik.twinuni.net;

import com.gartavik.base.net.BaseRetrofitClient;
import com.gartavik.twinuni.constant.ApiConstant;

public class ApiClient extends BaseRetrofitClient<ApiService> {
    @Override
    public String getBaseUrl() {
        return ApiConstant.BASE_URL;
    }

    @Override
    public int getServiceType() {
        return ServiceFactory.serviceType;
    }


}
