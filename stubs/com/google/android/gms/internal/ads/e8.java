package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

// Stand-in for an obfuscated Google Mobile Ads internal type (a custom tabs check): true when an installed app offers a custom tabs service.
public final class e8 {
    public static boolean a(Context context) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }
}
