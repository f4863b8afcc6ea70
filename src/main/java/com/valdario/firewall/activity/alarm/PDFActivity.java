/*
 * Shows a remote PDF. initData uses OkHttp to download the URL from the url extra into the cache
 * directory, then showPdf opens the file with the platform PdfRenderer and lists one rendered
 * bitmap per page in a RecyclerView. The download runs on OkHttp's background thread, and every UI
 * step is posted back through mHandler. mPdfRenderer is shared between the adapter and onDestroy,
 * which detaches the adapter before closing the renderer.
 */
package com.valdario.firewall.activity.alarm;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * PDF预览：extras url，先下载到缓存目录，再逐页绘制
 */
@YJViewInject(contentViewId = R.layout.activity_pdf, title = "文件预览")
public class PDFActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Opened in showPdf and closed in onDestroy; it is null before the download finishes and after
     * destroy.
     */
    private PdfRenderer mPdfRenderer;

    @Override
    protected void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // The file name comes from the URL's hash, so the same URL always maps to the same cache
        // file, and each download overwrites it; String.valueOf turns a missing extra into "null",
        // so hashCode cannot throw.
        File file = new File(getCacheDir(), "pdf_" + Integer.toHexString(String.valueOf(url).hashCode()) + ".pdf");
        showLoading();
        Request request;
        try {
            // Request.Builder.url throws on a malformed or non-http URL, and that case is reported
            // here without starting a download.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            showLoadSuccess();
            showError("文件地址错误");
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // OkHttp callbacks run off the main thread, so view changes are posted to
                // mHandler.
                mHandler.post(() -> {
                    showLoadSuccess();
                    showException();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean saved = false;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // An unsuccessful status leaves saved false, so an error is shown instead of
                    // the file being opened.
                    if (response.isSuccessful()) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        saved = true;
                    }
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
                // Copied to an effectively final local because the lambda cannot capture saved,
                // which is reassigned.
                boolean finalSaved = saved;
                mHandler.post(() -> {
                    showLoadSuccess();
                    if (finalSaved) {
                        showPdf(file);
                    } else {
                        showError("文件下载失败");
                    }
                });
            }
        });
    }

    private void showPdf(File file) {
        // Skips rendering when the activity is finishing, since the download can complete after
        // the user has left.
        if (isFinishing()) {
            return;
        }
        try {
            mPdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (Exception e) {
            showError("文件无法打开");
            return;
        }
        mRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setPadding(0, 0, 0, 8);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // 按屏幕宽度绘制当前页
                PdfRenderer.Page page = mPdfRenderer.openPage(position);
                int width = getResources().getDisplayMetrics().widthPixels;
                // Keeps the page's aspect ratio at screen width: a 612x792 page on a 1080-pixel
                // screen gives 1080*792/612 = 1397 after integer division, and max(1, …) keeps the
                // bitmap at least one pixel tall.
                int height = Math.max(1, width * page.getHeight() / page.getWidth());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Filled white first because page areas without content render as transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so the page is closed before
                // the next bind opens another.
                page.close();
                ((ImageView) holder.itemView).setImageBitmap(bitmap);
            }

            @Override
            public int getItemCount() {
                // Reports zero pages until a renderer exists.
                return mPdfRenderer == null ? 0 : mPdfRenderer.getPageCount();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onDestroy() {
        // 先解除列表再关闭，避免关闭后再绘制
        mRv.setAdapter(null);
        if (mPdfRenderer != null) {
            mPdfRenderer.close();
            mPdfRenderer = null;
        }
        super.onDestroy();
    }
}
