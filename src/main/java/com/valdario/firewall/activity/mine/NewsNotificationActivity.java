/*
 * A settings screen for new-message alerts, with voice, vibration and SMS switches and a row that
 * opens the system notification settings. initData restores the switch states from ShareUtils and
 * captures the current media volume. The listeners set in initEvent save each change under
 * "voice", "shake" or "sms". Voice and vibration changes are also sent to the server through
 * setConfig. Turning voice on while the captured volume is 0 shows a hint and opens the system
 * sound settings.
 */
package com.valdario.firewall.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_news_notification, title = "新消息通知")
public class NewsNotificationActivity extends ToolbarAppBaseActivity {

  /**
   * 新消息通知
   */
  @BindView(R.id.ll_new_news_notification)
  LinearLayout mLlNewNewsNotification;
  /**
   * 开启声音
   */
  @BindView(R.id.sw_voice)
  Switch mSwVoice;
  /**
   * 设置接受短信通知
   */
  @BindView(R.id.sw_sms)
  Switch mSwSms;
  /**
   * 开启震动
   */
  @BindView(R.id.sw_shake)
  Switch mSwShake;
  private AudioManager mAudioManager;
  /**
   * The media volume is read once in initData and used only by the voice listener. It is not
   * refreshed after the user returns from the sound settings.
   */
  private int mStreamVolume;

  @Override
  protected void initEvent() {


    mSwVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        // The volume checked here is the one captured in initData, not the current one.
        if (mStreamVolume == 0){
          //提示用户到设置中心手动打开系统音量
          showInfo("检测到系统媒体音量为0");
          Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
          // NEW_TASK starts the system settings screen in its own task.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        }
        // Voice is still enabled and saved when the volume is 0; the settings screen is only a
        // prompt.
        setConfig(0,1);
      } else {
        setConfig(0,0);
      }
      ShareUtils.putBoolean("voice", isChecked);
    });
    mSwShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        setConfig(1,1);
      } else {
        setConfig(1,0);
      }
      ShareUtils.putBoolean("shake", isChecked);
    });
    mSwSms.setOnCheckedChangeListener(
        (buttonView, isChecked) -> ShareUtils.putBoolean("sms", isChecked));

  }
  @Override
  protected void initView() {
  }

  @Override
  protected void initData() {
    // setChecked notifies the change listener only when the state actually changes. If initEvent
    // has already attached the listeners, a restored value that differs from the layout's state is
    // saved again and, for voice and shake, also sent through setConfig.
    mSwVoice.setChecked(ShareUtils.getIBoolean("voice"));
    mSwShake.setChecked(ShareUtils.getIBoolean("shake"));
    // SMS defaults to on when it has never been saved.
    mSwSms.setChecked(ShareUtils.getIBoolean("sms", true));
    mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
    //当前媒体音量值
    mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
  }

  @OnClick(R.id.ll_new_news_notification)
  public void onViewClicked() {
    gotoNotificationSetting();
  }

  /**
   * 跳转到系统通知设置
   */
  public void gotoNotificationSetting() {
    ApplicationInfo applicationInfo = getApplicationInfo();
    String pkg = this.getApplicationContext().getPackageName();
    int uid = applicationInfo.uid;
    // The brand comes from stored preferences and is compared with "huawei" ignoring case, so
    // "HUAWEI" and "Huawei" both take the first branch.
    String phoneBrand = ShareUtils.getString("phoneBrand");
    KLog.e(phoneBrand);
    try {
      if ("huawei".equalsIgnoreCase(phoneBrand)) {
        // On Huawei devices with API 21 or higher, the channel settings screen opens for the
        // channel id "alarm_channel_id".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          Intent mIntent = new Intent();
          mIntent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
          mIntent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
          mIntent.putExtra("android.provider.extra.CHANNEL_ID", "alarm_channel_id");
          mIntent.putExtra("app_package", this.getPackageName());
          mIntent.putExtra("app_uid", uid);
          startActivity(mIntent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
          Intent localIntent = new Intent();
          localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          localIntent.addCategory("android.intent.category.DEFAULT");
          localIntent.setData(Uri.parse("package:" + this.getPackageName()));
          startActivity(localIntent);
        } else {
          startActivity(new Intent("android.settings.SETTINGS"));
        }
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          Intent intent = new Intent();
          intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
          intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
          intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
          intent.putExtra("app_package", pkg);
          intent.putExtra("app_uid", uid);
          startActivity(intent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
          Intent localIntent = new Intent();
          localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          localIntent.addCategory("android.intent.category.DEFAULT");
          localIntent.setData(Uri.parse("package:" + this.getPackageName()));
          startActivity(localIntent);
        } else {
          startActivity(new Intent("android.settings.SETTINGS"));
        }
      }
    } catch (Exception e) {
      KLog.e(e.getMessage() + e.getCause());
      startActivity(new Intent("android.settings.SETTINGS"));
    }
  }
  /**
   * 设置声音和震动的标记
   * @param type type
   * @param flag flag
   */
  private void setConfig(int type ,int flag) {
    Map<String, String> params = new HashMap<>();
    if (type == 0){
      params.put("voiceFlag", flag + "");
    }else {
      params.put("vibrationFlag", flag + "");
    }
    ReqUtils.getService().setConfig(params).enqueue(new Callback<EntityObject<Object>>() {
      @Override
      public void onResponse(
          Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
      }

      @Override
      public void onFailure(Call<EntityObject<Object>> call, Throwable throwable) {
      }
    });
  }
}
