// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream.BandwidthMeter).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {

    /** Bits per second, or -1 before any transfer has ended. */
    long getBitrateEstimate();
}
