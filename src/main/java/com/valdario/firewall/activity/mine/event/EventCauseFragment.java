/*
 * Shows a device model's event causes as four grouped lists in a RecyclerView, fetched from the
 * getEventList endpoint by device model and project. initView reads the fragment arguments and
 * builds the adapter over mList. initData and refreshData both request the event lists, keep only
 * entries whose status is 1, and rebuild mList as four ChargeRuleBean groups in the order anomaly,
 * fault, alarm, inoperative. The statue argument picks the source: "1" uses the default lists and
 * any other value uses the custom lists, while "2" also hides the hint and is the only mode in
 * which refreshData fetches. setId switches the model and reloads; because the adapter shares
 * mList, each reload clears and refills that one list in place.
 */
package com.valdario.firewall.activity.mine.event;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.EventCauseAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ChargeRuleBean;
import com.valdario.firewall.bean.EventListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_event_cause)
public class EventCauseFragment extends BaseLazyFragment {

    /**
     * Hint block that initView hides when statue is "2".
     */
    @BindView(R.id.ll_hint_two)
    LinearLayout llHintTwo;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Built in initView over mList; initEvent and both response handlers use it, so initView has
     * to run before any of them.
     */
    private EventCauseAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here changes what the
     * adapter shows once it is notified.
     */
    private List<ChargeRuleBean> mList;
    /**
     * Device model to query, first read from the "selectId" argument; initData sends no request
     * while it is null, and setId replaces it.
     */
    private String deviceModelId;
    /**
     * Mode string from the arguments. "1" selects the default event lists and any other value the
     * custom ones; "2" also hides llHintTwo and is the only value for which refreshData fetches.
     */
    private String statue;
    private String mProjectId;

    @Override
    protected void initView(View view) {
        // The arguments must carry selectId, mProjectId and statue; statue is dereferenced
        // straight away by equals.
        Bundle arguments = getArguments();
        deviceModelId = arguments.getString("selectId");
        mProjectId = arguments.getString("mProjectId");
        statue = arguments.getString("statue");
        if (statue.equals("2")) {
            llHintTwo.setVisibility(View.GONE);
        }
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts an 8 dp gap between rows, converted to pixels for the current display.
        mRecyclerView.addItemDecoration(new CommonSpacesItemDecoration(getActivity(), DisplayUtil.dip2px(getActivity(), 8.0F)));
        // The adapter gets the model, project and mode values as they are now; a later model
        // change reaches it only through setModelId in setId.
        mAdapter = new EventCauseAdapter(R.layout.item_event_cause, mList, deviceModelId, mProjectId, statue);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The request sends an empty deviceTypeId, so the lists are selected by model and project
        // alone.
        Map<String, Object> map = new HashMap<>();
        // Without a model id nothing is cleared or requested, so the list keeps whatever it last
        // showed.
        if (deviceModelId == null) return;
        map.put("deviceModelId", deviceModelId);
        map.put("deviceTypeId", "");
        map.put("projectId", mProjectId);
        ReqUtils.getService().getEventList(map).enqueue(new Callback<EntityObject<EventListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventListBean>> call, Response<EntityObject<EventListBean>> response) {
                try {
                    // A null body throws inside the try and ends in the generic error message, as
                    // does any other exception further down.
                    if (response.body().getCode() == 200) {
                        // The list is cleared before the null-result check, so a 200 with no
                        // result empties the display instead of leaving the previous groups on
                        // screen.
                        mList.clear();
                        if (response.body().getResult() == null) {
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        List<EventListBean.EventBean> customAlarmList = response.body().getResult().getCustomAlarmList();
                        List<EventListBean.EventBean> customAnomalyList = response.body().getResult().getCustomAnomalyList();
                        List<EventListBean.EventBean> customFaultList = response.body().getResult().getCustomFaultList();
                        List<EventListBean.EventBean> customInoperativeList = response.body().getResult().getCustomInoperativeList();

                        List<EventListBean.EventBean> defaultAlarmList = response.body().getResult().getDefaultAlarmList();
                        List<EventListBean.EventBean> defaultAnomalyList = response.body().getResult().getDefaultAnomalyList();
                        List<EventListBean.EventBean> defaultFaultList = response.body().getResult().getDefaultFaultList();
                        List<EventListBean.EventBean> defaultInoperativeList = response.body().getResult().getDefaultInoperativeList();
                        // Only the four lists that match the mode are filtered and shown; the
                        // other four are fetched but ignored.
                        if (statue.equals("1")) {
                            // Filtering removes entries in place from the response's own list and
                            // keeps those whose status is exactly 1.
                            if (defaultAlarmList != null) {
                                for (int i = 0; i < defaultAlarmList.size(); i++) {
                                    if (defaultAlarmList.get(i).getStatus() != 1) {
                                        defaultAlarmList.remove(i);
                                        // Stepping back after remove rechecks the element that
                                        // shifted into index i. For statuses [1,0,0,1], i=1
                                        // removes a 0, i returns to 1 and removes the next 0,
                                        // leaving [1,1]; without the step back, runs of non-1
                                        // entries would be skipped.
                                        i--;
                                    }
                                }
                            }
                            if (defaultAnomalyList != null) {
                                for (int i = 0; i < defaultAnomalyList.size(); i++) {
                                    if (defaultAnomalyList.get(i).getStatus() != 1) {
                                        defaultAnomalyList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (defaultFaultList != null) {
                                for (int i = 0; i < defaultFaultList.size(); i++) {
                                    if (defaultFaultList.get(i).getStatus() != 1) {
                                        defaultFaultList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (defaultInoperativeList != null) {
                                for (int i = 0; i < defaultInoperativeList.size(); i++) {
                                    if (defaultInoperativeList.get(i).getStatus() != 1) {
                                        defaultInoperativeList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            // Groups are added in this fixed order (anomaly, fault, alarm,
                            // inoperative) whatever order the response used; a null list is still
                            // wrapped, so this path always adds four groups.
                            ChargeRuleBean bean2 = new ChargeRuleBean("异常事件",defaultAnomalyList);
                            mList.add(bean2);
                            ChargeRuleBean bean3 = new ChargeRuleBean("故障事件",defaultFaultList);
                            mList.add(bean3);
                            ChargeRuleBean bean4 = new ChargeRuleBean("预警事件",defaultAlarmList);
                            mList.add(bean4);
                            ChargeRuleBean bean5 = new ChargeRuleBean("不生成事件",defaultInoperativeList);
                            mList.add(bean5);
                        } else {
                            if (customAlarmList != null) {
                                for (int i = 0; i < customAlarmList.size(); i++) {
                                    if (customAlarmList.get(i).getStatus() != 1) {
                                        customAlarmList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (customAnomalyList != null) {
                                for (int i = 0; i < customAnomalyList.size(); i++) {
                                    if (customAnomalyList.get(i).getStatus() != 1) {
                                        customAnomalyList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (customFaultList != null) {
                                for (int i = 0; i < customFaultList.size(); i++) {
                                    if (customFaultList.get(i).getStatus() != 1) {
                                        customFaultList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (customInoperativeList != null) {
                                for (int i = 0; i < customInoperativeList.size(); i++) {
                                    if (customInoperativeList.get(i).getStatus() != 1) {
                                        customInoperativeList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            // Builds the same four groups in the same order from the filtered
                            // custom lists.
                            ChargeRuleBean bean2 = new ChargeRuleBean("异常事件",customAnomalyList);
                            mList.add(bean2);
                            ChargeRuleBean bean3 = new ChargeRuleBean("故障事件",customFaultList);
                            mList.add(bean3);
                            ChargeRuleBean bean4 = new ChargeRuleBean("预警事件",customAlarmList);
                            mList.add(bean4);
                            ChargeRuleBean bean5 = new ChargeRuleBean("不生成事件",customInoperativeList);
                            mList.add(bean5);
                        }

                        // mList is already the adapter's list, so setNewData gets the same
                        // instance back and the notify redraws the rebuilt groups.
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code shows the server's message and leaves mList as it was.
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showError("数据异常");
                }

            }

            @Override
            public void onFailure(Call<EntityObject<EventListBean>> call, Throwable t) {
                // Network or conversion failures leave the current list untouched.
                showException();
            }
        });
    }

    /**
     * Switches to another device model: stores the id, passes it to the adapter if it exists, then
     * refetches through initData. That fetch is skipped when id is null.
     */
    public void setId(String id) {
        this.deviceModelId = id;
        if (mAdapter != null) {
            mAdapter.setModelId(id);
        }
        initData();
    }

    @Override
    protected void initEvent() {
        // Only taps on an item's tv_title react; position indexes mList, so it picks one of the
        // four groups.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_title) {
                EventHintDialog eventHintDialog = new EventHintDialog(getActivity());
                // The dialog is set up from the tapped group's event name, and its confirm button
                // only closes it.
                eventHintDialog.setImageView(mList.get(position).getEventName());
                eventHintDialog.show();
                eventHintDialog.setSureListener(v1 -> {
                    eventHintDialog.dismiss();
                });
            }
        });
    }

    /**
     * Runs the same fetch, filter and grouping as initData, but only in mode "2"; instead of a
     * plain notify it marks the adapter as changed for three seconds.
     */
    public void refreshData() {
        if (statue.equals("2")) {
            // The map is filled before the null check, so a null model id still returns without
            // sending a request.
            Map<String, Object> map = new HashMap<>();
            map.put("deviceModelId", deviceModelId);
            map.put("deviceTypeId", "");
            map.put("projectId", mProjectId);
            if (deviceModelId == null) return;
            ReqUtils.getService().getEventList(map).enqueue(new Callback<EntityObject<EventListBean>>() {
                @Override
                public void onResponse(Call<EntityObject<EventListBean>> call, Response<EntityObject<EventListBean>> response) {
                    try {
                        if (response.body().getCode() == 200) {
                            mList.clear();
                            // A 200 with a null result clears the list and skips the change
                            // marking below.
                            if (response.body().getResult() == null) {
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                            List<EventListBean.EventBean> customAlarmList = response.body().getResult().getCustomAlarmList();
                            List<EventListBean.EventBean> customAnomalyList = response.body().getResult().getCustomAnomalyList();
                            List<EventListBean.EventBean> customFaultList = response.body().getResult().getCustomFaultList();
                            List<EventListBean.EventBean> customInoperativeList = response.body().getResult().getCustomInoperativeList();

                            List<EventListBean.EventBean> defaultAlarmList = response.body().getResult().getDefaultAlarmList();
                            List<EventListBean.EventBean> defaultAnomalyList = response.body().getResult().getDefaultAnomalyList();
                            List<EventListBean.EventBean> defaultFaultList = response.body().getResult().getDefaultFaultList();
                            List<EventListBean.EventBean> defaultInoperativeList = response.body().getResult().getDefaultInoperativeList();
                            if (statue.equals("1")) {
                                if (defaultAlarmList != null) {
                                    for (int i = 0; i < defaultAlarmList.size(); i++) {
                                        if (defaultAlarmList.get(i).getStatus() != 1) {
                                            defaultAlarmList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                if (defaultAnomalyList != null) {
                                    for (int i = 0; i < defaultAnomalyList.size(); i++) {
                                        if (defaultAnomalyList.get(i).getStatus() != 1) {
                                            defaultAnomalyList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                if (defaultFaultList != null) {
                                    for (int i = 0; i < defaultFaultList.size(); i++) {
                                        if (defaultFaultList.get(i).getStatus() != 1) {
                                            defaultFaultList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                if (defaultInoperativeList != null) {
                                    for (int i = 0; i < defaultInoperativeList.size(); i++) {
                                        if (defaultInoperativeList.get(i).getStatus() != 1) {
                                            defaultInoperativeList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                ChargeRuleBean bean2 = new ChargeRuleBean("异常事件",defaultAnomalyList);
                                mList.add(bean2);
                                ChargeRuleBean bean3 = new ChargeRuleBean("故障事件",defaultFaultList);
                                mList.add(bean3);
                                ChargeRuleBean bean4 = new ChargeRuleBean("预警事件",defaultAlarmList);
                                mList.add(bean4);
                                ChargeRuleBean bean5 = new ChargeRuleBean("不生成事件",defaultInoperativeList);
                                mList.add(bean5);
                            } else {

                                if (customAlarmList != null) {
                                    for (int i = 0; i < customAlarmList.size(); i++) {
                                        if (customAlarmList.get(i).getStatus() != 1) {
                                            customAlarmList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                if (customAnomalyList != null) {
                                    for (int i = 0; i < customAnomalyList.size(); i++) {
                                        if (customAnomalyList.get(i).getStatus() != 1) {
                                            customAnomalyList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                if (customFaultList != null) {
                                    for (int i = 0; i < customFaultList.size(); i++) {
                                        if (customFaultList.get(i).getStatus() != 1) {
                                            customFaultList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                if (customInoperativeList != null) {
                                    for (int i = 0; i < customInoperativeList.size(); i++) {
                                        if (customInoperativeList.get(i).getStatus() != 1) {
                                            customInoperativeList.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                ChargeRuleBean bean2 = new ChargeRuleBean("异常事件",customAnomalyList);
                                mList.add(bean2);
                                ChargeRuleBean bean3 = new ChargeRuleBean("故障事件",customFaultList);
                                mList.add(bean3);
                                ChargeRuleBean bean4 = new ChargeRuleBean("预警事件",customAlarmList);
                                mList.add(bean4);
                                ChargeRuleBean bean5 = new ChargeRuleBean("不生成事件",customInoperativeList);
                                mList.add(bean5);
                            }

                            // setChange with "1" puts the adapter into its changed state; the
                            // delayed call with "" ends it after 3000 ms, using whatever mList
                            // holds at that moment.
                            mAdapter.setChange(mList, "1");
                            // A no-argument Handler binds to the looper of the thread running this
                            // callback, which is the main thread for Retrofit callbacks on
                            // Android, so the reset runs there too.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setChange(mList, "");
                                }
                            }, 3000L);
                        } else {
                            showError(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        showError("数据异常");
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<EventListBean>> call, Throwable t) {
                    showException();
                }
            });
        }
    }

    /**
     * Left empty; loading starts from initData, setId and refreshData instead.
     */
    @Override
    protected void lazyLoadData() {

    }

}
