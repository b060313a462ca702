/*
 * Mutable state for an ad view: visibility and readiness flags, listener, controller, Android
 * context and container.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

class AdViewState {
    var visible = false
    var listener: AdViewListener? = null
    var selected = false
    var label: String? = null
    var adController: EventCallbacks? = null
    var context: Context? = null
    var container: ViewGroup? = null
    var ready = false
    var attached = false
    /**
     * The two text fields start as empty strings, not null.
     */
    var placeholderText: String? = ""
    var subtitle: String? = ""
}
