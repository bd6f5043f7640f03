package unnamed;

/**
 * Chart stand-in: the default easing, linear.
 */
public class LinearEase extends EasingMethod {
    @Override
    public float ease(float time) {
        return time;
    }
}
