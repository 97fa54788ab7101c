// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory).
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private final String userAgent;
    private final TransferListener<? super DataSource> listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener<? super DataSource> listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        // The returned source also reads local files, unlike ExoPlayer's, whose sources handle
        // http(s) only.
        return new DefaultDataSource(userAgent, listener);
    }
}
