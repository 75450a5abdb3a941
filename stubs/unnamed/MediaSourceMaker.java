package unnamed;

// Stand-in for an obfuscated library internal type (a media source factory).
public interface MediaSourceMaker {
}
