package unnamed;

// Stand-in for an obfuscated library internal type (a provided value).
public class ProvidedValue {
}
