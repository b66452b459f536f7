// Stand-in for the runtime-permission helper: checks each permission with the system and asks for
// the missing ones through the activity's result registry.
package f.f.a;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class g_2 {
    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<String[]> launcher;

    private g_2(ComponentActivity activity) {
        this.activity = activity;
    }

    public static g_2 e(ComponentActivity activity) {
        return new g_2(activity);
    }

    public g_2 c(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void d(b callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.b(new ArrayList<>(permissions), true);
            return;
        }
        launcher = activity.getActivityResultRegistry().register(
                "g_2#" + System.nanoTime(), new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.unregister();
                    answer(callback, result);
                });
        launcher.launch(missing.toArray(new String[0]));
    }

    private void answer(b callback, Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            Boolean now = result.get(p);
            if (now == null ? ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED : now) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (!granted.isEmpty()) {
            callback.b(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.a(denied, never);
        }
    }
}
