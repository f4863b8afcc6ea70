// Stand-in for Gloading: shows the adapter's view for a loading status (loading, success, failed, empty)
// on top of an activity's content; the adapter builds the views, the holder swaps them in.
package com.billy.android.loading;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class Gloading {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static Gloading sDefault;
    private final Adapter adapter;

    public interface Adapter {
        /** Returns the view for the status; convertView is the one it returned last time for it, or null. */
        View getView(Holder holder, View convertView, int status);
    }

    private Gloading(Adapter adapter) {
        this.adapter = adapter;
    }

    public static Gloading from(Adapter adapter) {
        return new Gloading(adapter);
    }

    /** Sets the adapter that getDefault() uses. */
    public static void initDefault(Adapter adapter) {
        sDefault = new Gloading(adapter);
    }

    /** Without initDefault there is no adapter and the holders show nothing. */
    public static Gloading getDefault() {
        if (sDefault == null) {
            sDefault = new Gloading(null);
        }
        return sDefault;
    }

    /** Status views go over the activity's content view. */
    public Holder wrap(Activity activity) {
        return new Holder(adapter, activity, (ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static class Holder {
        private final Adapter adapter;
        private final Context context;
        private final ViewGroup wrapper;
        private final SparseArray<View> statusViews = new SparseArray<>();
        private Runnable retryTask;
        private View current;

        Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        public Holder withRetry(Runnable task) {
            retryTask = task;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        /** No data is attached to a holder here. */
        public Object getData() {
            return null;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        public void showLoadingStatus(int status) {
            if (adapter == null || wrapper == null) {
                return;
            }
            View view = adapter.getView(this, statusViews.get(status), status);
            if (view == null) {
                return;
            }
            statusViews.put(status, view);
            if (current != null && current != view) {
                wrapper.removeView(current);
            }
            if (view.getParent() == null) {
                wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            view.bringToFront();
            current = view;
        }
    }
}
