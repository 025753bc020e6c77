/*
 * Reads Build.BRAND, matches it without regard to case to an enum value, and maps that value to an
 * integer code.
 */
package com.cmic.sso.sdk.device;

import android.annotation.SuppressLint;
import android.os.Build;

/**
 * Detects the device brand from {@link Build#BRAND} and maps it to a numeric code.
 */
@SuppressLint("NewApi")
public class BrandHelper {

    public static Brand detectBrand() {
        String brand = Build.BRAND;
        // Because the match ignores case, "SAMSUNG" and "Samsung" both give SAMSUNG; any other
        // string falls through to UNKNOWN.
        if (brand.equalsIgnoreCase("samsung")) {
            return Brand.SAMSUNG;
        }
        if (brand.equalsIgnoreCase("Huawei")) {
            return Brand.HUAWEI;
        }
        return Brand.UNKNOWN;
    }

    public static String getBrandName(){
        return Build.BRAND;
    }

    public static int detectBrandCode() {
        return brandToCode(detectBrand());
    }

    public enum Brand {

        UNKNOWN,

        SAMSUNG,

        HUAWEI;

    }

    public static int brandToCode(Brand brand) {
        switch (brand) {
            case SAMSUNG:
                return 1;
            case HUAWEI:
                // HUAWEI maps to 0, so only -1 means an unmatched brand.
                return 0;
            default:
                break;
        }
        // UNKNOWN reaches this line through the default branch.
        return -1;
    }

}
