package unnamed;

// Stand-in for an obfuscated library internal type (an ad request).
public class AdTransaction {
}
