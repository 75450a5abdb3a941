/*
 * Forwards a filter chosen in the strip to the effect screen's renderer, which switches to that
 * FilterType.
 */
package unnamed;

import com.tool.beauty.stickers.makeupcamera.accessories.Filter.EffectActivity;

public class FilterSelectListener implements FilterAdapter.OnFilterChangeListener {
    public final EffectActivity activity;

    public FilterSelectListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(FilterType type) {
        activity.renderer.switchFilter(type);
    }
}
