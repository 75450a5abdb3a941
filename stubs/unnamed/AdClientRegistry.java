package unnamed;

/** Stand-in for the obfuscated Google Mobile Ads client registry: one instance and its ad client builder. */
public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdClientBuilder clientBuilder = new AdClientBuilder();
}
