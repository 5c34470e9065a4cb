package tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens a url in a custom tab: an ACTION_VIEW intent carrying the custom-tab extras, which a
 * browser without custom-tab support opens as a plain page.
 */
public class TabsLauncher {

    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    public final Intent intent;

    TabsLauncher(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static class TabsBuilder {

        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public TabsBuilder() {
            // The session extra must be present, even without a session, for the browser to
            // treat the intent as a custom tab.
            Bundle extras = new Bundle();
            extras.putBinder(EXTRA_SESSION, null);
            intent.putExtras(extras);
        }

        public TabsBuilder setToolbarColor(int color) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public TabsLauncher build() {
            return new TabsLauncher(intent);
        }
    }
}
