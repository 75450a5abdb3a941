package unnamed;

// Stand-in for an obfuscated library internal type (a native ad attribution).
public class AttributionInfo {
    public AttributionInfo(Object attribution) {
    }
}
