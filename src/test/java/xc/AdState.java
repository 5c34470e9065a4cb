/*
 * Restores shared static state by reflection. Static collections and maps are emptied in place,
 * and other non-final statics become false, zero or null. AdManager2.currentPlacement and four
 * AdManager fields are then set by hand.
 */
package xc;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Test helper: Robolectric keeps static fields between tests, so each test starts from cleared
 * ad state (AdManager2, AdManager's counters and the stand-in SDKs).
 */
public class AdState {

    public static void reset() throws Exception {
        clearStatics(AdManager2.class, com.appodeal.ads.Appodeal.class, com.unity3d.ads.UnityAds.class,
                com.applovin.sdk.AppLovinSdk.class, com.startapp.sdk.adsbase.StartAppSDK.class,
                com.facebook.ads.AudienceNetworkAds.class, com.facebook.ads.AdSettings.class);
        // clearStatics leaves this field null, so it is set back to an empty string.
        AdManager2.currentPlacement = "";
        AdManager.useChromeTabs = false;
        AdManager.facebookClickCount = 0;
        AdManager.facebookImpressionCount = 0;
    }

    private static void clearStatics(Class<?>... classes) throws Exception {
        for (Class<?> type : classes) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Skips instance fields and final primitives such as Appodeal.INTERSTITIAL; final
                // object fields are still read, so a final list can be emptied.
                if (!Modifier.isStatic(modifiers) || field.getType().isPrimitive() && Modifier.isFinal(modifiers)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (!Modifier.isFinal(modifiers)) {
                    // Final fields that hold neither a collection nor a map keep their value.
                    field.set(null, field.getType() == boolean.class ? Boolean.FALSE
                            : field.getType() == int.class ? Integer.valueOf(0) : null);
                }
            }
        }
    }
}
