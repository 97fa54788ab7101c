/*
 * Applies one batch from LoadAudioTask on the main thread. A reset batch clears the adapter first
 * and ends the refresh state; any other batch is appended and ends load-more. The title is then
 * set to the pick-audio text.
 */
package eagle.xiaoxing.expert.module.upload;

import eagle.xiaoxing.expert.adapter.VideoChooseAdapter;

import java.util.List;

class PostAudioResult implements Runnable {
    final LoadAudioTask task;
    final List list;

    PostAudioResult(LoadAudioTask task, List list) {
        this.task = task;
        this.list = list;
    }

    @Override
    public void run() {
        // Exceptions are swallowed, such as a null view after the fragment's bindings were
        // cleared.
        try {
            if (task.reset) {
                VideoChooseAdapter adapter = task.fragment.adapter;
                adapter.clear();
                adapter.addVideos(list);
                task.fragment.mainView.completeRefresh();
            } else {
                task.fragment.adapter.addVideos(list);
                task.fragment.mainView.completeLoadMore();
            }
            task.fragment.titleView.setText("选择音频");
        } catch (Exception e) {
        }
    }

}
