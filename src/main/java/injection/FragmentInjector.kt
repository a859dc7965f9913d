package injection

import androidx.fragment.app.Fragment
import app.injection.Injector

/**
 * Fills the injected fields of a fragment.
 */
object FragmentInjector {

    @JvmStatic
    fun inject(fragment: Fragment) {
        Injector.inject(fragment)
    }

    @JvmStatic
    fun from(fragment: Fragment) {
        inject(fragment)
    }
}

/** Injects the fragment's @Inject members (FragmentInjector.inject). */
fun Fragment.injectDependencies() {
    FragmentInjector.inject(this)
}
