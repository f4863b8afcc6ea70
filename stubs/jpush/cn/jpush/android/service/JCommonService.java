// Stand-in for the JPush SDK (push service, not rebuilt): the SDK's common Service, which the app
// subclasses; here it runs and binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
