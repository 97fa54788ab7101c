/*
 * Holds the media length in seconds, which VodPlayerController.open records, and a full-screen
 * flag; they start at 0 and false.
 */
package eagle.xiaoxing.expert.media;

public class PlaybackState {
    private int seconds = 0;
    private boolean fullScreen = false;

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setDragging(boolean dragging) {

    }
}
