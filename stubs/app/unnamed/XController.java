package unnamed;

/**
 * Chart stand-in: where the x axis labels go.
 */
public class XController {
    /**
     * Lacks INSIDE, which the real enum also offers.
     */
    public enum LabelPosition { NONE, OUTSIDE }
}
