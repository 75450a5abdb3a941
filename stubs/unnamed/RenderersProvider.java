package unnamed;

// Stand-in for an obfuscated library internal type (a media renderers provider).
public interface RenderersProvider {
}
