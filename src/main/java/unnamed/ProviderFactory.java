/*
 * A provider that holds five other providers and a kind code. Each get() builds a new object,
 * calling get() once on each of the five in declared order. Kind 0 builds an EventRuntime. Any
 * other kind builds a QueuedScheduler, casting the five results to Executor, BackendLookup,
 * WorkDispatcher, EventStorage and SyncGuard.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderFactory implements InstanceProvider {
    public final InstanceProvider<TimeSource> firstProvider;
    public final InstanceProvider<TimeSource> secondProvider;
    public final InstanceProvider<EventScheduler> thirdProvider;
    public final InstanceProvider<EventUploader> fourthProvider;
    public final InstanceProvider<WorkStarter> fifthProvider;

    /**
     * Read only by get(). The value 0 selects EventRuntime, and every other value, including 1,
     * selects QueuedScheduler.
     */
    public final int kind;


    public ProviderFactory(InstanceProvider firstProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider,
                    InstanceProvider fourthProvider, InstanceProvider fifthProvider, int kind) {
        this.kind = kind;
        // Both branches store the five providers the same way, so kind matters only later, in
        // get().
        if (this.kind == 1) {
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
            this.thirdProvider = thirdProvider;
            this.fourthProvider = fourthProvider;
            this.fifthProvider = fifthProvider;
        } else {
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
            this.thirdProvider = thirdProvider;
            this.fourthProvider = fourthProvider;
            this.fifthProvider = fifthProvider;
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                return new EventRuntime(firstProvider.get(), secondProvider.get(), thirdProvider.get(),
                        fourthProvider.get(), fifthProvider.get());
            }
            default: {
                // These casts are checked only when get() runs. A provider that returns another
                // type throws ClassCastException at that point, not at construction.
                return new QueuedScheduler((Executor) firstProvider.get(), (BackendLookup) secondProvider.get(),
                        (WorkDispatcher) thirdProvider.get(), (EventStorage) fourthProvider.get(),
                        (SyncGuard) fifthProvider.get());
            }
        }

    }
}
