/*
 * Groups three fixed parts into one kit object. The default constructor creates the parts, and the
 * package-private one takes them as given. getKits exposes them in order through a single
 * read-only collection. Its background step does no work and yields no value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class Crashlytics extends Kit<Void> implements KitGroup {
    public final CoreKit coreKit;
    public final SecondKit secondKit;
    public final TertiaryKit tertiaryKit;
    public final Collection<? extends Kit> kits;

    public Crashlytics() {
        this(new CoreKit(), new SecondKit(), new TertiaryKit());
    }

    /**
     * Stores the three parts as given and also in kits, in this order. kits is read-only, so
     * getKits() returns the same view each call.
     */
    Crashlytics(CoreKit coreKit, SecondKit secondKit, TertiaryKit tertiaryKit) {
        this.coreKit = coreKit;
        this.secondKit = secondKit;
        this.tertiaryKit = tertiaryKit;
        kits = Collections.unmodifiableCollection(Arrays.asList(new Kit[]{coreKit, secondKit, tertiaryKit}));
    }

    @Override
    public String getVersion() {
        return "2.5.5.97";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }


    @Override
    public Collection<? extends Kit> getKits() {
        return kits;
    }

    /**
     * Always returns null.
     */
    @Override
    protected Void doInBackground() {
        return null;
    }
}
