// Stand-in for the Omoshiroi GL library's effect filter; it only records which filter type it applies.
package unnamed;

import android.content.Context;

public class EffectFilter extends AbsFilter {
    public FilterType type = FilterType.NONE;

    public EffectFilter(Context context) {
    }
}
