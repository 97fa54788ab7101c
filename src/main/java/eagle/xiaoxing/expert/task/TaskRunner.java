/*
 * Lazy singleton that hands out two shared Handlers: one bound to the main looper, made with the
 * instance, and one on a HandlerThread named TaskRunner, started on the first getBackHandler call
 * and reused after that. Both getters are synchronized, so concurrent first calls create only one
 * background thread.
 */
package eagle.xiaoxing.expert.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * runs the task either on background or ui thread
 */
public class TaskRunner {

    private Handler mainHandler;
    private Handler backHandler;

    private TaskRunner() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized Handler getMainHandler() {
        return SingletonHolder.instance.mainHandler;
    }

    public static synchronized Handler getBackHandler() {
        Handler handler = SingletonHolder.instance.backHandler;
        if (handler == null) {
            HandlerThread thread = new HandlerThread("TaskRunner");
            thread.start();
            handler = new Handler(thread.getLooper());
            SingletonHolder.instance.backHandler = handler;
        }
        return handler;
    }

    private static class SingletonHolder {
        static TaskRunner instance = new TaskRunner();
    }
}
