/*
 * Empty abstract layer that adds no members to BaseLayer2.
 */
package selvanor.base;

public abstract class BaseLayer3 extends BaseLayer2 {}
