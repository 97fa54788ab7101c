// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream.DefaultDataSource): reads local files
// (a path or file: URI) and http(s) URLs.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultDataSource implements DataSource {

    private final String userAgent;
    private final TransferListener<? super DataSource> listener;
    private Uri uri;
    private RandomAccessFile file;
    private HttpURLConnection connection;
    private InputStream stream;

    DefaultDataSource(String userAgent, TransferListener<? super DataSource> listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        long length;
        String scheme = uri.getScheme();
        // Only local files and http(s) are handled. ExoPlayer's DefaultDataSource also reads
        // asset:, content: and raw resource URIs, which here fail when the URL is built.
        if (scheme == null || "file".equals(scheme)) {
            file = new RandomAccessFile(uri.getPath(), "r");
            file.seek(dataSpec.position);
            length = dataSpec.length != -1 ? dataSpec.length : file.length() - dataSpec.position;
        } else {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            if (dataSpec.position != 0 || dataSpec.length != -1) {
                connection.setRequestProperty("Range", "bytes=" + dataSpec.position + "-"
                        + (dataSpec.length == -1 ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1)));
            }
            int code = connection.getResponseCode();
            // A plain IOException is thrown here, where ExoPlayer throws
            // InvalidResponseCodeException, a subclass of it.
            if (code < 200 || code > 299) {
                connection.disconnect();
                throw new IOException("Response code: " + code);
            }
            stream = connection.getInputStream();
            length = dataSpec.length != -1 ? dataSpec.length : connection.getContentLength();
        }
        if (listener != null) {
            listener.onTransferStart(this, dataSpec);
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // File reads are not capped at dataSpec.length, unlike ExoPlayer, which returns -1 once
        // that many bytes have been read.
        int n = file != null ? file.read(buffer, offset, readLength) : stream.read(buffer, offset, readLength);
        if (n > 0 && listener != null) {
            listener.onBytesTransferred(this, n);
        }
        return n;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        boolean opened = file != null || stream != null;
        try {
            if (file != null) {
                file.close();
            }
            if (stream != null) {
                stream.close();
                connection.disconnect();
            }
        } finally {
            file = null;
            stream = null;
            connection = null;
            uri = null;
            if (opened && listener != null) {
                listener.onTransferEnd(this);
            }
        }
    }
}
