/*
 * Handles a failed quiz load in CGQuiz. It logs the exception's message together with the user id
 * and document id, then has the quiz show the quiz-not-available error.
 */
package app.listeners;

import android.util.Log;

import com.welvilia.quiz.spelling.CGQuiz;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.tasks.OnFailureListener;

public final class QuizFailureListener implements OnFailureListener {

    public final CGQuiz quiz;
    public final String uid;
    public final String docId;

    @Override
    public final void onFailure(Exception exc) {
        // uid and docId are included so the failing lookup can be identified from the log.
        Log.w(quiz.getString(R.string.log_tag),
                "Error getting documents: " + exc.getLocalizedMessage() + " uid " + this.uid + " id " + this.docId);
        String message = quiz.getString(R.string.quiz_not_available);
        quiz.showError(message);
    }

    public QuizFailureListener(CGQuiz quiz, String uid, String docId) {
        this.quiz = quiz;
        this.uid = uid;
        this.docId = docId;
    }
}
