package unnamed;

/**
 * Stand-in for a part of the crash-reporting kit that sx extends: a kit with a version, an
 * identifier and a start task. No crash report is ever sent.
 */
public abstract class ayr {
    public abstract String a();

    public abstract String b();

    protected abstract Object e();
}
