/*
 * Converts between datatransport Priority values and stored ints. toValue reads the HashMap and
 * fromValue reads the SparseArray, and each throws when its key is absent.
 */
package priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import app.util2.JsonRequestHelper;

/**
 * Two-way lookup between Priority and the small int stored for it; both maps are filled once
 * in the static block and must stay in step.
 */
public abstract class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray<>();
    public static final HashMap valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // The reverse map is built from the forward map after that is filled, so 0, 1 and 2 each
        // map back to the Priority that produced them.
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = (Integer)valueByPriority.get(priority);
        // A Priority not in the map, or null, gets null from HashMap.get and throws
        // IllegalStateException.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value;
        }
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        if (priority == null) {
            // Any int other than 0, 1 or 2 has no entry; for example, fromValue(5) throws
            // IllegalArgumentException.
            throw new IllegalArgumentException(JsonRequestHelper.joinInt(value, "Unknown Priority for value "));
        } else {
            return priority;
        }
    }
}
