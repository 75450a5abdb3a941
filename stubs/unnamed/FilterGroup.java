// Stand-in for the Omoshiroi GL library's filter group: it only keeps its filters in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends AbsFilter {
    public final List<AbsFilter> filters = new ArrayList<>();

    public void addFilter(AbsFilter filter) {
        filters.add(filter);
    }
}
