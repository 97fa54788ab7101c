/*
 * Reads the next batch of video rows from VideoCollectFragment's cursor on a worker thread. For
 * each row it makes a mini thumbnail and saves it to a file whose Uri becomes the item's cover, so
 * frame decoding and file writes stay off the UI thread. The batch is then posted to the main
 * thread as a PostVideoResult, which uses reset to choose between replacing and appending.
 */
package eagle.xiaoxing.expert.module.upload;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import eagle.xiaoxing.expert.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadVideoTask implements Runnable{
    final VideoCollectFragment fragment;
    final boolean reset;

    LoadVideoTask(VideoCollectFragment fragment, boolean reset) {
        this.fragment = fragment;
        this.reset = reset;
    }

    @Override
    public void run() {
        List<VideoInfo2> listTmp = new ArrayList<>();
        try {
            // The size check runs before each row is added, so a batch holds up to 31 rows. With
            // 70 rows left, successive calls yield 31, 31 and 8.
            while (listTmp.size() <= 30 && fragment.cursor.moveToNext()) {
                VideoInfo2 info = new VideoInfo2();
                long duration = fragment.cursor.getLong(
                        fragment.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                String filePath = fragment.cursor.getString(fragment.cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String displayName = fragment.cursor.getString(fragment.cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath,MediaStore.Video.Thumbnails.MINI_KIND);
                File file = FileUtils.saveBitmap(bitmap,displayName,false);
                // When the bitmap cannot be saved, the item keeps no cover Uri.
                if(file!=null){
                    Uri coverUri = Uri.fromFile(file);
                    info.setCoverUri(coverUri);
                }
                info.setDuration(duration);
                info.setFilePath(filePath);
                listTmp.add(info);
            }
        } catch (Exception e) {

        }

        // Posting through a main-looper handler keeps adapter and view changes on the UI thread.
        // Rows read before an exception are still posted, and a null cursor yields an empty list.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PostVideoResult(this,listTmp));


    }
}
