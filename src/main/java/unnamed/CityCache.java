/*
 * Holds one process-wide mutable list of Kota entries, shared by every caller and empty until
 * something fills it.
 */
package unnamed;

import com.ralviza.jne.entity.Kota;

import java.util.ArrayList;
import java.util.List;

public class CityCache {
    public static List<Kota> kotaList = new ArrayList<Kota>();
}
