package unnamed;

// Stand-in for an obfuscated library internal type (an event uploader).
public interface EventUploader {
}
