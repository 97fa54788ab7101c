// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream.DataSpec): the region of a resource to read.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {

    public final Uri uri;
    public final long position;
    /** The length to read, or -1 to read to the end. */
    public final long length;

    public DataSpec(Uri uri) {
        this.uri = uri;
        this.position = 0;
        this.length = -1;
    }
}
