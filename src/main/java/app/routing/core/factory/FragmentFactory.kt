package app.routing.core.factory

import androidx.fragment.app.Fragment

/** Factory that creates Fragment instances. */
interface FragmentFactory {

    /**
     * Creates a Fragment instance.
     *
     * @return the Fragment instance
     */
    @Throws(RuntimeException::class)
    fun create(): Fragment
}
