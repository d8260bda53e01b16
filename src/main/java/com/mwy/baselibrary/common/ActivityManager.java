package com.mwy.baselibrary.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds itself in onCreate and removes itself in onDestroy)
 * so that screens can be closed by class, or all at once.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void closeActivity(Class<?> cls) {
        // Walks a copy, so removeActivity called during the loop cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only; subclasses of cls stay open.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity.
     */
    public void clear() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list straight away rather than waiting for each onDestroy to remove itself.
        activities.clear();
    }
}
