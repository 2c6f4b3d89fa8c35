package net.melsara.ai.ui;

import android.util.Log;

import androidx.lifecycle.ViewModel;

public class RequestFollowUpQuestionViewModel extends ViewModel {
  private static final String TAG = "RequestFollowUpQuestionViewModel";

  /**
   * Failure handler of the follow-up question request: logs the failure.
   */
  public static void onRequestFailed(Exception exception) {
    // Only logs the failure. The exception is not rethrown, so callers see no failure.
    Log.e(TAG, "follow-up question request failed", exception);
  }
}
