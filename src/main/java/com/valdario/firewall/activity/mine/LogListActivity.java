/*
 * Lists the .txt log files under the bhall_log folder of the public Documents directory, and
 * either opens one in LogActivity or shares it. getFileName walks the folder recursively and
 * returns paths relative to it; the item click joins each path back onto the same base folder. The
 * toolbar button toggles a share mode that isCheck holds and the adapter mirrors. In share mode a
 * tap sends the file to the system chooser through a FileProvider URI; otherwise it opens the
 * viewer. When no file is found, an empty-state message is shown.
 */
package com.valdario.firewall.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.LogListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_log_list, title = "日志列表")
public class LogListActivity extends ToolbarAppBaseActivity {


    private RecyclerView mRv;
    private LogListAdapter adapter;
    /**
     * Share-mode flag; each change is also passed to the adapter with setCheck, so both stay in
     * step.
     */
    private boolean isCheck = false;
    private List<String> list;


    @Override
    protected void initView() {
        setToolBarRightText("分享");
        setToolBarRightTextColor("#3b7ded");
        mRv = findViewById(R.id.rv);
        list = new ArrayList<>();
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/bhall_log/";
        File file = new File(path);
        // If the folder is missing, list stays empty and the empty state below is shown.
        if (file.exists()) {
            list = getFileName(file.listFiles());
        }
        // Reverses the order produced by the recursive listing; an empty list is left as it is.
        Collections.reverse(list);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        adapter = new LogListAdapter(R.layout.item_log, list);
        mRv.setAdapter(adapter);
        if (list.size() == 0) {
            showEmpty(R.drawable.no_event_data_icon, "没有日志记录");
        }
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The list holds names relative to the log folder, so the full path is rebuilt from
            // the same folder used in initView.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/bhall_log/" + list.get(position);
            if (isCheck) {
                File file = new File(path);
                // The authority is the package name plus .fileProvider, so a provider must be
                // declared with exactly that authority, or getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("*/*");
                startActivity(Intent.createChooser(shareIntent, "分享"));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                skipActivity(LogActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onToolBarRightFirstClick() {
        if (!isCheck) {
            adapter.setCheck(true);
            setToolBarRightText("取消");
            setToolBarRightTextColor("#333333");
        } else {
            adapter.setCheck(false);
            setToolBarRightText("分享");
            setToolBarRightTextColor("#3b7ded");
        }
        // The flag flips after the branch, so the branch reads the old mode: a tap in browse mode
        // enters share mode, and a tap in share mode returns to browse mode.
        isCheck = !isCheck;

    }

    /**
     * Returns paths relative to the folder the files came from; for example, folder a holding
     * b.txt and c.log gives only a/b.txt. A null array, which listFiles returns for a path that is
     * not a readable directory, gives an empty list.
     */
    private List<String> getFileName(File[] allFiles) {
        List<String> s = new ArrayList<>();
        if (allFiles != null) {
            for (File file : allFiles) {
                if (file.isDirectory()) {
                    for (String name : getFileName(file.listFiles())) {
                        s.add(file.getName() + "/" + name);
                    }
                } else {
                    String fileName = file.getName();
                    if (fileName.endsWith(".txt")) {
                        s.add(fileName);
                    }
                }
            }
        }
        return s;


    }

}
