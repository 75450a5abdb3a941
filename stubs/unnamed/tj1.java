package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the obfuscated ad request builder; d holds the test device ids. */
public class tj1 {
    public final Set<String> d = new HashSet<>();
}
