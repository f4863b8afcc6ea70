/*
 * Shows the current user's system messages in a list and opens the matching alarm or fault detail
 * screen when an entry is tapped. initView builds the list and its click handler, then initEvent
 * requests the messages for the userId stored in ShareUtils. The response is turned into a
 * MessageBean, whose data list is kept in SystemMsgList and handed to MessageListAdapter. The
 * click handler reads that same list by position, so the ListView rows and SystemMsgList indexes
 * line up, and the adapter refresh is posted through mHandler.
 */
package com.valdario.firewall.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.MessageBean;
import com.valdario.firewall.bean.SystemMsg;
import com.valdario.firewall.http.DataResponse;
import com.valdario.firewall.http.HttpCaller;
import com.valdario.firewall.http.NameValuePair;
import com.valdario.firewall.http.OkHttpCallback;
import com.valdario.firewall.http.Url;
import com.valdario.firewall.utils.ShareUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表
 */
@YJViewInject(contentViewId = R.layout.activity_message, title = "消息列表")
public class MessageActivity extends ToolbarAppBaseActivity implements View.OnClickListener {
    private ListView message_list;
    /**
     * Last loaded messages, shared by reference with the adapter; null until the first response
     * arrives.
     */
    List<MessageBean.SystemMsg> SystemMsgList;
    private LinearLayout mCenterViewLl;
    private MessageListAdapter mMessageListAdapter;

    /**
     * Only builds the views; loading is started separately from initEvent.
     */
    protected void initView() {
        InitView();
    }

    @Override
    protected void initEvent() {
        GetSystemMsgs();
    }

    private void InitView() {
        message_list = (ListView) findViewById(R.id.message_list);
        mCenterViewLl = findViewById(R.id.center_view_ll);
        mMessageListAdapter = new MessageListAdapter(this);
        message_list.setAdapter(mMessageListAdapter);
        // Routes by event type: 1 opens alarm details with eventId as alarmId, and 2 opens fault
        // details with eventId as faultId. Each opens only when the matching permission flag
        // stored in ShareUtils is true; otherwise a no-permission message is shown. Any other
        // event type does nothing on tap.
        message_list.setOnItemClickListener((adapterView, view, i, l) -> {
            if (SystemMsgList.get(i).getEventType() == 1) {
                if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
                    showInfo("暂无权限");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("alarmId", SystemMsgList.get(i).getEventId());
                    skipActivity(AlarmDetailsNewActivity.class, bundle);
                }
            } else if (SystemMsgList.get(i).getEventType() == 2) {
                if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
                    showInfo("暂无权限");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("faultId", SystemMsgList.get(i).getEventId());
                    skipActivity(BreakDownDetailsNewActivity.class, bundle);
                }
            }
        });
    }

    public void GetSystemMsgs() {
        final List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("userId", ShareUtils.getString("userId")));
        // The TypeToken tells HttpCaller what shape to parse, but the callback below still
        // converts the result through MessageBean.
        final Type type = new TypeToken<DataResponse<List<SystemMsg>>>() {
        }.getType();
        HttpCaller.getInstance().Get(Url.GET_SYSTEM_MSGS, type, params, new OkHttpCallback() {
            @Override
            public void onFailure(int tag) {
                showLoadFailed();
            }

            @Override
            public void onResponse(int tag, Object response) {
                // Round-trips the already parsed response through JSON so it can be read as
                // MessageBean, whose nested SystemMsg element type differs from the one named in
                // the type token.
                String response_json = mGjson.toJson(response);
                MessageBean messageBean = mGjson.fromJson(response_json, MessageBean.class);
                SystemMsgList = messageBean.getData();
                // addAll only swaps the adapter's list reference, so nothing redraws until the
                // posted notifyDataSetChanged runs.
                mMessageListAdapter.addAll(SystemMsgList);
                // The center view is made visible only when the code is "0", and nothing here
                // hides it again.
                mHandler.post(() -> {
                    mMessageListAdapter.notifyDataSetChanged();
                    if ("0".equals(messageBean.getCode()))
                        mCenterViewLl.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
