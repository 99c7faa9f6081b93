/*
 * Fetches a news feed from WebService, then rewrites each entry in place. HTML in the title and
 * content becomes plain text, and the published time is reformatted for display. The outcome is
 * true whenever a reply came back, even one with no entries.
 */
package com.obmeno.citizen.task;

import android.content.Context;
import android.text.Html;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.GoogleNewsItem;
import com.obmeno.citizen.network.result.GoogleNewsResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetGoogleNews extends NetworkTask {

	private GoogleNewsResponse result;

	public GetGoogleNews(Context context, String msgText, NetworkTaskListener listener) {
		// An empty msgText gives an empty progress message; any other value is inserted into the
		// formatted string resource.
		super(context, !msgText.equals("") ? String.format(
				context.getResources().getString(R.string.progress_loading_dynnamicstring), msgText) : "", listener,
				true);
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		try {
			WebService webService = new WebService();
			result = webService.getGoogleNews();
			if (result != null && result.getFeed() != null && result.getFeed().getEntry() != null) {
				for (GoogleNewsItem item : result.getFeed().getEntry()) {
					item.getTitle().setContent(Html.fromHtml(item.getTitle().getContent()).toString());
					item.getContent().setContent(Html.fromHtml(item.getContent().getContent()).toString());
					// Removing "T" and "Z" gives the text the "yyyy-MM-dd HH:mm:ss" shape that
					// dateFormat parses. Any null part of an entry throws, and that ends the whole
					// task in false.
					item.setPublished(dateFormat(item.getPublished().replace("T", " ").replace("Z", "")));
				}
			}
			return result != null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Prints the parsed time as day-month-year with a 12-hour clock and AM/PM marker; text that
	 * fails to parse yields an empty string.
	 */
	private String dateFormat(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date d = null;
		try {
			d = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
		if (d != null)
			return sdf1.format(d);
		else
			return "";
	}

	/**
	 * @return the result
	 */
	public GoogleNewsResponse getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(GoogleNewsResponse result) {
		this.result = result;
	}
}
