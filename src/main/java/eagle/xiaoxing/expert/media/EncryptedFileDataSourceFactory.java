/*
 * Supplies ExoPlayer with a fresh EncryptedFileDataSource on each request, each sharing the
 * transfer listener given to the constructor.
 */
package eagle.xiaoxing.expert.media;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

public class EncryptedFileDataSourceFactory implements  DataSource.Factory {
    private final TransferListener<? super EncryptedFileDataSource> listener;

    public EncryptedFileDataSourceFactory(Context context,String userAgent,
                                          TransferListener<? super DataSource> listener)
    {
        // Delegates to the three-argument constructor, passing an HTTP factory built from the user
        // agent and listener.
        this(context,listener, new DefaultHttpDataSourceFactory(userAgent,listener));
    }

    public EncryptedFileDataSourceFactory(Context context,TransferListener<? super DataSource> listener,
                                          DataSource.Factory baseDataSourceFactory)
    {
        context.getApplicationContext();
        // A listener of any DataSource also accepts EncryptedFileDataSource, so this wider
        // listener fits the narrower field type.
        this.listener = listener;
    }

    @Override
    public EncryptedFileDataSource createDataSource() {
        return new EncryptedFileDataSource(listener);
    }
}
