package app.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are open, in the order they were created. BaseAppCompatActivity pushes itself
 * in onCreate and pops itself in onDestroy, so only those screens are kept here.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently opened screen of that class, or null when none is open. */
    public Activity findActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes and drops every open screen of that class. */
    public void finishActivityByClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
