package unnamed;

/** Stand-in for the obfuscated Google Mobile Ads ad client builder; it holds nothing. */
public class AdClientBuilder {
}
