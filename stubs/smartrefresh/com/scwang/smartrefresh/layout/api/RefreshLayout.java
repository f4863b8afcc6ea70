// Stand-in for SmartRefreshLayout 1.x (api.RefreshLayout): the layout handed to the refresh and
// load-more listeners (the app calls nothing on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
