package unnamed;

/**
 * Chart stand-in: the easing of the show animation. The stand-in shows the chart at once.
 */
public abstract class EasingMethod {
    public abstract float ease(float time);
}
