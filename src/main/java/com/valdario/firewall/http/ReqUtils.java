/*
 * Builds the Retrofit ReqService on one OkHttpClient that all instances share. getService()
 * returns the instance created when the class loads. getService(url) builds a new instance on the
 * given base URL and sets a flag. The next getService() then builds and returns a new default
 * instance, and that clears the flag again. Every response passes through the logging interceptor,
 * which also adds stored credentials and sends a broadcast when the body holds the token message.
 */
package com.valdario.firewall.http;

import android.content.ComponentName;
import android.content.Intent;

import com.socks.library.KLog;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.utils.ShareUtils;

import java.net.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class ReqUtils {

	private static boolean isBaseUrlChanged;

	//定义为static的okHttpClient对象，实现复用功能
	private static volatile OkHttpClient okHttpClient;

	/**
	 * Set through getInstance while the class loads; the flag is still false and this field still
	 * null then, so the default constructor runs. getInstance never reassigns it.
	 */
	private static ReqUtils retrofitRequestInstance = getInstance();

	private int connectTimeOut = 60;
	private int writeTimeOut = 60;
	private int  readTimeOut = 60;

	private ReqService retrofitService;

	private ReqUtils() {
		isBaseUrlChanged = false;
		//生成retrofitService对象
		retrofitService = new Retrofit.Builder()
				.baseUrl(Url.getBaseUrl())
				.addConverterFactory(MGsonConverterFactory.create())
				.client(getOkhttpClient())
				.build()
				.create(ReqService.class);
	}

	private ReqUtils(String url) {
		isBaseUrlChanged = true;
		//生成retrofitService对象
		retrofitService = new Retrofit.Builder()
				.baseUrl(url)
				.addConverterFactory(MGsonConverterFactory.create())
				.client(getOkhttpClient())
				.build()
				.create(ReqService.class);
	}

	// After a custom base URL was used, a fresh default-URL instance is returned
	private static ReqUtils getInstance() {
		if (isBaseUrlChanged) {
			return new ReqUtils();
		} else if (retrofitRequestInstance == null) {
			return new ReqUtils();
		}
		return retrofitRequestInstance;
	}

	private static ReqUtils getInstance(String url) {
		return new ReqUtils(url);
	}

	//获取okhttpclient实现复用
	private OkHttpClient getOkhttpClient() {
		// Double-checked locking on the volatile field: only the first caller builds the client.
		// Its interceptor, its timeouts and the no-proxy setting then serve every later instance,
		// whatever that instance's own fields hold.
		if (okHttpClient == null) {
			synchronized (ReqUtils.class) {
				if (okHttpClient == null) {
					okHttpClient = new OkHttpClient.Builder()
							.addInterceptor(mLoggingInterceptor)
							.connectTimeout(connectTimeOut, TimeUnit.SECONDS)
							.writeTimeout(writeTimeOut, TimeUnit.SECONDS)
							.readTimeout(readTimeOut, TimeUnit.SECONDS)
							.proxy(Proxy.NO_PROXY)
							.build();
				}
			}
		}
		return okHttpClient;
	}

	private ReqService getRetrofitService() {
		return retrofitService;
	}

	public static ReqService getService() {
		return getInstance().getRetrofitService();
	}

	public static ReqService getService(String url) {
		return getInstance(url).getRetrofitService();
	}

	//打印返回http的log工具类
	private Interceptor mLoggingInterceptor = chain -> {
		Request originalRequest = chain.request();
		Request.Builder requestBuilder = originalRequest.newBuilder();

		// Headers are added only when a userId is stored; addHeader appends, so a request that
		// already has these headers carries both values.
		if(!ShareUtils.getString("userId").equals("")){
			requestBuilder.addHeader("X-Access-Token", ShareUtils.getString("token"));
			requestBuilder.addHeader("userId", ShareUtils.getString("userId"));
			requestBuilder.addHeader("projectId", ShareUtils.getString("projectId"));

		}

		Request request = requestBuilder.build();

		Response response = chain.proceed(request);
		KLog.d(
				"请求网址: \n" + request.url() + " \n " +
						"请求头部信息：\n" +
						request.headers().newBuilder().removeAll("X-Access-Token").build() +
						"响应头部信息：\n" +
						response.headers()
		);
		KLog.e("请求网址:"
				+ request.url());
		ResponseBody responseBody = response.body();
		long contentLength = responseBody.contentLength();
		BufferedSource source = responseBody.source();
		// Buffers the full body; the clone read below leaves it intact for Retrofit's converter.
		source.request(Long.MAX_VALUE); // Buffer the entire body.
		Buffer buffer = source.getBuffer();
		Charset charset = Charset.forName("UTF-8");
		MediaType contentType = responseBody.contentType();
		if (contentType != null) {
			try {
				charset = contentType.charset(charset);
			} catch (UnsupportedCharsetException e) {
				KLog.e("Couldn't decode the response body; charset is likely malformed.");
				return response;
			}
		}
		if (contentLength != 0) {
			KLog.v("--------------------------------------------开始打印返回数据----------------------------------------------------");
			String result = buffer.clone().readString(charset);
			KLog.json(result);
			KLog.e(result);
			// The broadcast needs a body that starts with '{' and contains the token message. The
			// JSONObject is never read, but if the text fails to parse, JSONException skips the
			// broadcast.
			if(result.startsWith("{")){
				try{
					if(result.contains("Token失效，请重新登录")){
						JSONObject object = new JSONObject(result);
						Intent intent = new Intent();
						intent.putExtra("errorCode",9009);
						intent.setAction("request.error");
						intent.setComponent(new ComponentName("com.valdario.firewall","com.valdario.firewall.receiver.ErrorReceiver"));
						AppApplication.getContext().sendBroadcast(intent);
					}

				}catch (JSONException e){
					e.printStackTrace();
				}

			}
			KLog.v("--------------------------------------------结束打印返回数据----------------------------------------------------");

		}
		return response;
	};

}
