// Stand-in for the Omoshiroi GL library's common filter base, so that a filter group takes source,
// effect and group filters alike.
package unnamed;

public abstract class AbsFilter {
}
