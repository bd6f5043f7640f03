package unnamed;

/**
 * Stand-in for one kit of the crash-reporting kit that Crashlytics groups. It does nothing.
 */
public class CoreKit extends Kit<Void> {
    @Override
    public String getVersion() {
        return "0";
    }

    @Override
    public String getIdentifier() {
        return "CoreKit";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
