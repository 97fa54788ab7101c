// Stand-in for ZEGO Express (im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback).
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
