package unnamed;

/**
 * Stand-in for a part of the crash-reporting kit that Crashlytics extends: a kit with a version,
 * an identifier and a background task. No crash report is ever sent.
 */
public abstract class Kit<Result> {
    public abstract String getVersion();

    public abstract String getIdentifier();

    protected abstract Result doInBackground();
}
