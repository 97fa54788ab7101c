// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter): measures the
// bitrate of the transfers it is told about.
package com.google.android.exoplayer2.upstream;

import android.os.SystemClock;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {

    private long startMs;
    private long bytes;
    private long bitrateEstimate = -1;

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public synchronized void onTransferStart(Object source, DataSpec dataSpec) {
        startMs = SystemClock.elapsedRealtime();
        bytes = 0;
    }

    @Override
    public synchronized void onBytesTransferred(Object source, int bytesTransferred) {
        bytes += bytesTransferred;
    }

    @Override
    public synchronized void onTransferEnd(Object source) {
        long elapsedMs = Math.max(1, SystemClock.elapsedRealtime() - startMs);
        // Only the last transfer counts, unlike ExoPlayer, which keeps a weighted estimate over
        // many transfers.
        bitrateEstimate = bytes * 8000 / elapsedMs;
    }
}
