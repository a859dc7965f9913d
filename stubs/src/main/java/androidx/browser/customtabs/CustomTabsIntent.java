// Stand-in for androidx.browser's CustomTabsIntent (androidx.browser:browser, served only by Google's
// Maven repository, not by Maven Central): opens the link with a plain ACTION_VIEW intent, as the real
// class does when no browser supports custom tabs. Only the members that the app calls.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        public CustomTabsIntent build() {
            return new CustomTabsIntent(new Intent(Intent.ACTION_VIEW));
        }
    }
}
