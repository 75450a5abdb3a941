package unnamed;

/** Stand-in for the obfuscated ad request built from a tj1. */
public class uj1 {
    public final tj1 builder;

    public uj1(tj1 builder) {
        this.builder = builder;
    }
}
