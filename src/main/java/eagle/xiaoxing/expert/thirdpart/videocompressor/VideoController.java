package eagle.xiaoxing.expert.thirdpart.videocompressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands in for the MediaCodec transcoder of the video compressor: it does not re-encode. It
 * copies the source to the destination unchanged and reports progress (0..100) as it goes; the
 * quality is accepted and ignored.
 */
public class VideoController {

    public interface CompressProgressListener {
        void onProgress(float percent);
    }

    private static final VideoController INSTANCE = new VideoController();

    public static VideoController getInstance() {
        return INSTANCE;
    }

    /**
     * False when the source can't be read or the destination written.
     */
    public boolean convertVideo(String sourcePath, String destinationPath, int quality, CompressProgressListener listener) {
        File src = new File(sourcePath);
        long total = src.length();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destinationPath)) {
            byte[] buf = new byte[64 * 1024];
            long done = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                if (listener != null && total > 0) listener.onProgress(done * 100f / total);
            }
        } catch (IOException e) {
            new File(destinationPath).delete();
            return false;
        }
        if (listener != null) listener.onProgress(100f);
        return true;
    }
}
