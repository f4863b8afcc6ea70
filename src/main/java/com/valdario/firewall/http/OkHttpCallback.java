/*
 * Result callback for HttpCaller, which always passes 0 as type.
 */
package com.valdario.firewall.http;

public interface OkHttpCallback<T> {
	/**
	 * 回调接口
	 */
	
	public void onFailure(int type);
	
	public void onResponse(int type, T t);
	
}
