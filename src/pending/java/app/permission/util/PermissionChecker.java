/*
 * Decides whether this app holds a permission by first asking the Context's runtime check and
 * then, when the permission maps to an app-op, checking that op's mode. It returns 0 when allowed,
 * -1 when the runtime permission is denied or no package can be found for the uid, and -2 when the
 * op mode is anything but 0. The instance side is separate: construct() returns fresh empty
 * ArrayLists, and computeValue() picks one of two value sources from the type fixed at
 * construction.
 */
package app.permission.util;

import adapter.MenuListAdapter;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import com.google.android.gms.internal.measurement.zzpb;
import com.google.gson.internal.ObjectConstructor;

import compat.AppOpsApi29;
import compat.AppOpsCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import config.OrderCallback;
import config.ValueSupplier;

public final class PermissionChecker implements MenuListAdapter, ObjectConstructor, ValueSupplier {
    public final int type;

    public PermissionChecker(int type) {
        this.type = type;
    }

    public static int checkPermission(Context context, String permission) {
        AppOpsManager appOpsManager;
        int firstMatch;
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int myPid = Process.myPid();
        // -1 is PackageManager.PERMISSION_DENIED; a denied runtime permission ends the check
        // before any app-op lookup.
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        String permToOp = AppOpsCompat.permissionToOp(permission);
        // No op is tied to this permission, so the runtime grant alone decides.
        if (permToOp == null) {
            return 0;
        }
        // Falls back to the first package sharing this uid; a uid with no packages counts as
        // denied.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(myUid);
            if (packages == null || packages.length <= 0) {
                return -1;
            }
            packageName = packages[0];
        }
        // After the fallback above, packageName can differ from the context's own name, which
        // sends the check down the proxy-op path.
        if (Process.myUid() != myUid || !Objects.equals(context.getPackageName(), packageName)) {
            appOpsManager = AppOpsCompat.getSystemService(context, AppOpsManager.class);
            firstMatch = AppOpsCompat.noteProxyOpNoThrow(appOpsManager, permToOp, packageName);
        } else if (Build.VERSION.SDK_INT >= 29) {
            appOpsManager = AppOpsApi29.getAppOpsManager(context);
            firstMatch = AppOpsApi29.checkOpNoThrow(appOpsManager, permToOp, Binder.getCallingUid(), packageName);
            if (firstMatch == 0) {
                firstMatch = AppOpsApi29.checkOpNoThrow(appOpsManager, permToOp, myUid, AppOpsApi29.getOpPackageName(context));
            }
        } else {
            appOpsManager = AppOpsCompat.getSystemService(context, AppOpsManager.class);
            firstMatch = AppOpsCompat.noteProxyOpNoThrow(appOpsManager, permToOp, packageName);
        }
        // Any nonzero mode from any branch is reported as -2.
        return firstMatch != 0 ? -2 : 0;
    }

    @Override
    public Object construct() {
        // Returns a new empty list on every call, so callers never share an instance.
        return new ArrayList();
    }

    @Override
    public Object computeValue() {
        // Reading the list makes sure OrderCallback is initialized
        switch (this.type) {
            // Type 3 reads zzpb.zzV; every other type, including 0, falls to the default and reads
            // zzpb.zzq; both results are cast to int and boxed.
            case 3:
                {
                    List entries = OrderCallback.entries;
                    return (int) zzpb.zzV();
                }
            default:
                {
                    List entries = OrderCallback.entries;
                    return (int) zzpb.zzq();
                }
        }
    }
}
