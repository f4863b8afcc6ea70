// Stand-in for NewbieGuide: shows guide pages over an activity, a dimmed cover with holes at the
// highlighted views plus the page's layout; counts the shows per label in SharedPreferences.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label = "";
        private int showCounts = 1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /** How many times the guide with this label may be shown in all. */
        public Builder setShowCounts(int showCounts) {
            this.showCounts = showCounts;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /** Shows the first page once the activity's content is laid out, unless the label is used up. */
        public void show() {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            int shown = prefs.getInt(label, 0);
            // An empty label is accepted here and counted under that key, whereas the library
            // throws an IllegalArgumentException when no label was set.
            if (shown >= showCounts || pages.isEmpty()) {
                return;
            }
            prefs.edit().putInt(label, shown + 1).apply();
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.post(() -> showPage(content, 0));
        }

        private void showPage(ViewGroup content, int index) {
            if (index >= pages.size() || activity.isFinishing()) {
                return;
            }
            GuidePage page = pages.get(index);
            Cover cover = new Cover(activity, page);
            View.OnClickListener next = v -> {
                content.removeView(cover);
                showPage(content, index + 1);
            };
            if (page.getLayoutRes() != 0) {
                LayoutInflater.from(activity).inflate(page.getLayoutRes(), cover, true);
                for (int id : page.getClickToDismissIds()) {
                    View v = cover.findViewById(id);
                    if (v != null) {
                        v.setOnClickListener(next);
                    }
                }
            }
            // The cover takes every tap, so the screen below cannot be used while it shows.
            cover.setClickable(true);
            if (page.isEverywhereCancelable()) {
                cover.setOnClickListener(next);
            }
            content.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static class Cover extends FrameLayout {
        private final GuidePage page;

        Cover(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (HighLight h : page.getHighLights()) {
                RectF r = h.getRect(this);
                if (h.getShape() == HighLight.Shape.CIRCLE) {
                    path.addCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, Path.Direction.CW);
                } else {
                    path.addRect(r, Path.Direction.CW);
                }
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xb2000000);
            canvas.drawPath(path, paint);
        }
    }
}
