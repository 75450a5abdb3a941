// Stand-in for the Omoshiroi GL library's source filter, which feeds the image into a filter group.
package unnamed;

import android.content.Context;

public class SourceFilter extends AbsFilter {
    public SourceFilter(Context context) {
    }
}
