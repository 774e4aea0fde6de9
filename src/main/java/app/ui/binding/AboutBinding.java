/*
 * Holds the TextViews of the about layout as fields, each found once by id when inflate builds the
 * binding. getRoot returns the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/** Views of activity_about. */
public final class AboutBinding implements ViewBinding {
   private final View rootView;
   public final TextView abouttitletext;
   public final TextView appname;
   public final TextView version;
   public final TextView feedback;
   public final TextView bug;
   public final TextView review;
   public final TextView more;
   public final TextView insta;
   public final TextView invite;
   public final TextView privacyButton;

   /**
    * findViewById returns null for an id the layout lacks, so such a field stays null without any
    * error until it is used.
    */
   private AboutBinding(View root) {
     this.rootView = root;
     this.abouttitletext = root.findViewById(R.id.abouttitletext);
     this.appname = root.findViewById(R.id.appname);
     this.version = root.findViewById(R.id.version);
     this.feedback = root.findViewById(R.id.feedback);
     this.bug = root.findViewById(R.id.bug);
     this.review = root.findViewById(R.id.review);
     this.more = root.findViewById(R.id.more);
     this.insta = root.findViewById(R.id.insta);
     this.invite = root.findViewById(R.id.invite);
     this.privacyButton = root.findViewById(R.id.privacyButton);
   }

   /**
    * With a null parent and attachToRoot false, the new view is not added to any hierarchy, so the
    * caller must still set it as the content view.
    */
   public static AboutBinding inflate(LayoutInflater inflater) {
     return new AboutBinding(inflater.inflate(R.layout.activity_about, null, false));
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
