// Stand-in for KProgressHUD's Style enum (com.kaopiz:kprogresshud, not served), under the obfuscated
// name the code uses; only the style the code asks for.
package com.kaopiz.kprogresshud;

public enum j {
    SPIN_INDETERMINATE
}
