/*
 * Retrofit callback that unwraps an EntityObject response and passes it to handleResponse when its
 * code is in getValidCodes. Otherwise it reports through toasts and through the activity's load
 * state. Subclasses supply handleResponse and the BaseActivity whose loading view is updated.
 */
package com.valdario.firewall.activity.scan;

import com.socks.library.KLog;
import com.valdario.firewall.base.BaseActivity;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public abstract class BaseCallback<T> implements Callback<EntityObject<T>>
{

	/**
	 * The default accepts only 200, and a subclass can override it to accept more codes. A new
	 * list is built on each call.
	 */
	public List<Integer> getValidCodes()
	{
		List<Integer> codes = new ArrayList<>();
		codes.add(200);
		return codes;
	}

	@Override
	public void onResponse(Call<EntityObject<T>> call, Response<EntityObject<T>> response)
	{
		try
		{
			EntityObject<T> entityObject = response.body();
			if (getValidCodes().contains(entityObject.getCode())) handleResponse(entityObject);
			else
			{
				KLog.e(entityObject.getCode() + "不是预定的返回码");
				// Server messages that contain "Exception" are logged and replaced by a generic
				// error toast. Other messages are shown to the user, and the page is treated as
				// loaded.
				if (!entityObject.getMsg().contains("Exception"))
				{
					showInfo(entityObject.getMsg());
					getActivity().showLoadSuccess();
				}
				else
				{
					KLog.e(entityObject.getMsg());
					showException();
					getActivity().showLoadFailed();
				}
			}
		} catch (Exception e)
		{
			// Also catches a missing body or message and any exception thrown by handleResponse,
			// and shows each of them as a load failure.
			KLog.e(e);
			getActivity().showLoadFailed();
			showException();
		}
	}

	public abstract void handleResponse(EntityObject<T> restObject);

	@Override
	public void onFailure(Call<EntityObject<T>> call, Throwable t)
	{
		KLog.e(t);
		getActivity().showLoadFailed();
		showException();
	}

	protected void showSuccess(String msg)
	{
		ToastUtils.showSuccess(msg);
	}

	protected void showError(String msg)
	{
		ToastUtils.showError(msg);
	}

	protected void showInfo(String msg)
	{
		ToastUtils.showInfo(msg);
	}

	protected void showException()
	{
		showError("服务器异常！");
	}

	public abstract BaseActivity getActivity();
}
