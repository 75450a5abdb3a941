package unnamed;

// Stand-in for an obfuscated library internal type (an ad connector).
public class AdConnector {
}
