/*
 * Single action contract: execute runs the action and returns an untyped result.
 */
package app.operation;

public interface Operation {
  Object execute();
}
