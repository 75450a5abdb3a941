package unnamed;

import androidx.lifecycle.LifecycleObserver;

/** Stand-in for AndroidX LifecycleObserver under its obfuscated name. */
public interface e10 extends LifecycleObserver {
}
