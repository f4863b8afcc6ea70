/*
 * A fragment that inflates its blank layout and does nothing else: all three lifecycle hooks are
 * empty.
 */
package com.valdario.firewall.fragment;

import android.view.View;

import com.valdario.firewall.R;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(contentViewId = R.layout.fragment_blank)
public class BlankFragment extends BaseLazyFragment{
    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void lazyLoadData() {

    }
}
