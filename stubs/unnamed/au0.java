package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Operation;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidX WorkManager under its obfuscated name; hands on to the real one. */
public class au0 {
    public final WorkManager workManager;

    public au0(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static au0 e(Context context) {
        try {
            return new au0(WorkManager.getInstance(context));
        } catch (IllegalStateException notInitialised) {
            // Without the startup provider nobody has initialised WorkManager yet.
            WorkManager.initialize(context, new Configuration.Builder().build());
            return new au0(WorkManager.getInstance(context));
        }
    }

    public a d(List<m90> requests) {
        List<androidx.work.OneTimeWorkRequest> work = new ArrayList<>();
        for (m90 request : requests) {
            work.add(request.request);
        }
        return new a(workManager.beginWith(work));
    }

    /** WorkContinuation. */
    public static class a {
        public final WorkContinuation continuation;

        public a(WorkContinuation continuation) {
            this.continuation = continuation;
        }

        public Operation a() {
            return continuation.enqueue();
        }
    }
}
