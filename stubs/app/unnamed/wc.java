package unnamed;

/**
 * Chart stand-in: the show animation's settings. The stand-in does not animate; the chart only
 * runs the end action once it is shown.
 */
public class wc {
    Runnable endAction;

    public wc a(int style) {
        return this;
    }

    public wc a(wd easing) {
        return this;
    }

    public wc a(float alpha, int[] order) {
        return this;
    }

    public wc a(float startX, float startY) {
        return this;
    }

    public wc a(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }
}
