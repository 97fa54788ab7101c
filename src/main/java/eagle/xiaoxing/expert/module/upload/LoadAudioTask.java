package eagle.xiaoxing.expert.module.upload;

import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

class LoadAudioTask implements Runnable {
    final AudioCollectFragment fragment;
    final boolean reset;

    LoadAudioTask(AudioCollectFragment fragment, boolean reset) {
        this.fragment = fragment;
        this.reset = reset;
    }

    /**
     * Runs off the main thread and posts its batch back through the main looper.
     */
    @Override
    public void run() {
        List<VideoInfo2> listTmp = new ArrayList<>();
        try {
            // The size is checked before each add, so one batch holds up to 31 rows (adds happen
            // at sizes 0 through 30).
            while (listTmp.size() <= 30 && fragment.cursor.moveToNext()) {
                VideoInfo2 info = new VideoInfo2();
                long duration = fragment.cursor.getLong(
                        fragment.cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                String filePath = fragment.cursor.getString(fragment.cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                info.setDuration(duration);
                info.setFilePath(filePath);
                listTmp.add(info);
            }
        } catch (Exception e) {
            // Any failure, including a null cursor, ends the batch early. The rows read so far
            // are still posted below, so the title and the load state are completed.
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PostAudioResult(this, listTmp));
    }
}
