package unnamed;

/**
 * Stand-in for one kit of the crash-reporting kit that sx groups. It does nothing.
 */
public class tw extends ayr {
    @Override
    public String a() {
        return "0";
    }

    @Override
    public String b() {
        return "tw";
    }

    @Override
    protected Object e() {
        return null;
    }
}
