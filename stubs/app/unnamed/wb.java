package unnamed;

/**
 * Chart stand-in: where the y axis labels go.
 */
public class wb {
    public enum a { NONE, OUTSIDE }
}
