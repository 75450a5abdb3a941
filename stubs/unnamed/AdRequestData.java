package unnamed;

/** Stand-in for the obfuscated ad request built from an AdRequestDataBuilder. */
public class AdRequestData {
    public final AdRequestDataBuilder builder;

    public AdRequestData(AdRequestDataBuilder builder) {
        this.builder = builder;
    }
}
