/*
 * FunctionLike subtype that declares no members of its own.
 */
package reflection;

public interface FunctionMember extends FunctionLike {
}
