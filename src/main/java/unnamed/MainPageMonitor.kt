/*
 * The static report() forwards the main-page show event to EventTracker.
 */
package unnamed

/** Reports that the main page has been shown. */
class MainPageMonitor {
    companion object {
        fun report() {
            EventTracker.reportMainShow()
        }
    }
}
