package unnamed;

import java.util.concurrent.Callable;

// Stand-in for an obfuscated library internal type (the task collecting ad signals for a loader). No signals are collected here.
public class SignalsTask implements Callable<SignalsResult> {
    public final AdSignalsLoader loader;

    public SignalsTask(AdSignalsLoader loader) {
        this.loader = loader;
    }

    @Override
    public SignalsResult call() {
        return new SignalsResult();
    }
}
