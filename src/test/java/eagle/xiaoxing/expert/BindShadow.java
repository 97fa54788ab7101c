package eagle.xiaoxing.expert;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The device's part in binding (robolectric.properties names it): when the app binds one of its own
 * services, AppHost hands the bind the binder of that running service, as Android does.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class BindShadow extends ShadowContextImpl {
    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
        AppHost.beforeBind(service);
        return super.bindService(service, conn, flags);
    }
}
