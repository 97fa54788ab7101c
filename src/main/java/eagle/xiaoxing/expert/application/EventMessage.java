/*
 * Event payload holding one int code, which EventBus.post hands to handlers.
 */
package eagle.xiaoxing.expert.application;

public class EventMessage {
    public int code;

    public EventMessage(int code) {
        this.code = code;
    }
}
