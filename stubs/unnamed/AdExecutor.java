package unnamed;

import java.util.concurrent.Executor;

// Stand-in for an obfuscated library internal type (the ads SDK executor).
public interface AdExecutor extends Executor {
}
