/*
 * A callback with no arguments and no result, run once an ad is done.
 */
package xc;

public interface AdCallback {

    void onAdFinished();
}
