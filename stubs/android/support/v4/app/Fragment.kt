// Stand-in for the old support-library Fragment that ARouter 1.5.2 checks by class when it builds a fragment route (a jetified build rewrites that check to androidx); no instance of it is ever made.
package android.support.v4.app

import android.os.Bundle

open class Fragment {
    open fun setArguments(args: Bundle?) {}
}
