// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer.SVGAParser): reads the bytes of a stream or URL
// on a background thread and completes on the main thread with an entity holding them (onError when they cannot
// be read or are empty). Nothing is decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Kotlin's companion object, as Java sees it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final SVGAParser shareParser = new SVGAParser(null);

        private Companion() {
        }

        public SVGAParser shareParser() {
            return shareParser;
        }
    }

    private static final ExecutorService THREADS = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        THREADS.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    complete(readAll(url.openStream(), true), callback);
                } catch (IOException e) {
                    complete(null, callback);
                }
            }
        });
    }

    /**
     * cacheKey is ignored here, while SVGAPlayer uses it to cache the unpacked file.
     */
    public void decodeFromInputStream(final InputStream inputStream, String cacheKey, final ParseCompletion callback,
                                      final boolean closeInputStream) {
        THREADS.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    complete(readAll(inputStream, closeInputStream), callback);
                } catch (IOException e) {
                    complete(null, callback);
                }
            }
        });
    }

    private static byte[] readAll(InputStream in, boolean close) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            if (close) {
                in.close();
            }
        }
    }

    private void complete(final byte[] data, final ParseCompletion callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data == null || data.length == 0) {
                    callback.onError();
                } else {
                    // Wraps the raw bytes undecoded, where SVGAPlayer would parse the file into
                    // its sprites and frames.
                    callback.onComplete(new SVGAVideoEntity(data));
                }
            }
        });
    }
}
