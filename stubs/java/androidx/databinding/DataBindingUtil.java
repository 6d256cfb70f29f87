// Stand-in for the androidx data-binding runtime's DataBindingUtil (databinding-runtime is not served).
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBindingUtil. The bindings come from the application's mapper,
 * the class DataBinderMapperImpl in the application's package, and from the mappers it depends on;
 * a layout none of them binds gives null.
 */
public class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    public static ViewDataBinding setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        for (DataBinderMapper mapper : mappers(activity)) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers(Activity activity) {
        if (mappers == null) {
            String name = activity.getApplicationContext().getPackageName() + ".DataBinderMapperImpl";
            try {
                List<DataBinderMapper> found = new ArrayList<>();
                add(found, (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
                mappers = found;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binder mapper " + name, e);
            }
        }
        return mappers;
    }

    private static void add(List<DataBinderMapper> found, DataBinderMapper mapper) {
        for (DataBinderMapper known : found) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        found.add(mapper);
        for (DataBinderMapper dependency : mapper.getDependencies()) {
            add(found, dependency);
        }
    }
}
