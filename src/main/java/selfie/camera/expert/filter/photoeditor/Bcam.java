/*
 * The Application subclass builds a single AppSession at startup, which registers for activity
 * lifecycle callbacks, and hands that session out through getAppSession.
 */
package selfie.camera.expert.filter.photoeditor;

import android.app.Application;

import xc.AppSession;

public class Bcam extends Application {

    private AppSession appSession;

    @Override
    public void onCreate() {
        super.onCreate();
        appSession = new AppSession(this);
    }

    public AppSession getAppSession() {
        return appSession;
    }
}
