/*
 * Follows the redirect chain of a shipment query's URL and posts each hop as a result line through
 * showResult. A URL that is not valid URI syntax ends the task silently, while an IOException from
 * resolving passes out of run.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.ralviza.jne.R;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

final class RedirectResolver extends TextViewTask {
	private final String prefix;
	private final ShipmentQuery request;

	RedirectResolver(TextView resultList, ShipmentQuery request, Context context) {
		super(resultList);
		this.prefix = context.getString(R.string.msg_redirect);
		this.request = request;
	}

	@Override
	void run() throws IOException {
		URI origin;
		try {
			origin = new URI(request.getUrl());
		} catch (URISyntaxException e) {
			return;
		}
		URI nextRedirect = HttpUtils.resolveRedirect(origin);

		// Follow at most 5 redirects
		int count = 0;
		// The check runs before count grows, so at most five hops are shown; the loop also stops
		// once resolving returns the URI it was given.
		while (count++ < 5 && !origin.equals(nextRedirect)) {
			showResult(request.getNumber(), null, new String[] { prefix + " : " + nextRedirect }, nextRedirect.toString());
			origin = nextRedirect;
			nextRedirect = HttpUtils.resolveRedirect(origin);
		}
	}
}
