package unnamed;

/**
 * Chart stand-in: where the y axis labels go.
 */
public class YController {
    /**
     * Lacks INSIDE, which the real enum also offers.
     */
    public enum LabelPosition { NONE, OUTSIDE }
}
