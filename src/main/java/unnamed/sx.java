package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class sx extends ayr implements ays {
    public final sy a;
    public final tw b;
    public final uj c;
    public final Collection<? extends ayr> d;

    public sx() {
        this(new sy(), new tw(), new uj());
    }

    /**
     * Stores the three parts as given and also in d, in this order. d is read-only, so c() returns
     * the same view each call.
     */
    sx(sy coreKit, tw secondKit, uj tertiaryKit) {
        this.a = coreKit;
        this.b = secondKit;
        this.c = tertiaryKit;
        d = Collections.unmodifiableCollection(Arrays.asList(new ayr[]{coreKit, secondKit, tertiaryKit}));
    }

    @Override
    public String a() {
        return "2.5.5.97";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:crashlytics";
    }


    @Override
    public Collection<? extends ayr> c() {
        return d;
    }

    /**
     * Always returns null, and e() returns whatever this returns.
     */
    protected Void d() {
        return null;
    }

    @Override
    protected Object e() {
        return d();
    }
}
