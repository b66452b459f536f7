// Stand-in for the runtime-permission helper's permission groups.
package f.f.a;

import android.Manifest;

public final class c {
    public static final String[] a = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private c() {
    }
}
