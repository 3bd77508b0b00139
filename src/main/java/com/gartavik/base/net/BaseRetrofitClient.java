package com.gartavik.base.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit client (OkHttp, Gson, RxJava2 call adapter) against getBaseUrl() when it is
 * constructed. getServiceType() is read during construction too, so subclasses may answer it from
 * state set just before.
 *
 * @param <S> the service interface that create() returns
 */
public abstract class BaseRetrofitClient<S> {

	private static final long TIMEOUT_SECONDS = 30;

	protected final int serviceType;
	private OkHttpClient okHttpClient;
	private Retrofit retrofit;

	public BaseRetrofitClient() {
		serviceType = getServiceType();
		okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
				.build();
		retrofit = new Retrofit.Builder()
				.baseUrl(getBaseUrl())
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
	}

	public abstract String getBaseUrl();

	/**
	 * Which service this client serves; 0 unless a subclass says otherwise.
	 */
	public int getServiceType() {
		return 0;
	}

	public S create(Class<S> service) {
		return retrofit.create(service);
	}

	/**
	 * Cancels the running calls and closes idle connections of this client.
	 */
	public void release() {
		if (okHttpClient != null) {
			okHttpClient.dispatcher().cancelAll();
			okHttpClient.connectionPool().evictAll();
		}
	}
}
