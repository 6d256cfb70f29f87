package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows every activity of the app through the lifecycle callbacks registered by
 * {@link #initialize(Application)}, so screens that are not BaseAppCompatActivity (the boot
 * screen, for one) are known too. Used to leave the app or to keep a single screen.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static void initialize(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Finishes every open activity except those of the given class. */
    public void finishOthers(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity, newest first. */
    public void exitApp() {
        List<Activity> open = new ArrayList<>(activities);
        for (int i = open.size() - 1; i >= 0; i--) {
            if (!open.get(i).isFinishing()) {
                open.get(i).finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
