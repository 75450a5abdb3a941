package unnamed;

// Stand-in for an obfuscated library internal type (a media extractors provider).
public class ExtractorsProvider {
}
