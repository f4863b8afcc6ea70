/*
 * Shows a project's people in a RecyclerView, either grouped under letter header rows or as a flat
 * list in super-owner mode. setData runs records through handleData, which sorts them by the
 * pinyin of the name (or the phone when the name is empty) and inserts a header record of type 0
 * before each new first letter. setSuperData instead marks every record type 1 and keeps the
 * order. The type field drives getItemViewType, which chooses the layout and holder, and
 * getLetterPosition scans for a header to jump to. Neither setter notifies observers, so a refresh
 * is left to the caller.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.PersonProjectBean;
import com.valdario.firewall.utils.GetPingYinUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.ContactComparator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PersonProjectBean.RecordsBean> data;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set only through isSuperOwner() and never reset; while true, every person row shows the
     * single super-administrator label instead of its own roles.
     */
    private boolean isSuperOwner = false;

    public PersonProjectListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Takes effect only for rows bound after the call; rows already on screen keep their old role
     * chips until they are rebound.
     */
    public void isSuperOwner() {
        this.isSuperOwner = true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Type 0 is a letter header record created by handleData; any other type gets the person
        // layout.
        if (viewType == 0) {
            view = layoutInflater.inflate(R.layout.item_system_contact_title, parent, false);
            return new TitleViewHolder(view);
        }
        view = layoutInflater.inflate(R.layout.item_person_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Holders never go back to the recycle pool, so one person's avatar or badge state is not
        // carried over to another row. The cost is a fresh inflate for each row that scrolls in.
        holder.setIsRecyclable(false);
        int itemType = getItemViewType(position);
        PersonProjectBean.RecordsBean recordsBean = data.get(position);
        if (itemType == 0) {
            ((TitleViewHolder) holder).mLetterName.setText(recordsBean.getName());
        } else {
            String state = recordsBean.getState();
            String name = recordsBean.getName();
            ((ViewHolder) holder).mName.setText(name);
            ((ViewHolder) holder).mRvRole.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A role string "a,b" becomes two chips; an empty role string gives one empty entry,
            // which PersonRoleAdapter draws in its default style.
            String[] roles = recordsBean.getRole().split(",");

            List<String> rolesList = new ArrayList<>();
            if (isSuperOwner) {
                rolesList.add("超级管理员");
            } else {
                rolesList.addAll(Arrays.asList(roles));
            }

            PersonRoleAdapter adapter = new PersonRoleAdapter(R.layout.item_role, rolesList);
            ((ViewHolder) holder).mRvRole.setAdapter(adapter);
            String avatar = recordsBean.getAvatar();
            ((ViewHolder) holder).mHeadTv.setVisibility(View.GONE);
            // State "3" takes precedence over the avatar: such a row shows a fixed text label in
            // the badge whatever avatar it has.
            if (state.equals("3")) {
                ((ViewHolder) holder).mHeadTv.setText("未接受");
                ((ViewHolder) holder).mHeadTv.setVisibility(View.VISIBLE);
            } else {
                if (avatar == null) {
                    ((ViewHolder) holder).mHeadTv.setVisibility(View.VISIBLE);
                    if (!name.equals("")) {
                        // Longer names show only their last two characters, e.g. "ABCD" shows
                        // "CD". A name of one or two characters is shown whole, and an empty name
                        // gets a fixed placeholder label.
                        if (name.length() > 2) {
                            ((ViewHolder) holder).mHeadTv.setText(name.substring(name.length() - 2));
                        } else {
                            ((ViewHolder) holder).mHeadTv.setText(name);
                        }
                    } else {
                        ((ViewHolder) holder).mHeadTv.setText("未知");
                    }
                } else {
                    YJUtils.setHead(((ViewHolder) holder).mHeadIv, avatar);
                }
            }

            // Reports the position captured at bind time, which indexes the list including
            // headers. Header rows get no click listener.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public void setData(List<PersonProjectBean.RecordsBean> list) {
        data = handleData(list);
    }

    /**
     * Every record becomes a person row (type 1), with no sorting and no headers. The caller's
     * list is modified and kept as the adapter's data, not copied.
     */
    public void setSuperData(List<PersonProjectBean.RecordsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setType(1);
        }
        data = list;
    }

    /**
     * Returns the index of the header whose text equals letter (headers are single upper-case
     * characters), or -1 when none matches, as in super-owner data, which has no headers. Data
     * must already be set.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 0 && data.get(i).getName().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    private List<PersonProjectBean.RecordsBean> handleData(List<PersonProjectBean.RecordsBean> data) {
        Map<String, PersonProjectBean.RecordsBean> map = new HashMap<>();
        List<String> workerList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The sort key is the pinyin of the name, falling back to the phone when the name is
            // empty.
            String names = GetPingYinUtils.getPingYin(data.get(i).getName().equals("") ? data.get(i).getPhone() : data.get(i).getName());
            // Equal keys would overwrite each other in the map, so a duplicate gets a random
            // 10-character suffix. For example, two records keyed "zhangsan" are stored as
            // "zhangsan" and "zhangsan" followed by ten random characters, and both are kept.
            if (map.containsKey(names)) {
                names = names + YJUtils.getRandomString(10);
            }
            map.put(names, data.get(i));
            workerList.add(names);
        }
        Collections.sort(workerList, new ContactComparator());
        List<PersonProjectBean.RecordsBean> details = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < workerList.size(); i++) {
            String key = workerList.get(i);
            // The header text is the key's first character in upper case; an empty key would throw
            // here.
            String firstName = "" + key.charAt(0);
            firstName = firstName.toUpperCase();
            // Keys arrive sorted, so a header is added only when a letter first appears. If the
            // comparator orders the keys anna, ben, bob, the result is A, anna, B, ben, bob.
            if (!list.contains(firstName)) {
                list.add(firstName);
                details.add(new PersonProjectBean.RecordsBean(firstName, 0));
            }
            PersonProjectBean.RecordsBean bean = map.get(key);
            bean.setType(1);
            details.add(bean);
        }
        // The caller's list is cleared, refilled with headers and people, and returned, so the
        // caller and the adapter share the same list.
        data.clear();
        data.addAll(details);
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // After either setter this is 0 for headers and 1 for people. Unlike getItemCount, it
        // assumes data has been set.
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.letter_name)
        TextView mLetterName;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.head_tv)
        TextView mHeadTv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.tv_role)
        TextView mTvRole;
        @BindView(R.id.rv_role)
        RecyclerView mRvRole;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
