package unnamed;

/**
 * Chart stand-in: the default easing, linear.
 */
public class we extends wd {
    @Override
    public float a(float time) {
        return time;
    }
}
