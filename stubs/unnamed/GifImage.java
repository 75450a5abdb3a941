package unnamed;

// Stand-in for an obfuscated library internal type (a decoded GIF).
public class GifImage {
}
