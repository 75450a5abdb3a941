package unnamed;

import java.util.concurrent.Future;

// Stand-in for the ads SDK's internal listenable future: a plain Future here.
public interface AdFuture<V> extends Future<V> {
}
