package unnamed;

/**
 * Stand-in for one kit of the crash-reporting kit that sx groups. It does nothing.
 */
public class sy extends ayr {
    @Override
    public String a() {
        return "0";
    }

    @Override
    public String b() {
        return "sy";
    }

    @Override
    protected Object e() {
        return null;
    }
}
