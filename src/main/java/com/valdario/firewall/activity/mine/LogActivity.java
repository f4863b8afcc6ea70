/*
 * Shows the full text of the log file named by the path extra, with the toolbar hidden. The file
 * is read line by line and a newline is added after each line, so non-empty text always ends with
 * a newline.
 */
package com.valdario.firewall.activity.mine;

import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

@YJViewInject(contentViewId = R.layout.activity_log, title = "日志详情")
public class LogActivity extends ToolbarAppBaseActivity {

    TextView textView;
    private String path;

    @Override
    protected void initView() {
        setToolBarHide();
        textView = findViewById(R.id.tv);
        path = getIntent().getStringExtra("path");
        // A null path makes the File constructor throw NullPointerException, which the IOException
        // handler below does not catch.
        File file = new File(path);
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bfr = new BufferedReader(new InputStreamReader(fis));
            String line;
            StringBuilder str = new StringBuilder("");
            while ((line = bfr.readLine()) != null) {
                str.append(line).append("\n");
            }
            bfr.close();
            String s = str.toString();
            textView.setText(s);
        } catch (IOException e) {
            // A read failure is shown in the view.
            textView.setText(e.toString());
        }


    }

    @Override
    protected void initEvent() {

    }
}
