/*
 * Collects an area name and an area type, then submits both to the server and moves on to
 * CompleteInfoActivity. Setup runs the text watcher that shows the clear button and starts loading
 * the type list; that list arrives asynchronously into result, and until it does, tapping the type
 * field shows the error state instead of the picker. The picker is a wheel in a bottom dialog
 * whose scroll position is tracked in selectAreaTypePosition and read when the user confirms. The
 * submit request runs only when both fields are non-blank after trimming.
 */
package com.valdario.firewall.activity.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.CommonButtonTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_edit_area)
@Deprecated
public class EditAreaActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.area)
    EditText mArea;
    @BindView(R.id.clear)
    RelativeLayout mClear;
    @BindView(R.id.select_area_type)
    EditText mSelectAreaType;
    @BindView(R.id.next_step)
    CommonButtonTextView mNextStep;
    /**
     * Index of the wheel's current item; reset to 0 each time the dialog opens and read by the
     * confirm button.
     */
    private int selectAreaTypePosition;

    /**
     * Place types from the server; stays null if the request fails, the body is null, or the code
     * is not a success code.
     */
    private List<String> result;

    @Override
    protected void initView() {
        setBackHide();
    }

    @Override
    protected void initEvent() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s; trimming means whitespace-only text such
                // as "  " hides the clear button.
                if (!mArea.getText().toString().trim().isEmpty()) {
                    mClear.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the button's space in the layout, so the field does not
                    // shift as it toggles.
                    mClear.setVisibility(View.INVISIBLE);
                }
            }
        };
        mArea.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        // Only starts the request; result is filled later by the callback.
        getAreaType();
    }


    @OnClick({R.id.clear, R.id.select_area_type, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                mArea.setText("");
                break;
            case R.id.select_area_type:
                // result is null until getAreaType's callback stores a successful list.
                if (result != null) {
                    selectArea(result);
                } else {
                    showException();
                }
                break;
            case R.id.next_step:
                handleNextStep();
                break;
            default:
                break;
        }
    }

    private void handleNextStep() {
        String area = mArea.getText().toString().trim();
        String placeType = mSelectAreaType.getText().toString().trim();
        // Checks run in order, so a missing name is reported before a missing type.
        if (area.isEmpty()) {
            showInfo("请输入区域名称");
            return;
        }

        if (placeType.isEmpty()) {
            showInfo("请选择区域类型");
            return;
        }

        // Both values are sent trimmed, under the keys placeName and placeType.
        Map<String, String> params = new HashMap<>();
        params.put("placeName", area);
        params.put("placeType", placeType);
        showLoading();
        ReqUtils.getService().replenishPlaceInfo(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    // Both branches open CompleteInfoActivity and close this screen; only a
                    // success code also saves the area under "userPlace" in ShareUtils.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ShareUtils.putString("userPlace", area);
                        skipActivity(CompleteInfoActivity.class);
                        EditAreaActivity.this.closeActivity();
                    } else {
                        skipActivity(CompleteInfoActivity.class);
                        EditAreaActivity.this.closeActivity();
                    }
                } catch (Exception e) {
                    // A null body or any other exception shows the error state with no
                    // navigation.
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    private void getAreaType() {
        // The type list is requested with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        showLoading();
        ReqUtils.getService().getPlaceTypeList(map).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<String>> body = response.body();
                    // A non-success code leaves result as it was, so the picker stays unavailable.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        result = body.getResult();
                    }
                } catch (Exception e) {
                    // A null body or other exception is swallowed without the error state;
                    // showLoadSuccess has already run, so the loading indicator is cleared.
                    return;
                }

            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void selectArea(List<String> result) {
        // Inflated with no parent because the view is handed to the bottom dialog rather than
        // attached here.
        View view = LayoutInflater.from(this).inflate(R.layout.select_place_type_dialog, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        WheelView wv = view.findViewById(R.id.wv);
        wv.setTextSize(20);
        wv.setDividerColor(Color.parseColor("#e5e5e5"));
        // Non-cyclic, so the wheel stops at the first and last types instead of wrapping.
        wv.setCyclic(false);
        wv.setAdapter(new ArrayWheelAdapter<>(result));


        // The listener updates the index only when the wheel reports a selection, so confirming
        // without scrolling picks the first type.
        selectAreaTypePosition = 0;
        wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectAreaTypePosition = index;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards an empty list, where get(0) would throw IndexOutOfBoundsException; the
                // dialog still closes.
                if (!result.isEmpty()) {
                    mSelectAreaType.setText(result.get(selectAreaTypePosition));
                }
                dismissBottomDialog();
            }
        });
        showBottomDialog(view);
    }

}
