package unnamed;

/**
 * Chart stand-in: the show animation's settings. The stand-in does not animate; the chart only
 * runs the end action once it is shown.
 */
public class ChartAnimation {
    Runnable endAction;

    public ChartAnimation setAlpha(int alpha) {
        return this;
    }

    public ChartAnimation setEasing(EasingMethod easing) {
        return this;
    }

    public ChartAnimation setOverlap(float factor, int[] order) {
        return this;
    }

    public ChartAnimation setStartPoint(float startX, float startY) {
        return this;
    }

    public ChartAnimation setEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }
}
