package unnamed;

// Stand-in for an obfuscated library internal type (a view tracker).
public class Tracker {
    public String id;
    public ViewStateHolder viewState;
}
