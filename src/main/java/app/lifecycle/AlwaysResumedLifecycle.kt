package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

// A lifecycle that is always resumed and ignores its observers.
object AlwaysResumedLifecycle : Lifecycle() {
    /**
     * Observers are never stored or notified, since the state never changes.
     */
    override fun addObserver(observer: LifecycleObserver) = Unit
    override fun removeObserver(observer: LifecycleObserver) = Unit

    override fun getCurrentState(): State = State.RESUMED
}
