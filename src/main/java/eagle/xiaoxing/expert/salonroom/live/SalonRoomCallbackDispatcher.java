/*
 * Carries model events to one SalonRoomListener by posting every notification onto the handler
 * returned by TaskRunner.getMainHandler(), so threads that produce events never call the listener
 * themselves. Each public notify method captures its argument and posts the matching private
 * dispatch method, which reads the listener field only when the task runs. Because of that late
 * read, clearing or replacing the listener between a notify and its task decides who, if anyone,
 * receives the event; a null listener drops it.
 */
package eagle.xiaoxing.expert.salonroom.live;

import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUser;
import eagle.xiaoxing.expert.salonroom.main.data.websocket.SalonRoomUserSendGiftData;
import eagle.xiaoxing.expert.task.TaskRunner;

public class SalonRoomCallbackDispatcher {

    /**
     * SalonRoomModel.setListener assigns this directly and clearListener nulls it. The dispatch
     * methods read it when the task runs, not when it is posted.
     */
    public SalonRoomModel.SalonRoomListener listener;

    /**
     * SalonRoomModel.destroy calls this, so tasks still waiting on the handler find null and do
     * nothing.
     */
    public void clearListener() {
        this.listener = null;
    }

    public void notifyRoomUnavailable() {
        TaskRunner.getMainHandler().post(this::dispatchRoomUnavailable);
    }

    private void dispatchRoomUnavailable() {
        if (listener != null) {
            listener.onRoomUnavailable();
        }
    }

    public void notifyStageListUpdated() {
        TaskRunner.getMainHandler().post(this::dispatchStageListUpdated);
    }

    private void dispatchStageListUpdated() {
        if (listener != null) {
            listener.onStageListUpdated();
        }
    }

    public void notifySessionError() {
        TaskRunner.getMainHandler().post(this::dispatchSessionError);
    }

    private void dispatchSessionError() {
        if (listener != null) {
            listener.onSessionError();
        }
    }

    public void notifyForbidden() {
        TaskRunner.getMainHandler().post(this::dispatchForbidden);
    }

    private void dispatchForbidden() {
        if (listener != null) {
            listener.onForbidden();
        }
    }

    public void notifyUserListChanged() {
        TaskRunner.getMainHandler().post(this::dispatchUserListChanged);
    }

    private void dispatchUserListChanged() {
        if (listener != null) {
            listener.onUserListChanged();
        }
    }

    /**
     * The lambda captures the user reference, not a copy, so the listener sees any change made to
     * that object before the posted task runs.
     */
    public void notifyCameraChanged(SalonRoomUser user) {
        TaskRunner.getMainHandler().post(() -> dispatchCameraChanged(user));
    }

    private void dispatchCameraChanged(SalonRoomUser user) {
        if (listener != null) {
            listener.onCameraChanged(user);
        }
    }

    public void notifyUserJoined(SalonRoomUser user) {
        TaskRunner.getMainHandler().post(() -> dispatchUserJoined(user));
    }

    private void dispatchUserJoined(SalonRoomUser user) {
        if (listener != null) {
            listener.onUserJoined(user);
        }
    }

    public void notifyHandRaised(SalonRoomUser user) {
        TaskRunner.getMainHandler().post(() -> dispatchHandRaised(user));
    }

    private void dispatchHandRaised(SalonRoomUser user) {
        if (listener != null) {
            listener.onHandRaised(user);
        }
    }

    public void notifyMicChanged(SalonRoomUser user) {
        TaskRunner.getMainHandler().post(() -> dispatchMicChanged(user));
    }

    private void dispatchMicChanged(SalonRoomUser user) {
        if (listener != null) {
            listener.onMicChanged(user);
        }
    }

    public void notifyGiftSent(SalonRoomUserSendGiftData data) {
        TaskRunner.getMainHandler().post(() -> dispatchGiftSent(data));
    }

    private void dispatchGiftSent(SalonRoomUserSendGiftData data) {
        if (listener != null) {
            listener.onGiftSent(data);
        }
    }

    public void notifyDisconnected() {
        TaskRunner.getMainHandler().post(this::dispatchDisconnected);
    }

    private void dispatchDisconnected() {
        if (listener != null) {
            listener.onDisconnected();
        }
    }
}
