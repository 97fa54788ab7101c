package eagle.xiaoxing.expert;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The device's part in binding (robolectric.properties names it): when the app binds one of its own
 * services, AppHost hands the bind the binder of that running service, as Android does. A bind from
 * a worker thread is carried out on the main thread, where the connection is answered anyway.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class BindShadow extends ShadowContextImpl {
    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> bindService(service, conn, flags));
            return true;
        }
        AppHost.beforeBind(service);
        return super.bindService(service, conn, flags);
    }
}
