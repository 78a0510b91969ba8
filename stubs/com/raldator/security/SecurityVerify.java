// Stand-in for the maker's package check (com.raldator.security), a licence check. It stays in
// force: this replacement always refuses, and no key passes it.
package com.raldator.security;

public final class SecurityVerify {

    public static boolean securityPackageName(String packageName, String securityCode) {
        return false;
    }
}
