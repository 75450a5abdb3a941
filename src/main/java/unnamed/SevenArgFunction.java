/*
 * A generic interface with seven parameter types and a result type that adds no methods to
 * TypedFunction.
 */
package unnamed;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends TypedFunction<R> {

}
