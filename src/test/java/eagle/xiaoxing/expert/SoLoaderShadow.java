package eagle.xiaoxing.expert;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part in loading native code (robolectric.properties names it): Robolectric's
 * ApplicationInfo has no nativeLibraryDir, where SoLoader.init (called by Fresco.initialize) looks
 * for the app's .so files, and the host can't load Android's .so files anyway. init puts SoLoader in
 * its own test mode instead.
 */
@Implements(SoLoader.class)
public class SoLoaderShadow {
    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
