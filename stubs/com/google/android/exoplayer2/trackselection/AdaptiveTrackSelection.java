// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection implements TrackSelection {

    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        /**
         * The bandwidth meter is ignored.
         */
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
