package unnamed;

/** Stand-in for Firebase Database's ParsedUrl: the repo URL and the path in the URL. */
public class ParsedUrl {
    public String repoInfo;
    public DbPath path;
}
