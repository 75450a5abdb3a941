package unnamed;

import android.content.Context;

/** Stand-in for the obfuscated maker of ad request parcels; the stand-in hands the request on as it is. */
public class AdRequestParcels {
    public static final AdRequestParcels instance = new AdRequestParcels();

    public Object toParcel(Context context, AdRequestData request) {
        return request;
    }
}
