package app.events

import androidx.lifecycle.MutableLiveData

/**
 * App-wide "messages changed, load again" signal. Screens observe it with their view lifecycle.
 */
class RefreshEvent private constructor() : MutableLiveData<Unit>() {
    companion object {
        private val instance = RefreshEvent()

        @JvmStatic
        fun getInstance(): RefreshEvent = instance
    }
}
