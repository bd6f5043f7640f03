/*
 * Groups the integer resource ids for the rate dialog's cancel, message, no, ok and title strings
 * under a nested string class, so callers read them the way they read generated R classes.
 */
package unnamed;

/**
 * The rate dialog's string resource ids. Holds constants only, whose values rise by one in
 * declaration order.
 */
public final class RateDialogR {
    public static final class string {
        public static final int rta_dialog_cancel = 2131558684;
        public static final int rta_dialog_message = 2131558685;
        public static final int rta_dialog_no = 2131558686;
        public static final int rta_dialog_ok = 2131558687;
        public static final int rta_dialog_title = 2131558688;
    }
}
