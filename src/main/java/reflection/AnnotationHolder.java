/*
 * Any element that can list its annotations through getAnnotations.
 */
package reflection;

import java.util.List;

public interface AnnotationHolder {
    List getAnnotations();
}
