package unnamed;

/**
 * Chart stand-in: where the x axis labels go.
 */
public class wa {
    public enum a { NONE, OUTSIDE }
}
