package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

/** Stand-in for AndroidX OneTimeWorkRequest under its obfuscated name. */
public class m90 {
    public final OneTimeWorkRequest request;

    public m90(OneTimeWorkRequest request) {
        this.request = request;
    }

    /** OneTimeWorkRequest.Builder. */
    public static class a {
        public final Class<? extends ListenableWorker> worker;

        public a(Class<? extends ListenableWorker> worker) {
            this.worker = worker;
        }

        public m90 a() {
            return new m90(new OneTimeWorkRequest.Builder(worker).build());
        }
    }
}
