package unnamed;

// Stand-in for an obfuscated library internal type (a media box reader).
public interface BoxReader {
}
