package unnamed;

/**
 * Stand-in for one kit of the crash-reporting kit that Crashlytics groups. It does nothing.
 */
public class SecondKit extends Kit<Void> {
    @Override
    public String getVersion() {
        return "0";
    }

    @Override
    public String getIdentifier() {
        return "SecondKit";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
