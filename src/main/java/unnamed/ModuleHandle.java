package unnamed;

/**
 * A listener a module hands to the own-source ad loaders (AdShowListener, item listeners, event trackers);
 * the listener type of AdCallbackData, and what ModuleRegistry keeps by ad key.
 */
public interface ModuleHandle {
}
