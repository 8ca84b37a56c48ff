// Stand-in for the SDK kit's user account (com.sdk.kit, not served): no account signs in here, so no user is VIP.
package com.sdk.kit.core.user

object UserManager {
    fun isVip(): Boolean = false
}
