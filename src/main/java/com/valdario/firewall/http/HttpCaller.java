/*
 * Sends asynchronous OkHttp requests and hands each reply to an OkHttpCallback after Gson converts
 * the body into the caller's Type. Each request method builds a new client into the shared field
 * (upload uses a local one), adds the X-Access-Token and userId headers from MemData, and enqueues
 * the call. The reply is then read as a string on the dispatcher thread. Get and Delete send
 * malformed JSON to onFailure, while post and upload still call onResponse, with a null object.
 * POST bodies come from a name/value list turned into one JSON object, from any object serialized
 * by Gson, or from that JSON passed through Cryptor.encrypt.
 */
package com.valdario.firewall.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.socks.library.KLog;
import com.valdario.firewall.db.MemData;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.encrypt.Cryptor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpCaller {

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static HttpCaller instance;

	/**
	 * Replaced by each Get, Post and Delete before it enqueues, so it holds whichever client the
	 * latest of those calls built.
	 */
	private OkHttpClient okHttpClient;

	/**
	 * Built once by Utils.buildGson in the constructor, and used by every response callback to
	 * convert the body.
	 */
	private Gson gson = null;

	private HttpCaller() {
		gson = Utils.buildGson();
		okHttpClient = new OkHttpClient.Builder()
				.build();
	}

	public static HttpCaller getInstance() {
		if (instance == null) {
			instance = new HttpCaller();
		}
		return instance;
	}


	//打印返回http的log工具类
	private static Interceptor mLoggingInterceptor = new Interceptor() {
		// Sets the two auth headers, then logs the URL, the request headers without
		// X-Access-Token, the response headers and the body; the response it received is returned,
		// so the callback can still read it.
		@Override
		public Response intercept(Chain chain) throws IOException {
			Request originalRequest = chain.request();
			Request.Builder builder = originalRequest.newBuilder();
			// header() replaces any existing value, so a missing token or user is sent as an empty
			// header instead of being left out.
			builder.header("X-Access-Token", MemData.getToken() == null ? "" : MemData.getToken());
			builder.header("userId", MemData.getUser() != null ? MemData.getUser().getId() : "");
			Request request = builder.build();
			Response response = chain.proceed(request);
			KLog.d(
					"请求网址: \n" + request.url() + " \n " +
							"请求头部信息：\n" +
							request.headers().newBuilder().removeAll("X-Access-Token").build() +
							"响应头部信息：\n" +
							response.headers()
			);

			ResponseBody responseBody = response.body();
			long contentLength = responseBody.contentLength();
			BufferedSource source = responseBody.source();
			// Buffers the whole body in memory; reading from a clone of that buffer below leaves
			// the original bytes for the callback's body().string().
			source.request(Long.MAX_VALUE); // Buffer the entire body.
			Buffer buffer = source.buffer();
			Charset charset = Charset.forName("UTF-8");
			MediaType contentType = responseBody.contentType();
			// UTF-8 is the default and a charset named in Content-Type overrides it; an unknown
			// name skips body logging but still returns the response.
			if (contentType != null) {
				try {
					charset = contentType.charset(charset);
				} catch (UnsupportedCharsetException e) {
					KLog.e("Couldn't decode the response body; charset is likely malformed.");
					return response;
				}
			}
			// A length of 0 skips logging; -1, which OkHttp reports for an unknown length such as
			// a chunked body, still logs.
			if (contentLength != 0) {
				KLog.v("--------------------------------------------开始打印返回数据----------------------------------------------------");
				String result = buffer.clone().readString(charset);
				KLog.json(result);
				KLog.e(result);
				KLog.v("--------------------------------------------结束打印返回数据----------------------------------------------------");

			}
			return response;
		}
	};

	/**
	 * The client built here has no logging interceptor, so only the Log.d lines below record this
	 * exchange.
	 */
	public <T> void Get(final String url, final Type mType, final OkHttpCallback mOkHttpCallback) {
        okHttpClient = new OkHttpClient.Builder()
                .build();

		String id = MemData.getUser() != null ? MemData.getUser().getId() : "";
   		Request request = new Request.Builder()
				.url(url) // 请求的url
				.get()
				.header("X-Access-Token", MemData.getToken() == null ? "" : MemData.getToken())
				.header("userId", id).build();

		Call call = okHttpClient.newCall(request); // 加入调度
		// Both callbacks run on an OkHttp background thread, not the Android main thread.
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {

				// Any exception thrown by the caller's onFailure is caught and dropped here.
				try {
					Log.d("onFailure", "url is " + call.request().toString());
					mOkHttpCallback.onFailure(0);
				} catch (Exception e1) {
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Any HTTP status, 4xx and 5xx included, arrives here; the status is not checked,
				// and only the body text decides which callback runs.
				String result = response.body().string();
				Log.d("onResponse", "url is " + response.request().url().toString() +
						" response is " + result);


				Object object;
                try {
                    // Json解析出错时防止Crash
                    JsonParser parser = new JsonParser();
                    // parse only validates, so malformed text throws JsonSyntaxException before
                    // Gson maps it. An empty body parses as JSON null, and the caller then gets
                    // onResponse with a null object.
                    parser.parse(result);
					object = gson.fromJson(result, mType);
                } catch (JsonSyntaxException jse) {
                    Log.d("onResponse", "JsonSyntaxException result is  not json ");
					jse.printStackTrace();
					// Calls this callback's own onFailure, so a malformed body reaches the caller
					// as onFailure(0).
					onFailure(call, new IOException(jse));
					return;
				}

				mOkHttpCallback.onResponse(0, object);
			}
		});
	}


	/**
	 * Example: pairs whose toString gives p and q produce url?p&q. A null or empty list leaves the
	 * URL unchanged.
	 */
	public <T> void Get(final String url, final Type mType, List<NameValuePair> mList, final OkHttpCallback mOkHttpCallback) {
		String path = "";
		if (mList != null && !mList.isEmpty()) {
			for (NameValuePair mNameValuePair : mList) {
				if (!path.isEmpty()) {
					path += "&";
				}
				path += mNameValuePair.toString();
			}
			path = url + "?" + path;
		} else {
			path = url;
		}

        // Unlike the plain Get, this client logs through mLoggingInterceptor, which sets the same
        // two headers again.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(mLoggingInterceptor)
                .build();

		String id = MemData.getUser() != null ? MemData.getUser().getId() : "";
		Request request = new Request.Builder()
				.url(path) // 请求的url
				.get()
                .header("X-Access-Token", MemData.getToken() == null ? "" : MemData.getToken())
                .header("userId", id)
				.build();
		Call call = okHttpClient.newCall(request); // 加入调度

        call.enqueue(new Callback() {
            @Override
			public void onFailure(Call call, IOException e) {
				try {
					Log.d("onFailure", "url is " + call.request().toString());
					mOkHttpCallback.onFailure(0);
				} catch (Exception e1) {
				}
            }

            @Override
			public void onResponse(Call call, Response response) throws IOException {
				String result = response.body().string();
				Log.d("onResponse", "url is " + response.request().url().toString() +
						" response is " + result);

				Object object;
                try {
                    // Json解析出错时防止Crash
                    JsonParser parser = new JsonParser();
                    parser.parse(result);
					object = gson.fromJson(result, mType);
                } catch (JsonSyntaxException jse) {
					Log.d("onResponse", "JsonSyntaxException result is  not json ");
					jse.printStackTrace();
					onFailure(call, new IOException(jse));
					return;
                }


                mOkHttpCallback.onResponse(0, object);
            }
		});
	}


	/**
	 * Sends the list as one JSON object; getJson maps the values.
	 */
	public <T> void Post(final String url, final Type objectType, List<NameValuePair> nameValuePairs, final OkHttpCallback mOkHttpCallback) {
		String json = getJson(nameValuePairs);

		Log.d("json", "json  " + json);
		post(url, objectType, mOkHttpCallback, json);
	}

	/**
	 * Builds {name: value, ...}, where a List value becomes a JSON array and any other value goes
	 * through JSONObject.put. A later pair with the same name overwrites an earlier one. param
	 * must not be null. A JSONException stops the loop, but the keys added before it are still
	 * returned.
	 */
	private String getJson(List<NameValuePair> param) {

		JSONArray jsonArray = null;
		JSONObject result = null;

		try {
			result = new JSONObject();
			for (NameValuePair nvp : param) {
				if (nvp.getValue() instanceof List) {
					jsonArray = new JSONArray((List<Object>) nvp.getValue());
					result.put(nvp.getName(), jsonArray);
				} else {
					result.put(nvp.getName(), nvp.getValue());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}


		String resultString = result.toString();
		return resultString;
	}

	/**
	 * Serializes the object with a new Gson from Utils.buildGson and posts it as the JSON body.
	 */
	public <T> void Post(final String url, final Type objectType, Object mObject, final OkHttpCallback mOkHttpCallback) {
		String json = Utils.buildGson().toJson(mObject);

		Log.d("json", "json  " + json);
		post(url, objectType, mOkHttpCallback, json);


	}

	/**
	 * Builds the same JSON as Post, then sends the string returned by Cryptor.encrypt as the body,
	 * still labelled application/json; post parses the reply as plain JSON.
	 */
	public <T> void PostAES(final String url, final Type objectType, List<NameValuePair> nameValuePairs, final OkHttpCallback mOkHttpCallback) {
		String json = getJson(nameValuePairs);

		Log.d("json", "json  " + json);


		Cryptor mCryptor = new Cryptor();
		String encrypt = mCryptor.encrypt(json);

		post(url, objectType, mOkHttpCallback, encrypt);
	}

	/**
	 * Used by every POST variant: json becomes the request body, and Gson parses the reply into
	 * objectType.
	 */
	protected <T> void post(final String url, final Type objectType, final OkHttpCallback mOkHttpCallback, String json) {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(mLoggingInterceptor)
                .build();

        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), json);

		String id = MemData.getUser() != null ? MemData.getUser().getId() : "";
        Request request = new Request.Builder()
                .url(url)
                .header("X-Access-Token", MemData.getToken() == null ? "" : MemData.getToken())
		        .header("userId", id)
                .post(formBody)
                .build();

		Call call = okHttpClient.newCall(request); // 加入调度
        call.enqueue(new Callback() {
			@Override
            public void onFailure(Call call, IOException e) {
				try {
					Log.d("onFailure", "url is " + call.request().url().toString());
					mOkHttpCallback.onFailure(0);
				} catch (Exception e1) {
				}

			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String result = response.body().string();
				Log.d("onResponse", "url is " + response.request().url().toString() +
						" response is " + result);

				Object object = null;
				try {
					object = gson.fromJson(result, objectType);
				} catch (JsonSyntaxException e) {
					Log.d("onResponse", "JsonSyntaxException is " + e.getMessage());
					e.printStackTrace();
				}


				// Unlike Get and Delete, a parse error here is only logged, and onResponse is
				// still called with a null object.
				mOkHttpCallback.onResponse(0, object);
            }
		});
	}


	/**
	 * Builds the query like the list Get, but checks only for null, so an empty list gives the url
	 * followed by a bare '?'.
	 */
	public <T> void Delete(final String url, final Type mType, List<NameValuePair> mList, final OkHttpCallback mOkHttpCallback) {
		String path = "";
		if (mList != null) {
			for (NameValuePair mNameValuePair : mList) {
				if (!path.isEmpty()) {
					path += "&";
				}
				path += mNameValuePair.toString();
			}
			path = url + "?" + path;
		} else {
			path = url;
		}

        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(mLoggingInterceptor)
                .build();

		String id = MemData.getUser() != null ? MemData.getUser().getId() : "";
        Request request = new Request.Builder()
                .url(path)
                .delete()
                .header("X-Access-Token", MemData.getToken() == null ? "" : MemData.getToken())
                .header("userId", id)
	            .build();

        Call call = okHttpClient.newCall(request); // 加入调度
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

				try {
					Log.d("onFailure", "url is " + call.request().toString());
					mOkHttpCallback.onFailure(0);
				} catch (Exception e1) {
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String result = response.body().string();
				Log.d("onResponse", "url is " + response.request().url().toString() +
						" response is " + result);

				Object object;
                try {
                    // Json解析出错时防止Crash
                    JsonParser parser = new JsonParser();
                    parser.parse(result);
					object = gson.fromJson(result, mType);
                } catch (JsonSyntaxException jse) {
					Log.d("onResponse", "JsonSyntaxException result is  not json ");
					jse.printStackTrace();
					onFailure(call, new IOException(jse));
					return;
				}
				mOkHttpCallback.onResponse(0, object);
			}
		});
	}

	/**
	 * Sends one file as the multipart field "file" named fileName, read from filePath when the
	 * body is written; the reply is handled as in post.
	 */
	public <T> void upload(String url, String filePath, String fileName, final Type objectType, final OkHttpCallback callback) throws Exception {
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(mLoggingInterceptor)
				.build();
		MultipartBody multipartBody = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart(
						"file",
						fileName,
						RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath))
				).build();

		String id = MemData.getUser() != null ? MemData.getUser().getId() : "";
		Request request = new Request.Builder()
				.header("X-Access-Token", MemData.getToken() == null ? "" : MemData.getToken())
				.header("userId", id)
				.url(url)
				.post(multipartBody)
				.build();

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {

				try {
					Log.d("onFailure", "url is " + call.request().url().toString());
					callback.onFailure(0);
				} catch (Exception e1) {
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String result = response.body().string();
				Log.d("onResponse", "url is " + response.request().url().toString() +
						" response is " + result);

				Object object = null;
				try {
					object = gson.fromJson(result, objectType);
				} catch (JsonSyntaxException e) {
					Log.d("onResponse", "JsonSyntaxException is " + e.getMessage());
					e.printStackTrace();
				}


				callback.onResponse(0, object);
			}
		});


	}


}
