/*
 * Lists four ad failure kinds. Each carries a fixed readable message, and toString returns that
 * message instead of the constant name.
 */
package c.g.a;

import androidx.annotation.RecentlyNonNull;

public enum a_2 {
    @RecentlyNonNull INVALID_REQUEST("Invalid Ad request."),
    @RecentlyNonNull NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),
    @RecentlyNonNull NETWORK_ERROR("A network error occurred."),
    @RecentlyNonNull INTERNAL_ERROR("There was an internal error.");

    public final String o;

    a_2(String message) {
        this.o = message;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return this.o;
    }
}
