package cn.zenmedor.edr_s.entity.event;

/**
 * EventBus event.
 */
public class LoginSuccessEvent {
}
