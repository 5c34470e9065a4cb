// Stand-in for the Meta Audience Network SDK.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
