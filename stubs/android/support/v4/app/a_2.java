/* Stand-in for the support library's ContextCompat (obfuscated as a_2). */
package android.support.v4.app;

import android.content.Context;

/**
 * Calls Context.checkSelfPermission, which exists only from API 23; ContextCompat also works on
 * earlier levels.
 */
public final class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
