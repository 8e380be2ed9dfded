// Stand-in for the bank's caller library (served by no registry): installed means the
// PackageManager knows the bank app's package.
package com.example.caller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class BankABCCaller {
    private static final String BANK_PACKAGE = "com.android.bankabc";

    public static boolean isBankABCAvaiable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(BANK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startBankABC(Context context, String packageName, String className, String method, String orderNum) {
        context.startActivity(new Intent().setPackage(BANK_PACKAGE).putExtra("packageName", packageName)
                .putExtra("className", className).putExtra("method", method).putExtra("orderNum", orderNum));
    }
}
