/*
 * Writes the stored permission list into a Bundle under the "android_permissions" key. The
 * argument to accept is cast to Bundle, so any other type throws ClassCastException.
 */
package app.ui.binding;

import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsBundleWriter implements BundleConsumer {
    public final ArrayList permissions;

    public PermissionsBundleWriter(ArrayList permissions) {
        this.permissions = permissions;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putStringArrayList("android_permissions", this.permissions);
    }
}
