/*
 * Checks the factory that InitializerBuilder builds. For a requested class it uses the last
 * initializer added for that class, and that initializer runs with the CreationExtras as its
 * receiver. A class with no initializer throws IllegalArgumentException, and the message names the
 * class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class InitializerViewModelFactoryTest {

    class Named(val name: String?) : ViewModel()
    class Unknown : ViewModel()

    /**
     * An anonymous key, used only to pass a name in through the extras.
     */
    private val nameKey = object : CreationExtras.Key<String> {}

    private fun factory() = InitializerBuilder().apply {
        addInitializer(Named::class) { Named("first") }
        // This is the second initializer for the same class. It returns "last" when the extras
        // have no nameKey, which shows which initializer ran.
        addInitializer(Named::class) { Named(this[nameKey] ?: "last") }
    }.build()

    @Test
    fun providerCreatesModelThroughLastMatchingInitializer() {
        // ViewModelProvider is given no extras, so the fallback name is expected.
        val model = ViewModelProvider(ViewModelStore(), factory()).get(Named::class.java)
        assertEquals("last", model.name)
    }

    @Test
    fun extrasReachTheInitializer() {
        val extras = MutableCreationExtras().apply { set(nameKey, "from extras") }
        // The cast reaches the create overload that takes extras.
        val model = (factory() as InitializerViewModelFactory).create(Named::class.java, extras)
        assertEquals("from extras", model.name)
    }

    @Test
    fun classWithoutInitializerFails() {
        val e = assertThrows(IllegalArgumentException::class.java) {
            factory().create(Unknown::class.java)
        }
        assertEquals("No initializer set for given class " + Unknown::class.java.name, e.message)
    }
}
