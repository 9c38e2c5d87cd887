/*
 * Classifier that can also report its annotations, adding no members.
 */
package reflection;

public interface ClassLike extends Classifier, AnnotationHolder {
}
