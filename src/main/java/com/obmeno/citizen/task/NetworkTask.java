package com.obmeno.citizen.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Base of every server call: runs doInBackground off the main thread, shows progress while it
 * runs (a dialog with the given message, or the given ProgressBar) and reports to the listener
 * when it ends. A null result counts as a failure.
 */
public abstract class NetworkTask extends AsyncTask<String, Void, Boolean> {

    public interface NetworkTaskListener {
        void OnTaskCompleted(boolean success, boolean cancelled);
    }

    protected Context context;
    protected NetworkTaskListener networkTaskListener;
    protected boolean canceled;
    private final String progressMessage;
    private final boolean showProgress;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;

    public NetworkTask(Context context, String progressMessage, NetworkTaskListener listener, boolean showProgress) {
        this.context = context;
        this.progressMessage = progressMessage;
        this.networkTaskListener = listener;
        this.showProgress = showProgress;
    }

    public NetworkTask(Context context, String progressMessage, NetworkTaskListener listener, boolean showProgress, ProgressBar bar) {
        this(context, progressMessage, listener, showProgress);
        this.progressBar = bar;
    }

    @Override
    protected void onPreExecute() {
        if (!showProgress) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = ProgressDialog.show(context, null, progressMessage, true, false);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        hideProgress();
        if (networkTaskListener != null) {
            networkTaskListener.OnTaskCompleted(result != null && result, canceled);
        }
    }

    @Override
    protected void onCancelled() {
        canceled = true;
        hideProgress();
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the activity went away while the task ran
            }
        }
    }
}
