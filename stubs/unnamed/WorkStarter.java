package unnamed;

// Stand-in for an obfuscated library internal type (a work starter).
public interface WorkStarter {
}
