/*
 * Property1 that restates VariableLike and declares nothing further.
 */
package reflection;

public interface PropertyMember extends Property1, VariableLike {
}
