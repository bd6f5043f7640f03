package unnamed;

import java.util.Collection;

/**
 * Stand-in for the crash-reporting kit's interface of a kit that groups other kits.
 */
public interface KitGroup {
    Collection<? extends Kit> getKits();
}
