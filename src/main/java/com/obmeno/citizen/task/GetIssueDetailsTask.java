/*
 * Loads one issue's details from WebService for a username and issue id passed as the first two
 * task arguments, and keeps the reply for getResult. The outcome follows the reply's isSuccess
 * flag.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.IssueDetailsResult;

public class GetIssueDetailsTask extends NetworkTask {

	private IssueDetailsResult result;

	public GetIssueDetailsTask(Context context, NetworkTaskListener listener, String msgText, boolean isIndeterminate) {
		super(context, msgText, listener, isIndeterminate);
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		// These reads sit outside the try block, so running the task with fewer than two arguments
		// throws before any request is made.
		String username = arg0[0];
		String issueId = arg0[1];
		try {
			WebService webService = new WebService();
			result = webService.getIssueDetails(username, issueId);
			return result.isSuccess();
		} catch (NetworkException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public IssueDetailsResult getResult() {
		return result;
	}
}
