// Renamed name of org.greenrobot.eventbus.EventBus (served): a thin class handing on to the real bus.
package f.c.a;

import org.greenrobot.eventbus.EventBus;

/**
 * c() = getDefault, n = post, p = register, r = unregister, all on the one default EventBus.
 */
public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    public static c_2 c() {
        return DEFAULT;
    }

    public void n(Object event) {
        EventBus.getDefault().post(event);
    }

    public void p(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void r(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
