package unnamed;

import androidx.collection.ArrayMap;

/** Stand-in for AndroidX ArrayMap under its obfuscated name. */
public class o4<K, V> extends ArrayMap<K, V> {
}
