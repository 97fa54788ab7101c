package eagle.xiaoxing.expert;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part in native code (robolectric.properties names these shadows): the host can't
 * load the Android .so files that Fresco ships, and Robolectric's ApplicationInfo has no
 * nativeLibraryDir, where SoLoader.init (called by Fresco.initialize) looks for them.
 */
public class NoNativeCode {

    /** SoLoader.init puts SoLoader in its own test mode instead of scanning nativeLibraryDir. */
    @Implements(SoLoader.class)
    public static class SoLoaderShadow {
        @Implementation
        protected static void init(Context context, int flags) {
            SoLoader.setInTestMode();
        }
    }

    /** Fresco's pipeline takes its Java paths (ByteBuffer memory chunks, Java transcoders), as with native code disabled. */
    @Implements(ImagePipelineExperiments.class)
    public static class FrescoShadow {
        @Implementation
        protected boolean isNativeCodeDisabled() {
            return true;
        }
    }
}
