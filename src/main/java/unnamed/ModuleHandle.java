package unnamed;

/** A listener a module hands to the own-source ad loaders (AdShowListener, item listeners, event trackers). */
public interface ModuleHandle {
}
