package unnamed;

// Stand-in for an obfuscated library internal type (collected ad signals).
public class SignalsResult {
}
