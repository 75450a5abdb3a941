/*
 * An empty static hook: calling handleBackPress changes nothing and needs no setup.
 */
package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

/** Called when the teeth whitening screen is left with back; nothing needs doing then. */
public class BackPressHandler {
    public static void handleBackPress() {
    }
}
