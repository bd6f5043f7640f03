/*
 * Fetches the start of a query URL's HTML page with a limit of 4096, takes the text between the
 * first "<title>" and the next '<', and shows it as one result line. A fetch error, empty content
 * or a missing title ends the task with nothing shown.
 */
package unnamed;

import android.widget.TextView;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TitleFetcher extends TextViewTask {
	/**
	 * Case-sensitive and needs at least one character before the next '<', so "<TITLE>" or an
	 * empty title does not match.
	 */
	private static final Pattern TITLE_PATTERN = Pattern.compile("<title>([^<]+)");
	private final String url;

	TitleFetcher(TextView resultList, ShipmentQuery request) {
		super(resultList);
		this.url = request.getUrl();
	}

	@Override
	void run() {
		CharSequence content;
		try {
			content = HttpUtils.fetchContent(url, HttpUtils.ContentType.HTML, 4096);
		} catch (IOException ioe) {
			return;
		}
		if (content == null || content.length() <= 0)
			return;

		Matcher title = TITLE_PATTERN.matcher(content);
		if (title.find()) {
			String titleVal = title.group(1);
			if (titleVal != null && !titleVal.isEmpty()) {
				// A title longer than 100 characters is cut to its first 100 and given "...", so a
				// 150-character title shows as 103 characters.
				if (titleVal.length() > 100)
					titleVal = titleVal.substring(0, 100) + "...";

				showResult(url, null, new String[] { titleVal }, url);
			}
		}
	}
}
