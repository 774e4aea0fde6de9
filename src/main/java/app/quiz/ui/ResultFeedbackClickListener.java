/*
 * Opens a ResultDetailSheet for the finished quiz when a file name is known. With a null fileName
 * it only writes a debug log.
 */
package app.quiz.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ResultActivity;

public final class ResultFeedbackClickListener implements View.OnClickListener {
    public final String fileName;
    public final ResultActivity activity;

    public ResultFeedbackClickListener(String fileName, ResultActivity activity) {
        this.fileName = fileName;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(fileName != null){
            final ResultDetailSheet detailSheet = new ResultDetailSheet();
            Bundle args = new Bundle();
            // The file name reaches the sheet in its argument bundle under the key "data". The
            // bundle is set through u0 before F0 is called with the tag "DQRBottomSheet".
            args.putString("data", fileName);
            detailSheet.u0(args);

            //Launch details sheet
            detailSheet.F0(activity.r(), "DQRBottomSheet");
        } else {
            String logTag = activity.getString(R.string.log_tag);
            Log.d(logTag, "result Data not available!");
        }
    }
}
