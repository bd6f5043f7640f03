/*
 * Base for lookups that run on a background thread and report lines into a TextView. A subclass
 * implements run, and execute starts it on a new thread. showResult is there for the subclass to
 * call; it posts the appending to the main looper because views may only be changed on the UI
 * thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;

/**
 * Runs a lookup off the UI thread; each result line is appended to the TextView.
 */
public abstract class TextViewTask {
    private final TextView textView;

    TextViewTask(TextView textView) {
        this.textView = textView;
    }

    abstract void run() throws IOException;

    /**
     * Only the lines reach the view, each followed by a newline, so the text's line count equals
     * the number of lines shown so far.
     */
    void showResult(String source, String title, final String[] lines, String url) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (String line : lines) {
                    textView.append(line + "\n");
                }
            }
        });
    }

    void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TextViewTask.this.run();
                } catch (IOException e) {
                    // A failed lookup only prints its stack trace, and the TextView gets nothing
                    // from it.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Shows the shipment page's title and each redirect hop. */
    public static void start(TextView textView, ShipmentQuery query, Context context) {
        // Both lookups get the same TextView and query, so their lines end up in one view.
        new TitleFetcher(textView, query).execute();
        new RedirectResolver(textView, query, context).execute();
    }
}
