/*
 * One class implements four callback interfaces, and the kind value chosen at construction selects
 * the behaviour of the predicate and the failure handler.
 */
package lib.page.core;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;

import lib.page.core.permissions.NotificationPermissionBottomSheetDialog;

import net.melsara.ai.GptWorker;
import net.melsara.ai.ui.RequestFollowUpQuestionViewModel;

public final class DispatchCallback implements ValuePredicate, ListValidator, ActivityResultCallback, OnFailureListener {
    public final int kind;

    public DispatchCallback(int i) {
        this.kind = i;
    }

    @Override // lib.page.core.ValuePredicate
    public final boolean accepts(Object obj) {
        // Every kind accepts a non-negative Long except kind 5, which needs a value above zero;
        // for example, 0L passes kind 3 but fails kind 5. A non-Long argument throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return (Long) obj >= 0;
            case 1:
                return (Long) obj >= 0;
            case 2:
                return (Long) obj >= 0;
            case 3:
                return (Long) obj >= 0;
            case 5:
                return (Long) obj > 0;
            case 6:
                return (Long) obj >= 0;
            default:
                return (Long) obj >= 0;
        }
    }

    @Override // lib.page.core.ListValidator
    public final boolean isValid(List list) {
        Check.parameterNotNull(list, "it");
        return list.size() >= 1;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The activity result must be a String.
        NotificationPermissionBottomSheetDialog.onPermissionResult((String) obj);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Kind 9 reports to GptWorker; every other kind reports to the follow-up question view
        // model.
        switch (this.kind) {
            case 9:
                GptWorker.onRequestFailed(exc);
                return;
            default:
                RequestFollowUpQuestionViewModel.onRequestFailed(exc);
                return;
        }
    }
}
