package unnamed;

import java.util.concurrent.Executor;

// Stand-in for an obfuscated library internal type (the default event scheduler): keeps its parts.
public class QueuedScheduler {
    public final Executor executor;
    public final BackendLookup backends;
    public final WorkDispatcher dispatcher;
    public final EventStorage storage;
    public final SyncGuard guard;

    public QueuedScheduler(Executor executor, BackendLookup backends, WorkDispatcher dispatcher, EventStorage storage, SyncGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.dispatcher = dispatcher;
        this.storage = storage;
        this.guard = guard;
    }
}
