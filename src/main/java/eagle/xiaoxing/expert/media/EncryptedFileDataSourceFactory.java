package eagle.xiaoxing.expert.media;

import android.content.Context;

import com.google.android.exoplayer2.r0.g_2;
import com.google.android.exoplayer2.r0.p;
import com.google.android.exoplayer2.r0.w;

public class EncryptedFileDataSourceFactory implements  g_2.a_2 {
    private final w<? super EncryptedFileDataSource> listener;

    public EncryptedFileDataSourceFactory(Context context,String userAgent,
                                          w<? super g_2> listener)
    {
        this(context,listener, new p(userAgent,listener));
    }

    public EncryptedFileDataSourceFactory(Context context,w<? super g_2> listener,
                                          g_2.a_2 baseDataSourceFactory)
    {
        context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public EncryptedFileDataSource a() {
        return new EncryptedFileDataSource(listener);
    }
}
