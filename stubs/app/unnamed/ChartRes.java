package unnamed;

import com.ralviza.jne.R;

/**
 * Chart stand-in: the chart library's resources, declared in the app's res/values.
 */
public final class ChartRes {
    public static final class styleable {
        public static final int[] ChartAttrs = R.styleable.ChartAttrs;
        public static final int ChartAttrs_chart_shadowRadius = R.styleable.ChartAttrs_chart_shadowRadius;
        public static final int ChartAttrs_chart_shadowDx = R.styleable.ChartAttrs_chart_shadowDx;
        public static final int ChartAttrs_chart_shadowDy = R.styleable.ChartAttrs_chart_shadowDy;
        public static final int ChartAttrs_chart_shadowColor = R.styleable.ChartAttrs_chart_shadowColor;
    }

    public static final class dimen {
        public static final int dot_region_radius = R.dimen.dot_region_radius;
    }
}
