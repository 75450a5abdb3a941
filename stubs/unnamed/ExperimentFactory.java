package unnamed;

import com.google.android.gms.internal.ads.gh;

// Stand-in for an obfuscated library internal type (a factory of experiment flags).
public class ExperimentFactory {
    public ExperimentFactory(gh component) {
    }
}
