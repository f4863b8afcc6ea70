/*
 * Lets the user pick one phone contact from the device's contacts and hands it back to the caller
 * as the activity result. initData starts an asynchronous query of every phone data row, and
 * MyAsyncQueryHandler turns the returned rows into SystemContactBean items. It appends them to
 * mAllSystemContactList, the master copy, and shows them in the adapter. Typing in the search box
 * filters that master copy by name or number. Touching a letter on the side bar scrolls to the
 * adapter's position for that letter.
 */
package com.valdario.firewall.activity.person;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.SystemContactAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SystemContactBean;
import com.valdario.firewall.view.SearchEditText;
import com.valdario.firewall.view.WaveSideBarView;

import java.util.ArrayList;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_address_book, title = "手机通讯录")
public class AddressBookActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.search_et)
    SearchEditText mSearchEt;
    @BindView(R.id.side_view)
    WaveSideBarView mSideView;

    private SystemContactAdapter mSystemContactAdapter;
    private List<SystemContactBean> mSystemContactList;
    private MyAsyncQueryHandler mAsyncQueryHandler;

    /**
     * Master copy of every loaded contact, filled only in onQueryComplete; searches read it but
     * never change it.
     */
    private List<SystemContactBean> mAllSystemContactList = new ArrayList<>();
    /**
     * Reused for each non-empty search: cleared and refilled, then handed to the adapter.
     */
    private List<SystemContactBean> mSearchResultList = new ArrayList<>();
    /**
     * Reused for the empty search: a fresh copy of the master list, so the adapter is never given
     * mAllSystemContactList itself.
     */
    private List<SystemContactBean> mTemList = new ArrayList<>();

    @Override
    protected void initData() {
        initQueryContactDBParams();

    }

    @Override
    protected void initView() {
        initRv();

    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mSystemContactAdapter = new SystemContactAdapter(this);
        mSystemContactList = new ArrayList<>();
        mSystemContactAdapter.setData(mSystemContactList);
        // A tap puts the bean at that position of mSystemContactList into the result intent under
        // "systemContactBean", returns RESULT_OK and closes this screen.
        mSystemContactAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("systemContactBean", mSystemContactList.get(position));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            closeActivity();

        });
        mRv.setAdapter(mSystemContactAdapter);
    }

    @Override
    protected void initEvent() {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes a query of only spaces take the empty branch and show every
                // contact again.
                String searContent = s.toString().trim();
                handleSearchContent(searContent);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // getLetterPosition gives -1 when no row starts with the touched letter, and then the list
        // does not move.
        mSideView.setOnTouchLetterChangeListener(letter -> {
            int letterPosition = mSystemContactAdapter.getLetterPosition(letter);
            if (letterPosition != -1) {
                mRv.scrollToPosition(letterPosition);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRv.getLayoutManager();
                // An offset of 0 pins the row to the top of the list, not merely somewhere in
                // view.
                mLayoutManager.scrollToPositionWithOffset(letterPosition, 0);
            }

        });

    }

    private void handleSearchContent(String searContent) {
        if (searContent.isEmpty()) {
            mTemList.clear();
            mTemList.addAll(mAllSystemContactList);
            mSystemContactAdapter.refreshData(mTemList);
        } else {
            mSearchResultList.clear();
            for (int i = 0; i < mAllSystemContactList.size(); i++) {
                SystemContactBean bean = mAllSystemContactList.get(i);
                String name = bean.getName();
                String num = bean.getNum();
                // Plain substring match, case-sensitive. For example, "138" matches the number
                // "13800001111", and "Li" matches a name containing "Li" but not "li".
                if (name.contains(searContent) || num.contains(searContent)) {
                    mSearchResultList.add(bean);
                }

            }
            mSystemContactAdapter.refreshData(mSearchResultList);
        }


    }

    private void initQueryContactDBParams() {
        mAsyncQueryHandler = new AddressBookActivity.MyAsyncQueryHandler(getContentResolver());
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        // The order of these columns sets the cursor indexes read in onQueryComplete: 1 is the
        // display name and 2 is DATA1, the phone number.
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.DATA1,
                "sort_key",
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};

        // No selection, so every phone row is returned, one per number; a contact with two numbers
        // gives two rows. Rows are sorted by sort_key with locale-aware collation.
        mAsyncQueryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
    }


    private class MyAsyncQueryHandler extends AsyncQueryHandler {
        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {

            List<SystemContactBean> tempList = new ArrayList<SystemContactBean>();
            // A null or empty cursor skips straight to cleanup and leaves the list and adapter
            // unchanged.
            if ((cursor != null) && cursor.getCount() > 0) {
                cursor.moveToFirst();//游标移动到第一项
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    // Appending "" makes the value non-null; a missing column value becomes the
                    // text "null".
                    String name = cursor.getString(1) + "";
                    String number = cursor.getString(2) + "";
                    // Spaces are stripped from the number, so "138 0000 1111" becomes
                    // "13800001111" and searches on digits can match it.
                    tempList.add(new SystemContactBean(name, number.replace(" ", ""), 0));
                }
                if (tempList.size() > 0) {
                    mAllSystemContactList.addAll(tempList);
                    mSystemContactAdapter.refreshData(tempList);
                }


            }
            // The cursor is closed after the rows have been copied out, since nothing keeps it
            // afterwards.
            super.onQueryComplete(token, cookie, cursor);
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
