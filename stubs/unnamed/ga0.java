package unnamed;

/** Stand-in for Firebase Database's ParsedUrl (obfuscated): a is the repo URL, b the path in the URL. */
public class ga0 {
    public String a;
    public ja0 b;
}
