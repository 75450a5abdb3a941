/*
 * A deprecated marker interface that declares no members for implementers.
 */
package unnamed;

@Deprecated
public interface LegacyMarker { }
