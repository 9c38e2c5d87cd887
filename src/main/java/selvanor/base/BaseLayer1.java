/*
 * Empty abstract layer adding nothing to BaseLayer; BaseLayer2 extends it.
 */
package selvanor.base;

public abstract class BaseLayer1 extends BaseLayer {}
