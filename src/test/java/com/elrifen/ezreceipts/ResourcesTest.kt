/*
 * Robolectric checks of the app's shipped resources. bindingClasses scans compiled class folders
 * for binding classes that have a three-argument inflate. The binding test calls each one
 * reflectively against a themed context and collects the failures into one list before asserting.
 * The navigation test inflates both graphs through a provider holding graph, activity, fragment
 * and dialog navigators, then checks start destinations and where chosen actions lead. The menu
 * test inflates the claim action mode menu into a standalone MenuBuilder.
 */
package com.elrifen.ezreceipts

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shipped resources: every built binding class inflates and binds its layout; the graphs load. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /**
     * Layouts are inflated against this themed wrapper so that attributes they take from the app
     * theme resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EzReceipts)

    /** Binding classes of the build, found in the compiled classes of their packages. */
    private fun bindingClasses(): List<Class<*>> {
        // The path is relative to the test run's working directory. If a folder is missing,
        // listFiles gives null and orEmpty turns that into no names, so the size check in the test
        // then fails.
        val root = File("target/classes")
        // Each file name becomes a class name: databinding/FooBinding.class gives
        // databinding.FooBinding. The regex also keeps names with trailing digits, such as
        // FooBinding2. The last filter keeps only classes with a public inflate that takes three
        // parameters.
        return listOf("app/ui/binding", "com/elrifen/ezreceipts/databinding", "databinding", "binding", "bindings", "app/databinding")
            .flatMap { pkg -> root.resolve(pkg).listFiles().orEmpty().map { pkg.replace('/', '.') + "." + it.name.removeSuffix(".class") } }
            .filter { it.endsWith("Binding") || it.matches(Regex(".*Binding\\d*")) }
            .map { Class.forName(it) }
            .filter { c -> c.methods.any { it.name == "inflate" && it.parameterCount == 3 } }
    }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        val classes = bindingClasses()
        // This guards against a vacuous pass: a scan of the wrong or an empty folder fails here
        // instead of reporting no failures.
        assertTrue("bindings found: ${classes.size}", classes.size > 50)
        val inflater = LayoutInflater.from(context)
        val failures = classes.mapNotNull { c ->
            val inflate = c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false)
                // A null binding is recorded as a failure. A null root fails at once through
                // assertNotNull, because an AssertionError is not caught below.
                if (binding == null) "${c.simpleName}: null" else { assertNotNull(c.getMethod("getRoot").invoke(binding)); null }
            } catch (e: InvocationTargetException) {
                "${c.simpleName}: ${e.targetException}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun navigationGraphsLoadWithTheirStartDestinations() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // NavInflater needs a registered navigator for every destination type a graph uses, or
        // inflation fails.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val inflater = NavInflater(activity, provider)
        val login = inflater.inflate(PluralsIds.loginGraph)
        assertEquals(IdRes.loginStart, login.startDestinationId)
        assertEquals(ResourceIds.loadingFragment, (login.findNode(IdRes.loginStart) as NavGraph).startDestinationId)
        val loggedIn = inflater.inflate(PluralsIds.loggedInGraph)
        assertEquals(IdRes.loggedInStart, loggedIn.startDestinationId)
        assertNotNull(loggedIn.findNode(IdRes.claimWizardChooser))
        assertNotNull(loggedIn.findNode(IdRes.summary))
        assertEquals(R.id.selectDependentFragment, loggedIn.findNode(R.id.nav_host_submit)!!.getAction(R.id.patient_choosing)!!.destinationId)
        // getAction also searches the enclosing graphs, so the action may be declared on a graph
        // rather than on attestationFragment itself.
        val mfa = login.findNode(R.id.attestationFragment)!!.getAction(R.id.action_mfaOptionsFragment_to_attestationFragment)!!
        assertEquals(R.id.mfaEnterCodeFragment, mfa.destinationId)
        // findNode on a graph looks at its own children and its parents, not into nested graphs,
        // so the nested accountVerificationOptions graph is entered first.
        val options = (login.findNode(R.id.accountVerificationOptions) as NavGraph).findNode(R.id.fragment_account_verification_options)!!
        assertEquals(R.id.fragment_account_verification_enter_pin,
            options.getAction(R.id.action_accountVerificationOptions_to_accountVerificationPower)!!.destinationId)
    }

    @Test
    fun claimActionModeMenuHoldsTheAccessibilityItem() {
        val menu = androidx.appcompat.view.menu.MenuBuilder(context)
        android.view.MenuInflater(context).inflate(R.menu.claim_action_mode, menu)
        assertNotNull(menu.findItem(ResourceIds.accessibilityItem))
    }
}
