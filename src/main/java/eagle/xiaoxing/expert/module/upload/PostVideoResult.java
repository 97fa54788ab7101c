/*
 * Applies one batch from LoadVideoTask on the main thread. A reset batch replaces the adapter's
 * items and ends the refresh state; any other batch is appended and ends load-more. The title is
 * then set to the pick-video text.
 */
package eagle.xiaoxing.expert.module.upload;

import eagle.xiaoxing.expert.adapter.VideoChooseAdapter;

import java.util.List;

class PostVideoResult implements Runnable {
    final LoadVideoTask task;
    final List list;

    PostVideoResult(LoadVideoTask task, List list) {
        this.task = task;
        this.list = list;
    }

    @Override
    public void run() {
        // Exceptions are swallowed, such as a null view once the bindings are cleared.
        try{
        if(task.reset){
            VideoChooseAdapter adapter = task.fragment.adapter;
            adapter.clear();
            adapter.addVideos(list);
            task.fragment.mainView.completeRefresh();
        }else{
            task.fragment.adapter.addVideos(list);
            task.fragment.mainView.completeLoadMore();
        }
        task.fragment.titleView.setText("选择视频");
        }catch (Exception e){
        }
    }

}
