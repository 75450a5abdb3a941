/*
 * Joins a prefix, the fragment's string form and a suffix. StringBuilder.append writes "null" for
 * any null argument.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentLabels {
    public static String joinWithFragment(String prefix, Fragment fragment, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(fragment);
        builder.append(suffix);
        return builder.toString();
    }
}
