package unnamed;

// Stand-in for an obfuscated library internal type (an ad signal collector).
public class SignalCollector {
}
