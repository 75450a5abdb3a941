package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the obfuscated ad request builder: it holds the test device ids. */
public class AdRequestDataBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
