/*
 * Shows a centred, full-height dialog holding an image captcha, a text field and an OK button.
 * getImageCode fetches a captcha from getCaptcha, decodes its Base64 image into the ImageView and
 * keeps the uuid from the response. showCodeDialog shows the dialog, loads the first image and
 * installs the listeners: tapping the image loads a new one, and OK hands the typed text and the
 * current uuid to the caller. Failed or malformed responses are ignored, so the previous image and
 * uuid stay.
 */
package com.valdario.firewall.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ImageCode;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeDialog extends Dialog {
    /**
     * Window attributes read in the constructor and exposed through getLayoutParams.
     */
    protected WindowManager.LayoutParams mLayoutParams;
    protected Context mContext;
    private EditText edtCode;
    private ImageView ivCode;
    private Button btnOk;
    /**
     * Set only by a successful captcha response, so it stays null until the first image loads and
     * then always holds the uuid of the latest one.
     */
    private String uuid;

    public WindowManager.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }

    public CodeDialog(Context context) {
        super(context);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        mContext = context;

        Window window = getWindow();
        window.setWindowAnimations(R.style.anim_common_dialog_style);

        mLayoutParams = window.getAttributes();
        mLayoutParams.alpha = 1.0f;
        window.setAttributes(mLayoutParams);

        if (null != mLayoutParams) {
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            mLayoutParams.gravity = Gravity.CENTER;
        }
        // Inflated with no parent and then set as the whole dialog content.
        View localView = LayoutInflater.from(context).inflate(R.layout.dialog_code, null);
        edtCode = (EditText) localView.findViewById(R.id.edt_code);
        ivCode = (ImageView) localView.findViewById(R.id.iv_code);
        btnOk = (Button) localView.findViewById(R.id.btn_ok);
        setContentView(localView);
    }

    /**
     * Listeners are attached here and not in the constructor, so the dialog only responds to taps
     * after this call; each call replaces the earlier listeners.
     */
    public void showCodeDialog(CodeDialogOnClickListener codeDialogOnClickListener) {
        show();
        getImageCode();
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageCode();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is passed untrimmed, together with the uuid of the most recently loaded
                // image.
                codeDialogOnClickListener.btnOkClick(edtCode.getText().toString(), uuid);
            }
        });
    }

    /**
     * Callable at any time to replace the image; each successful response overwrites both the
     * image and the uuid.
     */
    public void getImageCode() {
        ReqUtils.getService().getCaptcha().enqueue(new Callback<EntityObject<ImageCode>>() {
            @Override
            public void onResponse(Call<EntityObject<ImageCode>> call, Response<EntityObject<ImageCode>> response) {
                // A missing body, an image string without a comma or invalid Base64 throws into
                // the empty catch, which leaves the current image and uuid unchanged.
                try {
                    EntityObject<ImageCode> body = response.body();
                    // A non-success code also leaves the previous image and uuid in place.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        uuid = body.getResult().getUuid();
                        // the image comes as a data URI; the Base64 payload follows the comma
                        String bitmapStr = body.getResult().getImg().split(",")[1];
                        byte[] bitmapArray = Base64.decode(bitmapStr, Base64.DEFAULT);
                        // Returns null if the bytes are not a decodable image, and the ImageView
                        // is then cleared.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        ivCode.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                }
            }

            // Network failures are silent; tapping the image retries.
            @Override
            public void onFailure(Call<EntityObject<ImageCode>> call, Throwable t) {
            }
        });
    }

    /**
     * Receives the typed code and the uuid of the latest captcha when OK is tapped.
     */
    public interface CodeDialogOnClickListener {
        void btnOkClick(String code, String uuid);
    }
}
