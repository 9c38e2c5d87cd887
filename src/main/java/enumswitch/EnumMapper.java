/*
 * Abstract base whose subclasses turn a MapperInput into a result.
 */
package enumswitch;

public abstract class EnumMapper {
    public abstract Object map(MapperInput input);
}
