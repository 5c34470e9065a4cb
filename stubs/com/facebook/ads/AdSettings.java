// Stand-in for the Meta Audience Network SDK.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    private static final List<String> testDevices = new ArrayList<>();

    /**
     * Only stored in this stub; Audience Network uses it to serve test ads to that device.
     */
    public static void addTestDevice(String deviceId) { testDevices.add(deviceId); }
}
