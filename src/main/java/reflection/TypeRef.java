/*
 * Reference to a type that declares nothing beyond reporting annotations.
 */
package reflection;

public interface TypeRef extends AnnotationHolder {
}
